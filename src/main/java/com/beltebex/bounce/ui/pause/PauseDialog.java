/*
 * Builds the pause dialog: a background with menu, sound, restart and resume buttons stacked
 * upward, a dimmer bound to the resume button, and a level label above the buttons. The
 * constructor adds the actors, lays them out, sets the sound button's state from the saved sound
 * setting and installs the click listeners. Resume calls enter(4). Restart and menu each run a
 * call on the ball's physics body followed by showTier, and ask for confirmation first on Android
 * only. The sound button writes its state back to the progress's sound setting. The stage shows
 * and hides the buttons and dimmer, updates the level label and re-centers the dialog.
 */
package com.beltebex.bounce.ui.pause;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;

import org.obverel.core.Platform;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.a.a.scene.util.ActorUtils;
import org.app.client.ui.dialog.ConfirmCallback;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.app.game.ui.scene.widget.text.font.FontLabel;
import org.ui.effect.pulse.PulseImage;

public class PauseDialog extends Group {

	// instances

	private LevelResultStage game;
	/**
	 * This starts false and changes only through setPaused; within this class it is read only by
	 * isPaused.
	 */
	private boolean paused;
	private DisposableTable background;
	private SkinButton menuButton;
	private SkinButton soundButton;
	private SkinButton restartButton;
	private SkinButton resumeButton;
	private PulseImage dimmer;
	private FontLabel levelLabel;

	// construction

