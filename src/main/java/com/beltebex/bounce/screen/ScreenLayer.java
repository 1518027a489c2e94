/*
 * Base for the game screen's stage layers: passes state, viewport and batch to IndexedStateStage
 * and keeps the owning GameScreen.
 */
package com.beltebex.bounce.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.d;

import org.app.game.ui.stage.IndexedStateStage;

public abstract class ScreenLayer extends IndexedStateStage {

	private GameScreen gameScreen;

	public ScreenLayer(GameScreen gameScreen, int state, d viewport,
			Batch batch) {
		super(state, viewport, batch);
		bindGameScreen(gameScreen);
	}

	private void bindGameScreen(GameScreen gameScreen) {
		setGameScreen(gameScreen);
	}

	@Override
	public void a() {
		// Runs g().a() before the stage's own a(), so that step always comes first.
		g().a();
		super.a();
	}
	
	public void setGameScreen(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	public GameScreen getGameScreen() {
		return gameScreen;
	}

}
