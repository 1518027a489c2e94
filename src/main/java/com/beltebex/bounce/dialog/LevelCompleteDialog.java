/*
 * Builds the level-complete dialog: a background with level and title labels, a counting score
 * label, menu, retry and next buttons, two effect overlays tied to the next button, and a star
 * panel. setLevel, animateCounter, showResult and enableMenuButtons prepare a round. showResult
 * locks the next button and restarts its flash. Each frame, a(delta) advances the counter and
 * unlocks the next button once, when the menu buttons are enabled, the count has finished and the
 * star panel's current action is done. Button clicks go back to the stage through showTier or
 * exit.
 */
package com.beltebex.bounce.dialog;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.ui.effect.buttonpulse.ButtonPulse;
import org.ui.effect.pulse.PulseImage;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.app.game.ui.scene.widget.text.font.CountingLabel;
import org.app.game.ui.scene.widget.text.font.FontLabel;

public class LevelCompleteDialog extends Group
{
	private LevelResultStage screen;

	private DisposableTable background;
	private CountingLabel counter;
	private FontLabel levelLabel;
	private FontLabel titleLabel;
	private SkinButton menuButton;
	private SkinButton retryButton;
	private SkinButton nextButton;
	private PulseImage flash;
	private ButtonPulse dimmer;
	private StarRatingPanel levelInfo;

	/**
	 * buttonsEnabled follows whether menu and retry are touchable and gates next-button
	 * activation; resultHandled lets that activation happen once, until showResult clears it.
	 */
	private boolean buttonsEnabled;
	private boolean resultHandled;

	public LevelCompleteDialog(LevelResultStage screen)
	{
		this.setScreen(screen);
		// Create all widgets.
		this.setBackground(new DisposableTable(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("dialog2")));
		// Starts as LEVEL1 until setLevel replaces the text.
		this.setLevelLabel(new FontLabel(this.formatLevel(1), this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().borisFont));
		this.setTitleLabel(new FontLabel("COMPLETE", this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().borisFont));
		this.setCounter(new CountingLabel(0, this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().alegreFont, 0.1f, 1f));
		this.setMenuButton(new SnapDragWidget(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogCompleteMenu", -8f, -8f, 0.05f,
				f.a));
		this.setRetryButton(new SnapDragWidget(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogCompleteRetry", -8f, -8f, 0.05f,
				f.a));
		this.setNextButton(new SnapDragWidget(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogCompleteNext", -8f, -8f, 0.05f,
				f.a));
		this.setDimmer(new ButtonPulse(this.getNextButton(), this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5f, 0.5f, new ColorUtil(0, 0, 0, 200), new ColorUtil(
				0,
				0,
				0,
				0)));
		this.setFlash(new PulseImage(this.getNextButton(), this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5f, 0.5f, new ColorUtil(0, 0, 0, 50), new ColorUtil(0, 0, 0, 0)));
		// Both flags start false, so a(delta) cannot activate the next button until
		// enableMenuButtons has run.
		this.setButtonsEnabled(false);
		this.setResultHandled(false);
		// Add all widget as children.
		this.addChildren();
		// Do a layout and resize all widgets.
		this.layout();
		// Make the effect overlays ignore touches.
		this.disableButtons();
		// Add button listeners.
		this.addButtonListeners();
		// Create child panel for level info.
		this.setLevelInfo(new StarRatingPanel(this));
		this.c(this.getLevelInfo());
	}

	private void addChildren()
	{
		this.c(this.getBackground());
		this.c(this.getLevelLabel());
		this.c(this.getTitleLabel());
		this.c(this.getCounter());
		this.c(this.getMenuButton());
		this.c(this.getRetryButton());
		this.c(this.getNextButton());
		this.c(this.getDimmer());
		this.c(this.getFlash());
	}

	private void layout()
	{
		this.positionWidgets();
		this.centerDialog();
	}