	public PauseDialog(LevelResultStage game) {
		setGame(game);
		setPaused(false);
		setBackground(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("dialog3")));
		setMenuButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayMenu", -8F, -8F, 0.05F, f.a));
		setSoundButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlaySound", -8F, -8F, 0.05F, f.a));
		setRestartButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayRestart", -8F, -8F, 0.05F, f.a));
		setResumeButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayResume", -8F, -8F, 0.05F, f.a));
		setDimmer(new PulseImage(getResumeButton(), getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5F, 0.5F, new ColorUtil(0, 0, 0, 50), new ColorUtil(0, 0, 0, 0)));
		// The label starts with levelName(1), which gives "LEVEL1"; setLevel later replaces the
		// text.
		setLevelLabel(new FontLabel(levelName(1), getGame().getGameScreen().getBounceGame().getGame().getLevelManager().textFont));
		addActors();
		layoutAndSize();
		// This runs before addButtonListeners, so no click listener is attached yet when the sound
		// button's initial state is set.
		initSoundButton();
		addButtonListeners();
	}

	// initialization

	private void addActors() {
		c(getBackground());
		c(getMenuButton());
		c(getSoundButton());
		c(getRestartButton());
		c(getResumeButton());
		c(getDimmer());
		c(getLevelLabel());
	}

	private void layoutAndSize() {
		layoutButtons();
		sizeDialog();
	}

	private void layoutButtons() {
		// The background gets its scaled values first, since every button and the label below are
		// centered against it.
		getBackground().c(getGame().getGameScreen().scale(200F), getGame().getGameScreen().scale(300F));
		ActorUtils.centerHorizontally(getMenuButton(), 0, getBackground().o());
		getMenuButton().c(getMenuButton().m());
		ActorUtils.centerHorizontally(getSoundButton(), 0, getBackground().o());
		// Each button after the menu one sits at the previous button's top plus
		// getMenuButton().n(). So the menu button's value sets every gap, including the gaps
		// between later buttons.
		getSoundButton().c(ActorUtils.getTopY(getMenuButton()) + getMenuButton().n());
		ActorUtils.centerHorizontally(getRestartButton(), 0, getBackground().o());
		getRestartButton().c(ActorUtils.getTopY(getSoundButton()) + getMenuButton().n());
		ActorUtils.centerHorizontally(getResumeButton(), 0, getBackground().o());
		getResumeButton().c(ActorUtils.getTopY(getRestartButton()) + getMenuButton().n());
		ActorUtils.centerHorizontally(getLevelLabel(), 0, getBackground().o());
		// The label is placed in the span between the resume button's top and the background's
		// top, so all four buttons must be placed before this line.
		ActorUtils.centerVertically(getLevelLabel(), ActorUtils.getTopY(getResumeButton()), ActorUtils.getTopY(getBackground()) - ActorUtils.getTopY(getResumeButton()));
	}

	private void sizeDialog() {
		c(getBackground().o(), getBackground().p());
		ActorUtils.centerIn(this, 0F, 0F, getGame().getViewport().c(), getGame().getViewport().d());
	}

	private void initSoundButton() {
		// a checked sound button means the sound is off
		getSoundButton().d(!getGame().getGameScreen().getBounceGame().getGame().getProgress().getSound().isSoundEnabled());
		// The dimmer lets touches through to the resume button under it.
		ActorUtils.disable(getDimmer());
	}

	// listeners

	private void addButtonListeners() {
		getResumeButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				getGame().enter(4);
			}
		});
		getRestartButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only Android shows a confirm dialog; on every other platform the same two calls
				// run at once. Declining does nothing, and the pause dialog stays open.
				if(Platform.app.getType() == Application.ApplicationType.Android) {
					getGame().getGameScreen().getBounceGame().getGame().getPlatform().showConfirmDialog("Confirmation", "Do you want to restart level?", "Yes", "No", new ConfirmCallback() {
						@Override
						public void onResult(boolean confirmed) {
							if(confirmed) {
								getGame().getGameScreen().getBounceGame().getLevel().getBall().getPhysicsBody().getBody().a(false);
								getGame().showTier(3, 4);
							}
						}
					});
				}
				else {
					getGame().getGameScreen().getBounceGame().getLevel().getBall().getPhysicsBody().getBody().a(false);
					getGame().showTier(3, 4);
				}
			}
		});
		getSoundButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The listener reads L() after the click. When it is true the sound is disabled,
				// which matches initSoundButton passing true to d() when sound is off.
				if(getSoundButton().L()) {
					getGame().getGameScreen().getBounceGame().getGame().getProgress().getSound().disableSound();
				}
				else {
					getGame().getGameScreen().getBounceGame().getGame().getProgress().getSound().enableSound();
				}
			}
		});
		getMenuButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Same confirm-or-act pattern as restart, ending in showTier(2, 4) instead of
				// (3, 4).
				if(Platform.app.getType() == Application.ApplicationType.Android) {
					getGame().getGameScreen().getBounceGame().getGame().getPlatform().showConfirmDialog("Confirmation", "Do you want exit the game?", "Yes", "No", new ConfirmCallback() {
						@Override
						public void onResult(boolean confirmed) {
							if(confirmed) {
								getGame().getGameScreen().getBounceGame().getLevel().getBall().getPhysicsBody().getBody().a(false);
								getGame().showTier(2, 4);
							}
						}
					});
				}
				else {
					getGame().getGameScreen().getBounceGame().getLevel().getBall().getPhysicsBody().getBody().a(false);
					getGame().showTier(2, 4);
				}
			}
		});
	}

	// queries

	public LevelResultStage getGame() {
		return game;
	}

	public boolean isPaused() {
		return paused;
	}

	public DisposableTable getBackground() {
		return background;
	}

	public SkinButton getMenuButton() {
		return menuButton;
	}

	public SkinButton getSoundButton() {
		return soundButton;
	}

	public SkinButton getRestartButton() {
		return restartButton;
	}

	public SkinButton getResumeButton() {
		return resumeButton;
	}

	public PulseImage getDimmer() {
		return dimmer;
	}

	public FontLabel getLevelLabel() {
		return levelLabel;
	}

	// commands

	public void showDimmer() {
		getDimmer().addTween();
	}

	public void hideDimmer() {
		getDimmer().restart();
	}

	public void showButtons() {
		ActorUtils.show(getMenuButton(), getSoundButton(), getRestartButton(), getResumeButton());
	}
	
	public void hideButtons() {
		ActorUtils.hide(getMenuButton(), getSoundButton(), getRestartButton(), getResumeButton());
	}

	/**
	 * The dialog must still have a parent here, because scene2d returns null from getParent() once
	 * an actor is detached.
	 */
	public void removeSelf() {
		getParent().d(this);
	}

	public void setInteractive(boolean interactive) {
		// Visible, and so touchable, from its opening until it has faded out again.
		a(interactive);
	}

	/**
	 * Only the outer size and centering are recomputed; the button stack and label keep the
	 * positions that layoutButtons gave them.
	 */
	public void relayout() {
		sizeDialog();
	}

	// updaters

	public String levelName(int level) {
		// For example, level 12 gives "LEVEL12".
		return "LEVEL" + String.valueOf(level);
	}

	/**
	 * After the text changes, this repeats the label placement from layoutButtons, reading the
	 * resume button's and background's tops as they now stand.
	 */
	public void setLevel(int level) {
		getLevelLabel().setText(levelName(level));
		ActorUtils.centerHorizontally(getLevelLabel(), 0, getBackground().o());
		ActorUtils.centerVertically(getLevelLabel(), ActorUtils.getTopY(getResumeButton()), ActorUtils.getTopY(getBackground()) - ActorUtils.getTopY(getResumeButton()));
	}

	public void setGame(LevelResultStage game) {
		this.game = game;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setBackground(DisposableTable background) {
		this.background = background;
	}

	/**
	 * Setters only swap the reference. A new button set after construction is not added, laid out
	 * or given the listeners from addButtonListeners.
	 */
	public void setMenuButton(SkinButton menuButton) {
		this.menuButton = menuButton;
	}

	public void setSoundButton(SkinButton soundButton) {
		this.soundButton = soundButton;
	}

	public void setRestartButton(SkinButton restartButton) {
		this.restartButton = restartButton;
	}

	public void setResumeButton(SkinButton resumeButton) {
		this.resumeButton = resumeButton;
	}

	public void setDimmer(PulseImage dimmer) {
		this.dimmer = dimmer;
	}

	public void setLevelLabel(FontLabel levelLabel) {
		this.levelLabel = levelLabel;
	}

}
