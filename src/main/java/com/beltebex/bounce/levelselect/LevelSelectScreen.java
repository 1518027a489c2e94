/*
 * Runs the level-select layer, made of a back button, the difficulty panel and the level grid, and
 * driven by the layer messages the screen sends. onEnter starts two slide sequences. act advances
 * them and both root fades every frame; once both slides are done, it resets them, adds the
 * selector tween and enables input, which the constructor leaves disabled until then. Message 1
 * starts fadeIn on onSelect and fadeOut on onTouch, reports their end through isHidden and
 * isEnabled, and switches the game to GamePhase.LEVEL in onLocked. Message 3 leaves isHidden and
 * isEnabled to the ground layer.
 */
package com.beltebex.bounce.levelselect;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screen.ScreenLayer;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.SkinButton;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.sequence.Step;
import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatReverseAction;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;

public class LevelSelectScreen extends ScreenLayer {
	private DifficultyPanel difficultyPanel;
	private LevelGrid levelGrid;
	private SkinButton backButton;
	
	private ActionSequence slideIn;
	private ActionSequence slideOut;
	
	private ActionSequence fadeIn;
	private ActionSequence fadeOut;
	
	public LevelSelectScreen(GameScreen _gameScreen) {
		super(_gameScreen, 4, _gameScreen.getCamera(), _gameScreen.getBounceGame().getGame().getBatch());
		
		setGameScreen(_gameScreen);
		
		setBackButton(new SnapDragWidget(getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStageLevelBack", -8.0f, -8.0f, 0.05f, com.badlogic.gdx.math.f.a));
		setDifficultyPanel(new DifficultyPanel(getGameScreen()));
		setLevelGrid(new LevelGrid(_gameScreen));
		
		// slideIn moves the back button and slideOut moves the difficulty panel. Their timings
		// match, a 0.5 s delay and then 0.25 s of interpolation, and act waits for both to be done
		// before enabling input.
		setSlideIn(new ActionSequence(getBackButton(),
							 new Action[][]{
									{new DelayAction(0.5f)},
									{new InterpolateFloatReverseAction(getGameScreen().scale(67.0f), 0.25f, false, com.badlogic.gdx.math.f.P)}
							 },
							 new Step[]{}
							));
		
		setSlideOut(new ActionSequence(getDifficultyPanel(),
							 new Action[][]{
									{new DelayAction(0.5f)},
									{new InterpolateFloatReverseAction(0.0f, 0.25f, false, com.badlogic.gdx.math.f.P)}
							 },
							 new Step[]{}
							));
		
		// Both fades take 0.5 s. fadeOut ends on getViewport().c(), the same value
		// layoutPanels gives the backdrop.
		setFadeIn(new ActionSequence(getRoot(), new InterpolateFloatAction(0.0f, 0.5f)));
		setFadeOut(new ActionSequence(getRoot(), new InterpolateFloatAction(getViewport().c(), 0.5f)));
		
		addActors();
		layoutAll();
		initNothing();
		addListeners();
		// Runs after the listeners are attached, so the back button, the panel's four actors and
		// every grid tile start untouchable until act calls onFocusGain.
		initDisabled();
	}
	
	private void initNothing() {
		
	}
	
	private void addListeners() {
		// Sends enter(2) to the ground and episode layers and exits this layer with 1; isHidden(1)
		// then waits until both layers report isLocked(2) and fadeIn is done.
		getBackButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				getGameScreen().getGroundLayer().enter(2);
				getGameScreen().getEpisodeLayer().enter(2);
				
				LevelSelectScreen.this.exit(1);
			}
		});
		// Each difficulty button selects its layer only when getCurrentLevelCount() reaches that
		// index, then refreshes the grid tiles for it. With a count of 1, hard is ignored, while
		// easy passes for any count of 0 or more.
		getDifficultyPanel().getEasyButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getGameScreen().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount() >= 0) {
					getGameScreen().getBounceGame().getGame().getProgress().getScores().selectLayer(0);
					getLevelGrid().updateButtons();
				}
			}
		});
		getDifficultyPanel().getMediumButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getGameScreen().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount() >= 1) {
					getGameScreen().getBounceGame().getGame().getProgress().getScores().selectLayer(1);
					getLevelGrid().updateButtons();
				}
			}
		});
		getDifficultyPanel().getHardButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getGameScreen().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount() >= 2) {
					getGameScreen().getBounceGame().getGame().getProgress().getScores().selectLayer(2);
					getLevelGrid().updateButtons();
				}
			}
		});
	}
	
	private void initDisabled() {
		onFocusLoss();
	}
	
	public SkinButton getBackButton() {
		return backButton;
	}
	
	public DifficultyPanel getDifficultyPanel() {
		return difficultyPanel;
	}
	
	public LevelGrid getLevelGrid() {
		return levelGrid;
	}
	
	public ActionSequence getSlideIn() {
		return slideIn;
	}
	
	public ActionSequence getSlideOut() {
		return slideOut;
	}
	
	public ActionSequence getFadeIn() {
		return fadeIn;
	}
	
	public ActionSequence getFadeOut() {
		return fadeOut;
	}
	
	private void addActors() {
		addActor(getBackButton());
		addActor(getDifficultyPanel());
		addActor(getLevelGrid());
	}
	
	private void layoutAll() {
		layoutPanels();
		noLayout();
	}
	
	private void layoutPanels() {
		// onExit repeats these two placements to put the actors back before the next slide.
		getBackButton().a(getGameScreen().scale(27.0f), getGameScreen().scale(67.0f)-getGameScreen().scale(67.0f)-getBackButton().p());
		getDifficultyPanel().c(getGameScreen().scale(-67.0f)-getBackButton().p());
		
		getLevelGrid().e(getViewport().d());
		
		ActorUtils.centerVertically(getLevelGrid(), getGameScreen().scale(40.0f), getViewport().d()-getGameScreen().scale(40.0f));
		
		getRoot().b(getViewport().c());
	}
	
	private void noLayout() {
		
	}

	@Override
	public void onEnter() {
		getSlideIn().start();
		getSlideOut().start();
	}
	
	@Override
	public void onExit() {
		// Puts the back button and the panel back at the values layoutPanels gives them and resets
		// both slides, so the next onEnter replays the same slide from the start. The selector is
		// restarted here, and its tween is only added back when act sees both slides done.
		getBackButton().a(getGameScreen().scale(27.0f), getGameScreen().scale(67.0f)-getGameScreen().scale(67.0f)-getBackButton().p());
		getDifficultyPanel().c(getGameScreen().scale(-67.0f)-getBackButton().p());
		getDifficultyPanel().getSelector().restart();
		
		getSlideIn().reset();
		getSlideOut().reset();
	}
	
	@Override
	public void onFocusGain() {
		getBackButton().setTouchable(Touchable.enabled);
		getDifficultyPanel().enableButtons();
		getLevelGrid().enableButtons();
	}
	
	@Override
	public void onFocusLoss() {
		getBackButton().setTouchable(Touchable.disabled);
		getDifficultyPanel().disableButtons();
		getLevelGrid().disableButtons();
	}
	
	@Override
	public void onPress() {
		getRoot().a(true);
		super.onPress();
	}
	
	@Override
	public void onRelease() {
		getRoot().a(false);
		super.onRelease();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		getSlideIn().advance(delta);
		getSlideOut().advance(delta);
		getFadeIn().advance(delta);
		getFadeOut().advance(delta);
		
		// When both slides are done they are reset at once, the selector tween is added back and
		// input is enabled through onFocusGain. The fades advance here too but take no part in
		// this check.
		if (getSlideIn().isDone() && getSlideOut().isDone()) {
			getSlideIn().reset();
			getSlideOut().reset();
			
			getDifficultyPanel().getSelector().addTween();
			
			onFocusGain();
		}
	}
	
	public void setDifficultyPanel(DifficultyPanel difficultyPanel) {
		this.difficultyPanel = difficultyPanel;
	}

	public void setLevelGrid(LevelGrid levelGrid) {
		this.levelGrid = levelGrid;
	}

	public void setBackButton(SkinButton backButton) {
		this.backButton = backButton;
	}
	
	public void setSlideIn(ActionSequence slideIn) {
		this.slideIn = slideIn;
	}
	
	public void setSlideOut(ActionSequence slideOut) {
		this.slideOut = slideOut;
	}
	
	public void setFadeIn(ActionSequence fadeIn) {
		this.fadeIn = fadeIn;
	}
	
	public void setFadeOut(ActionSequence fadeOut) {
		this.fadeOut = fadeOut;
	}
	
	@Override
	public void onSelect(int message) {
		// Messages 1 and 3 both refresh the tiles and the difficulty row from the scores; only 1
		// also starts fadeIn, which isHidden(1) waits on. Every message then reaches the
		// superclass.
		if (message == 1) {
			getFadeIn().start();
			getLevelGrid().updateButtons();
			getDifficultyPanel().applyDifficulty();
		} else if (message == 3) {
			getLevelGrid().updateButtons();
			getDifficultyPanel().applyDifficulty();
		}
		super.onSelect(message);
	}
	
	@Override
	public void onTouch(int message) {
		// For message 1, fadeOut starts here; isEnabled(1) stays false until it is done, and
		// onLeave(1) resets it.
		if (message == 1) {
			getFadeOut().start();
		}
		super.onTouch(message);
	}
	
	@Override
	public boolean isHidden(int message) {
		if (message == 1) {
			if (getFadeIn().isDone() && 
				getGameScreen().getGroundLayer().isLocked(2) && 
				getGameScreen().getEpisodeLayer().isLocked(2)) {
				return true;
			}
			return false;
		} else if (message == 3) {
			return getGameScreen().getGroundLayer().isDragged(3);
		}
		return super.isHidden(message);
	}
	
	@Override
	public boolean isEnabled(int message) {
		if (message == 1) {
			return getFadeOut().isDone();
		} else if (message == 3) {
			return getGameScreen().getGroundLayer().isLocked(3);
		}
		return super.isEnabled(message);
	}
	
	/**
	 * isLoaded and isDone answer true and isReady answers false for every message, while isSaved
	 * repeats isEnabled.
	 */
	@Override
	public boolean isLoaded(int message) {
		return true;
	}
	
	@Override
	public boolean isSaved(int message) {
		return isEnabled(message);
	}
	
	@Override
	public boolean isReady(int message) {
		return false;
	}
	
	@Override
	public boolean isDone(int message) {
		return true;
	}
	
	@Override
	public void onLocked(int message) {
		// For message 1, fadeIn is reset before the game state changes to GamePhase.LEVEL; the
		// superclass runs for every message.
		if (message == 1) {
			getFadeIn().reset();
			getGameScreen().getBounceGame().setState(GamePhase.LEVEL);
		}
		super.onLocked(message);
	}
	
	@Override
	public void onLeave(int message) {
		if (message == 1) {
			getFadeOut().reset();
		}
		super.onLeave(message);
	}
	
	@Override
	public void onUpdate() {
		noLayout();
		super.onUpdate();
	}
}
