/*
 * Builds a dialog that offers a rewarded video. It holds a background, a header image, cancel and
 * yes buttons, and a dimmer bound to the yes button. Yes installs a reward listener on the
 * platform and then starts the video. A reward clears the accumulator, updates the ball and HUD
 * and calls enter(5) on the stage. Closing the ad without a reward, like cancel, calls exit(6).
 * The stage drives the rest through the public commands for the dimmer, buttons, interactivity,
 * re-centering and removal.
 */
package com.beltebex.bounce.ui.purchase;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;

import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.a.a.scene.util.ActorUtils;
import org.a.b.ads.DefaultRewardListener;
import org.a.b.ads.RewardData;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.ui.effect.pulse.PulseImage;

public class PurchaseDialog extends Group {

	// instances

	private LevelResultStage game;
	private DisposableTable background;
	private DisposableTable header;
	private SkinButton cancelButton;
	private SkinButton yesButton;
	private PulseImage dimmer;

	// construction

	public PurchaseDialog(LevelResultStage game) {
		setGame(game);
		setBackground(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("dialog1")));
		setHeader(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("dialog_iap3_title")));
		setCancelButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogInAppPurchaseCancel", -8F, -8F, 0.05F, f.a));
		setYesButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogInAppPurchaseYes", -8F, -8F, 0.05F, f.a));
		// The dimmer is created after the yes button because it takes that button as its first
		// argument.
		setDimmer(new PulseImage(getYesButton(), getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5F, 0.5F, new ColorUtil(0, 0, 0, 50), new ColorUtil(0, 0, 0, 0)));;
		addActors();
		layoutActors();
		fullscreenDimmer();
		addButtonListeners();
	}

	// initialization

	private void addActors() {
		c(getBackground());
		c(getHeader());
		c(getCancelButton());
		c(getYesButton());
		c(getDimmer());
	}

	private void layoutActors() {
		layoutDialog();
		sizeDialog();
	}

	private void layoutDialog() {
		// The background's scaled values are set first, because the header and yes button
		// placements below read values from it.
		getBackground().c(getGame().getGameScreen().scale(320F), getGame().getGameScreen().scale(280F));
		ActorUtils.centerHorizontally(getHeader(), 0F, getBackground().p() - getHeader().p() - getGame().getGameScreen().scale(20F), getBackground().o());
		// Both buttons share scale(20) as their second value. The yes button's first value is
		// background o() minus its own o() minus scale(55), so its scale(55) offset is counted
		// back from the background's value rather than up from zero.
		getCancelButton().a(getGame().getGameScreen().scale(55F), getGame().getGameScreen().scale(20F));
		getYesButton().a(getBackground().o() - getYesButton().o() - getGame().getGameScreen().scale(55F), getGame().getGameScreen().scale(20F));
	}

	private void sizeDialog() {
		// relayout reruns only this step, so the header and button positions from layoutDialog are
		// kept while the group is re-centered in the current viewport.
		c(getBackground().o(), getBackground().p());
		ActorUtils.centerIn(this, 0F, 0F, getGame().getViewport().c(), getGame().getViewport().d());
	}

	private void fullscreenDimmer() {
		ActorUtils.disable(getDimmer());
	}

	// listeners

	private void addButtonListeners() {
		getYesButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A fresh listener is installed on each click and must be in place before
				// showRewardedVideo, so the video's callbacks reach it.
				getGame().getGameScreen().getBounceGame().getGame().getPlatform().setRewardListener(new DefaultRewardListener() {
					@Override
					public void onAdClosed() {
						// rewardEarned is inherited from DefaultRewardListener. Closing the ad
						// after a reward does nothing here because onRewarded has already resumed
						// the level.
						if(!rewardEarned) {
							super.onAdClosed();
							getGame().exit(6);
						}
					}
					@Override
					public void onRewarded(RewardData reward) {
						super.onRewarded(reward);
						// The level state is restored before enter(5): the accumulator is cleared,
						// the ball is updated, animating is switched off and the HUD is refreshed,
						// so the stage enters with the respawned state already in place.
						getGame().getGameScreen().getBounceGame().setAccumulator(0F);
						// The ball respawns at its checkpoint with 3 lives and no longer reads as
						// ended; the HUD reads the lives back rather than using 3 directly.
						getGame().getGameScreen().getBounceGame().getLevel().getBall().update(3);
						getGame().setAnimating(false);
						getGame().getHudPanel().setMultiplier(getGame().getGameScreen().getBounceGame().getLevel().getBall().getPlayerState().getLives());
						getGame().enter(5);
					}
				});
				getGame().getGameScreen().getBounceGame().getGame().getPlatform().showRewardedVideo();
			}
		});
		getCancelButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Cancel and an ad closed without a reward both end in exit(6), so both ways of
				// declining leave the dialog through the same path.
				getGame().exit(6);
			}
		});
	}

	// queries

	public LevelResultStage getGame() {
		return game;
	}

	public DisposableTable getBackground() {
		return background;
	}

	public DisposableTable getHeader() {
		return header;
	}

	public SkinButton getCancelButton() {
		return cancelButton;
	}

	public SkinButton getYesButton() {
		return yesButton;
	}

	public PulseImage getDimmer() {
		return dimmer;
	}

	// commands

	public void hideDimmer() {
		getDimmer().restart();
	}

	public void showDimmer() {
		getDimmer().addTween();
	}

	public void showButtons() {
		ActorUtils.show(getCancelButton(), getYesButton());
	}
	
	public void hideButtons() {
		ActorUtils.hide(getCancelButton(), getYesButton());
	}

	public void removeSelf() {
		// This throws if the dialog has already been detached, because scene2d's getParent() is
		// then null.
		getParent().d(this);
	}

	public void setInteractive(boolean interactive) {
		// Visible, and so touchable, from its opening until it has faded out again.
		a(interactive);
	}

	public void relayout() {
		sizeDialog();
	}

	// updaters

	public void setGame(LevelResultStage game) {
		this.game = game;
	}

	public void setBackground(DisposableTable background) {
		this.background = background;
	}

	public void setHeader(DisposableTable header) {
		this.header = header;
	}

	/**
	 * Setters only replace the field. An actor set after construction is not added to the group,
	 * laid out or given a listener.
	 */
	public void setCancelButton(SkinButton cancelButton) {
		this.cancelButton = cancelButton;
	}

	public void setYesButton(SkinButton yesButton) {
		this.yesButton = yesButton;
	}

	public void setDimmer(PulseImage dimmer) {
		this.dimmer = dimmer;
	}

}