	private void positionWidgets()
	{
		this.getBackground().c(this.getScreen().getGameScreen().scale(360f), this.getScreen().getGameScreen().scale(240f));
		this.getMenuButton().a(this.getScreen().getGameScreen().scale(45f), this.getScreen().getGameScreen().scale(20f));
		// Right-aligned inside the background: its right X less the button's o() less a scaled 45;
		// e.g. at scale 1 with a right X of 360 and o() of 80, the value is 235.
		this.getNextButton()
				.a(ActorUtils.getRightX(this.getBackground()) - this.getNextButton().o() - this.getScreen().getGameScreen().scale(45f), this.getScreen().getGameScreen().scale(20f));
		// Retry is centered in the gap from the menu button's right X to the next button's m();
		// e.g. a right X of 125 and m() of 235 give a span of 110 starting at 125.
		ActorUtils.centerHorizontally(this.getRetryButton(),
				ActorUtils.getRightX(this.getMenuButton()),
				this.getScreen().getGameScreen().scale(20f),
				this.getNextButton().m() - ActorUtils.getRightX(this.getMenuButton()));
		// Both labels are centered over the span from the menu button's m() to the retry button's
		// right X; the level label sits a scaled 90 below the background top, and the title a
		// further scaled 10 below the level label's n() after its own p() is subtracted.
		ActorUtils.centerHorizontally(this.getLevelLabel(),
				this.getMenuButton().m(),
				ActorUtils.getTopY(this.getBackground()) - this.getScreen().getGameScreen().scale(90f),
				ActorUtils.getRightX(this.getRetryButton()) - this.getMenuButton().m());
		ActorUtils.centerHorizontally(this.getTitleLabel(),
				this.getMenuButton().m(),
				this.getLevelLabel().n() - this.getTitleLabel().p() - this.getScreen().getGameScreen().scale(10f),
				ActorUtils.getRightX(this.getRetryButton()) - this.getMenuButton().m());
		// The counter is centered over the next button, a scaled 75 above its top.
		ActorUtils.centerHorizontally(this.getCounter(),
				this.getNextButton().m(),
				ActorUtils.getTopY(this.getNextButton()) + this.getScreen().getGameScreen().scale(75f),
				this.getNextButton().o());
	}

	private void centerDialog()
	{
		// The background's o() and p() are handed to this group before centerIn, so the centering
		// inside the viewport rectangle from (0, 0) works from the background's values.
		this.c(this.getBackground().o(), this.getBackground().p());
		ActorUtils.centerIn(this, 0f, 0f, this.getScreen().getViewport().c(), this.getScreen().getViewport().d());
	}

	private void disableButtons()
	{
		this.getDimmer().a(Touchable.disabled);
		this.getFlash().a(Touchable.disabled);
	}

