/*
 * Lists the four game phases in order; first() yields INTRO.
 */
package com.beltebex.bounce.screen;

public enum GamePhase {
	INTRO, EPISODE, LEVEL, PLAY;

	public static GamePhase first() {
		return values()[0];
	}

	public static int count() {
		return values().length;
	}

}
