/*
 * Shows the difficulty choice as three skinned buttons plus a PulseImage selector whose target
 * follows the chosen button, all built from the level manager's skin. The constructor creates and
 * groups the buttons, lays out the row and makes the selector untouchable. Each frame a(float)
 * retargets the selector. applyDifficulty rebuilds the row from the progress scores, passing back
 * only the buttons for difficulties up to getCurrentLevelCount(), and resets to easy when the
 * current difficulty is above that. enableButtons and disableButtons switch touch on all four
 * actors together.
 */
package com.beltebex.bounce.levelselect;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.beltebex.bounce.screen.GameScreen;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.ui.SkinButton;
import org.ui.effect.pulse.PulseImage;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;

public class DifficultyPanel extends Table {
	private SkinButton easyButton;
	private SkinButton mediumButton;
	private SkinButton hardButton;
	private PulseImage selector;
	
	private ButtonGroup buttonGroup;
	
	private GameScreen game;
	
	public DifficultyPanel(GameScreen _game) {
		super();
		
		setGame(_game);
		
		setEasyButton(new SnapDragWidget(getGame().getBounceGame().getGame().getLevelManager().skin, "buttonStageLevelDifficultyEasy", -8.0f, -8.0f, 0.05f, com.badlogic.gdx.math.f.a));
		setMediumButton(new SnapDragWidget(getGame().getBounceGame().getGame().getLevelManager().skin, "buttonStageLevelDifficultyMedium", -8.0f, -8.0f, 0.05f, com.badlogic.gdx.math.f.a));
		setHardButton(new SnapDragWidget(getGame().getBounceGame().getGame().getLevelManager().skin, "buttonStageLevelDifficultyHard", -8.0f, -8.0f, 0.05f, com.badlogic.gdx.math.f.a));
		
		// The selector starts on the easy button, so the first frame in which easy's L() is true
		// causes no restart.
		setSelector(new PulseImage(getEasyButton(), getGame().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5f, 0.5f, new ColorUtil(0, 0, 0, 100), new ColorUtil(0, 0, 0, 0)));
		
		setButtonGroup(new ButtonGroup(getEasyButton(), getMediumButton(), getHardButton()));
		
		layoutButtons();
		// Only the selector is made untouchable here; the three buttons follow the screen's focus
		// handling, which calls disableButtons right after this panel is built.
		disableSelector();
	}
	
	private void layoutButtons() {
		X().k(getGame().scale(41.0f));
		// All three buttons get the same two scaled values of 5, and applyDifficulty repeats these
		// exact calls, so a change here has to be made there too.
		e(getEasyButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
		e(getMediumButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
		e(getHardButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
		c(getSelector());
		f(true);
	}
	
	private void disableSelector() {
		getSelector().setTouchable(Touchable.disabled);
	}
	
	public GameScreen getGame() {
		return game;
	}
	
	/**
	 * After the superclass step, checks the buttons in the order easy, medium, hard and retargets
	 * the selector to the first one whose L() is true; when none is, the target stays as it was.
	 * restart and addTween run only when the target actually changes, so holding the same choice
	 * does not restart the pulse every frame.
	 */
	@Override
	public void a(float delta) {
		super.a(delta);
		
		if (getEasyButton().L()) {
			if (getSelector().getTarget() != getEasyButton()) {
				getSelector().setTarget(getEasyButton());
				getSelector().restart();
				getSelector().addTween();
			}
		} else if (getMediumButton().L()) {
			if (getSelector().getTarget() != getMediumButton()) {
				getSelector().setTarget(getMediumButton());
				getSelector().restart();
				getSelector().addTween();
			}
		} else if (getHardButton().L()) {
			if (getSelector().getTarget() != getHardButton()) {
				getSelector().setTarget(getHardButton());
				getSelector().restart();
				getSelector().addTween();
			}
		}
	}
	
	public void setButtonGroup(ButtonGroup buttonGroup) {
		this.buttonGroup = buttonGroup;
	}
	
	public void setGame(GameScreen game) {
		this.game = game;
	}
	
	public void setEasyButton(SkinButton easyButton) {
		this.easyButton = easyButton;
	}
	
	public void setSelector(PulseImage selector) {
		this.selector = selector;
	}
	
	public SkinButton getEasyButton() {
		return easyButton;
	}
	
	public SkinButton getMediumButton() {
		return mediumButton;
	}
	
	public SkinButton getHardButton() {
		return hardButton;
	}
	
	public PulseImage getSelector() {
		return selector;
	}
	
	/**
	 * Rebuilds the row after e(): maximum difficulty d re-adds buttons 0..d, then the selector. At
	 * 1, easy and medium return and hard is left out.
	 */
	public void applyDifficulty() {
		e();
		
		switch (getGame().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount()) {
		case 0 /** easy **/:
			e(getEasyButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			c(getSelector());
			// Example: with a count of 1 and currentLayer() 2, this breaks to the reset below;
			// with currentLayer() 0 or 1, the method returns and the chosen difficulty is kept.
			if (getGame().getBounceGame().getGame().getProgress().getScores().currentLayer() > getGame().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount()) {
				break;
			}
			return;
		case 1 /** medium **/:
			e(getEasyButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			e(getMediumButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			c(getSelector());
			if (getGame().getBounceGame().getGame().getProgress().getScores().currentLayer() > getGame().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount()) {
				break;
			}
			return;
		case 2 /** hard **/:
			e(getEasyButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			e(getMediumButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			e(getHardButton()).a(getGame().scale(5.0f)).b(getGame().scale(5.0f));
			c(getSelector());
			if (getGame().getBounceGame().getGame().getProgress().getScores().currentLayer() > getGame().getBounceGame().getGame().getProgress().getScores().getCurrentLevelCount()) {
				break;
			}
			return;
		// Counts outside 0 to 2 re-add no button and no selector, and they never reset the layer.
		default:
			return;
		}
		
		// Reached only when the current difficulty is above the maximum. The difficulty goes back
		// to 0 and the selector to easy.
		getGame().getBounceGame().getGame().getProgress().getScores().selectLayer(0);
		// Only the target is moved here. Unlike a(float), no restart or addTween follows, so the
		// pulse is not restarted.
		getSelector().setTarget(getEasyButton());
		getEasyButton().d(true);
	}
	
	/**
	 * Also re-enables the selector that the constructor disabled; called from
	 * LevelSelectScreen.onFocusGain.
	 */
	public void enableButtons() {
		getEasyButton().setTouchable(Touchable.enabled);
		getMediumButton().setTouchable(Touchable.enabled);
		getHardButton().setTouchable(Touchable.enabled);
		getSelector().setTouchable(Touchable.enabled);
	}
	
	/**
	 * Called from LevelSelectScreen.onFocusLoss, which the screen also runs once at construction.
	 */
	public void disableButtons() {
		getEasyButton().setTouchable(Touchable.disabled);
		getMediumButton().setTouchable(Touchable.disabled);
		getHardButton().setTouchable(Touchable.disabled);
		getSelector().setTouchable(Touchable.disabled);
	}

	public void setMediumButton(SkinButton mediumButton) {
		this.mediumButton = mediumButton;
	}

	public void setHardButton(SkinButton hardButton) {
		this.hardButton = hardButton;
	}
}