	private void addButtonListeners()
	{
		this.getMenuButton().a(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				getScreen().showTier(2, 7);
			}
		});
		this.getRetryButton().a(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Retry opens tier 3; the next button's handler below reuses this tier after
				// moving the scores on, so next acts as a retry of the newly selected level.
				getScreen().showTier(3, 7);
			}
		});
		this.getNextButton().a(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// The last level opens the finished dialog. Otherwise the next level is selected and
				// loaded through the restart tier; with no next level the click does nothing.
				if (getScreen().getGameScreen().getBounceGame().getGame().getProgress().getScores().isLast())
				{
					getScreen().exit(8);
				}
				else if (getScreen().getGameScreen().getBounceGame().getGame().getProgress().getScores().hasNext())
				{
					// moveNext must run before showTier so tier 3 picks up the newly selected
					// level, not the one just finished.
					getScreen().getGameScreen().getBounceGame().getGame().getProgress().getScores().moveNext();
					getScreen().showTier(3, 7);
				}
			}
		});
	}

	public LevelResultStage getScreen()
	{
		return this.screen;
	}

	public DisposableTable getBackground()
	{
		return this.background;
	}

	public FontLabel getLevelLabel()
	{
		return this.levelLabel;
	}

	public FontLabel getTitleLabel()
	{
		return this.titleLabel;
	}

	public CountingLabel getCounter()
	{
		return this.counter;
	}

	public StarRatingPanel getLevelInfo()
	{
		return this.levelInfo;
	}

	public SkinButton getMenuButton()
	{
		return this.menuButton;
	}

	public SkinButton getRetryButton()
	{
		return this.retryButton;
	}

	public SkinButton getNextButton()
	{
		return this.nextButton;
	}

	public ButtonPulse getDimmer()
	{
		return this.dimmer;
	}

	public PulseImage getFlash()
	{
		return this.flash;
	}

	public boolean isButtonsEnabled()
	{
		return this.buttonsEnabled;
	}

	public boolean isResultHandled()
	{
		return this.resultHandled;
	}

	/**
	 * Reverses what showResult did to the next button (e(true) and Touchable.disabled) and starts
	 * the flash's tween; a(delta) reaches it once per round.
	 */
	public void activateNext()
	{
		// Activate the next button.
		this.getNextButton().e(false);
		this.getNextButton().a(Touchable.enabled);
		this.getFlash().addTween();
	}

	/**
	 * Also sets buttonsEnabled, which a(delta) requires before it will activate the next button.
	 */
	public void enableMenuButtons()
	{
		this.getMenuButton().a(Touchable.enabled);
		this.getRetryButton().a(Touchable.enabled);
		this.setButtonsEnabled(true);
	}

	/**
	 * Clearing buttonsEnabled also stops a(delta) from activating the next button until the menu
	 * buttons are enabled again.
	 */
	public void disableMenuButtons()
	{
		this.getMenuButton().a(Touchable.disabled);
		this.getRetryButton().a(Touchable.disabled);
		this.setButtonsEnabled(false);
	}

	public void hideDialog()
	{
		this.a(false);
	}

	public void setInteractive(boolean interactive)
	{
		// Visible, and so touchable, from its opening until it has faded out again.
		this.a(interactive);
	}

	public void recenterDialog()
	{
		this.centerDialog();
	}

	/**
	 * Runs the group's own update, advances the counter by delta, then checks the four conditions;
	 * resultHandled is set before activateNext so the next button is activated only once per
	 * showResult.
	 */
	@Override
	public void a(float delta)
	{
		super.a(delta);
		this.getCounter().update(delta);
		if (!this.isResultHandled() && this.isButtonsEnabled() && this.getCounter().isFinished() && this.getLevelInfo().isCurrentActionDone())
		{
			this.setResultHandled(true);
			this.activateNext();
		}
	}

	public void setScreen(LevelResultStage screen)
	{
		this.screen = screen;
	}

	public void setBackground(DisposableTable background)
	{
		this.background = background;
	}

	public void setLevelLabel(FontLabel levelLabel)
	{
		this.levelLabel = levelLabel;
	}

	public void setCounter(CountingLabel counter)
	{
		this.counter = counter;
	}

	public void setLevelInfo(StarRatingPanel levelInfo)
	{
		this.levelInfo = levelInfo;
	}

	public void setFlash(PulseImage flash)
	{
		this.flash = flash;
	}

	public void setDimmer(ButtonPulse dimmer)
	{
		this.dimmer = dimmer;
	}

	public void setTitleLabel(FontLabel titleLabel)
	{
		this.titleLabel = titleLabel;
	}

	public void setMenuButton(SkinButton menuButton)
	{
		this.menuButton = menuButton;
	}

	public void setRetryButton(SkinButton retryButton)
	{
		this.retryButton = retryButton;
	}

	public void setNextButton(SkinButton nextButton)
	{
		this.nextButton = nextButton;
	}

	/**
	 * No separator is added: formatLevel(12) gives LEVEL12.
	 */
	public String formatLevel(int level)
	{
		return "LEVEL" + String.valueOf(level);
	}

	public void setButtonsEnabled(boolean buttonsEnabled)
	{
		this.buttonsEnabled = buttonsEnabled;
	}

	public void setResultHandled(boolean resultHandled)
	{
		this.resultHandled = resultHandled;
	}

	public void setLevel(int level)
	{
		// The text changes, so the label is centered again over the same menu-to-retry span used
		// in positionWidgets.
		this.getLevelLabel().b(this.formatLevel(level));
		ActorUtils.centerHorizontally(this.getLevelLabel(),
				this.getMenuButton().m(),
				ActorUtils.getRightX(this.getRetryButton()) - this.getMenuButton().m());
	}

	public void animateCounter(int score)
	{
		// reset() comes only after the new value and the denominator of 500 are set; the counter
		// is then centered again over the next button, since its text changes.
		this.getCounter().setValue(score);
		this.getCounter().setDenominator(500f);
		this.getCounter().reset();
		ActorUtils.centerHorizontally(this.getCounter(), this.getNextButton().m(), this.getNextButton().o());
	}

	/**
	 * Prepares a new round: clears resultHandled so a(delta) can activate the next button again,
	 * passes the stars to the panel, locks the next button with e(true) and Touchable.disabled,
	 * and restarts the flash; activateNext reverses the button changes.
	 */
	public void showResult(int stars)
	{
		this.setResultHandled(false);
		this.getLevelInfo().updateStars(stars);
		this.getNextButton().e(true);
		this.getNextButton().a(Touchable.disabled);
		this.getFlash().restart();
	}
}
