/*
 * Builds and holds the two preference stores the game reads: a ScoreStore for per-cell status and
 * scores, built from the caller's layout and count arrays, and a SoundSettings store. Each store
 * gets a different fixed name from the fields below.
 */
package com.beltebex.bounce.preferences;

import org.app.client.data.grid.layout.FileLayout;

public class BouncePreferences {
	private ScoreStore scores;
	private SoundSettings sound;

	private final String levelKeyName = "MyBouncePreferenceLevel";
	private final String settingsKeyName = "MyBouncePreferenceSettings";

	public BouncePreferences(FileLayout layout, String statusPrefix,
			int[] levelCounts, int[] stepCounts) {
		setScores(new ScoreStore(layout, levelKeyName, statusPrefix,
				levelCounts, stepCounts));
		setSound(new SoundSettings(settingsKeyName));
	}

	/**
	 * @return the scores
	 */
	public ScoreStore getScores() {
		return scores;
	}

	/**
	 * @param scores
	 *            the scores to set
	 */
	public void setScores(ScoreStore scores) {
		this.scores = scores;
	}

	/**
	 * @param sound
	 *            the sound to set
	 */
	public void setSound(SoundSettings sound) {
		this.sound = sound;
	}

	/**
	 * @return the sound
	 */
	public SoundSettings getSound() {
		return sound;
	}
}
