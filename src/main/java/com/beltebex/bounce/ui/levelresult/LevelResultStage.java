/*
 * Runs the end-of-level flow over the game screen. It owns a ControlPad, a GameHud, five dialogs
 * (PauseDialog, PurchaseDialog, FailedDialog, LevelCompleteDialog, FinishedDialog) and two
 * full-screen tables, and steps them through states 2 to 8 of its ScreenLayer base. Each frame act
 * checks whether the ball's rotation is paused, and the first time it is, it either stores the
 * result and exits to state 7 or, with no lives left, exits to 5 or 6. The overridden hooks get a
 * state number: onSelect and onTouch start ActionSequence tweens, isHidden and isEnabled poll
 * them, and onLocked and onLeave reset them and close or show dialogs. The shared fields animating
 * and currentTier link act, showTier and the hooks for states 2 and 3.
 */
package com.beltebex.bounce.ui.levelresult;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screen.ScreenLayer;
import com.beltebex.bounce.controls.ControlPad;
import com.beltebex.bounce.dialog.LevelCompleteDialog;
import com.beltebex.bounce.screen.dialog.FailedDialog;
import com.beltebex.bounce.ui.finished.FinishedDialog;
import com.beltebex.bounce.ui.pause.PauseDialog;
import com.beltebex.bounce.ui.purchase.PurchaseDialog;
import com.beltebex.bounce.hud.GameHud;
import org.albedor.core.graphics.ColorUtil;
import org.albedor.core.math.number.IntMath;
import org.a.a.scene.widget.AlphaTween;
import org.a.a.scene.ui.DisposableTable;
import org.app.game.ui.stage.action.sequence.ActionSequence;

public class LevelResultStage extends ScreenLayer {

	/**
	 * Builds in a fixed order: panels and tables first, then sixteen tweens that read their actors
	 * through getters, then the b calls and layoutButtons. A tween moved above its actor's setter
	 * would be handed null.
	 */
	public LevelResultStage(GameScreen gameScreen) {

		// The layer draws with the game screen's camera and the game's shared batch.
		super(gameScreen,
				9,
				gameScreen.getCamera(),
				gameScreen
						.getBounceGame()
						.getGame()
						.getBatch());

		setGameScreen(gameScreen);

		setScorePanel(new ControlPad(this));

		setHudPanel(new GameHud(this));

		setFxPanel(new PauseDialog(this));

		setTimerPanel(new PurchaseDialog(this));

		setBonusPanel(new FailedDialog(this));

		setStarPanel(new LevelCompleteDialog(this));

		setButtonPanel(new FinishedDialog(this));

		// The background and the overlay are built alike, from the skin's "white" region, starting
		// at 0,0, with sizes from g().c() and g().d(). layoutButtons gives the first Color.BLACK
		// and the second Color.WHITE.
		setBgImage(
				new DisposableTable(
						gameScreen
								.getBounceGame()
								.getGame()
								.getLevelManager()
								.skin
								.a("white"),
						0f,
						0f,
						g().c(),
						g()
								.d()));

		setOverlay(
				new DisposableTable(
						gameScreen
								.getBounceGame()
								.getGame()
								.getLevelManager()
								.skin
								.a("white"),
						0f,
						0f,
						g()
								.c(),
						g()
								.d()));

		// Every panel gets an icon/glow pair on the same actor. The icon always uses
		// AlphaTween(0f, 0.25f) and the glow AlphaTween(1f, 0.5f). Pairs One and Two both act on
		// the background image.
		setIconOne(
				new ActionSequence(
						getBgImage(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowOne(
				new ActionSequence(
						getBgImage(),
						new AlphaTween(
								1f,
								0.5f)));

		setIconTwo(
				new ActionSequence(
						getBgImage(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowTwo(
				new ActionSequence(
						getBgImage(),
						new AlphaTween(
								1f,
								0.5f)));

		// Pair Three acts on the overlay. glowThree's AlphaTween takes 0.5f as its first argument,
		// where every other glow takes 1f.
		setIconThree(
				new ActionSequence(
						getOverlay(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowThree(
				new ActionSequence(
						getOverlay(),
						new AlphaTween(
								0.5f,
								0.5f)));

		// Pairs Four to Eight each act on one dialog, in this order: pause, purchase, failed,
		// level complete, finished. The number is also the state that uses the pair, so state 6
		// drives the failed dialog.
		setIconFour(
				new ActionSequence(
						getFxPanel(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowFour(
				new ActionSequence(
						getFxPanel(),
						new AlphaTween(
								1f,
								0.5f)));

		setIconFive(
				new ActionSequence(
						getTimerPanel(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowFive(
				new ActionSequence(
						getTimerPanel(),
						new AlphaTween(
								1f,
								0.5f)));

		setIconSix(
				new ActionSequence(
						getBonusPanel(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowSix(
				new ActionSequence(
						getBonusPanel(),
						new AlphaTween(
								1f,
								0.5f)));

		setIconSeven(
				new ActionSequence(
						getStarPanel(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowSeven(
				new ActionSequence(
						getStarPanel(),
						new AlphaTween(
								1f,
								0.5f)));

		setIconEight(
				new ActionSequence(
						getButtonPanel(),
						new AlphaTween(
								0f,
								0.25f)));

		setGlowEight(
				new ActionSequence(
						getButtonPanel(),
						new AlphaTween(
								1f,
								0.5f)));

		// Starts false, so the first frame in act with the ball's rotation paused records the
		// result.
		setAnimating(false);

		// Every panel and both tables go through b, and the background image is passed last.
		b(
				getScorePanel());

		b(
				getHudPanel());

		b(
				getOverlay());

		b(
				getFxPanel());

		b(
				getTimerPanel());

		b(
				getBonusPanel());

		b(
				getStarPanel());

		b(
				getButtonPanel());

		b(
				getBgImage());

		// Needs every panel already built, since it reaches each one through its getter.
		layoutButtons();

	}

	/**
	 * Puts the stage into its idle look. Both tables get a colour and Touchable.disabled, and the
	 * overlay and the five dialogs are switched off or hidden before refreshPanels hides every
	 * control.
	 */
	private void layoutButtons() {

		getBgImage()
				.a(
						Color.BLACK);

		getOverlay()
				.a(
						Color.WHITE);

		getBgImage()
				.a(
						Touchable.disabled);

		getOverlay()
				.a(
						Touchable.disabled);

		// ColorUtil.setAlpha with 0f goes to the overlay and each dialog's A() value, but never to
		// the background image.
		ColorUtil
				.setAlpha(
						getOverlay()
								.A(),
						0f);

		ColorUtil
				.setAlpha(
						getFxPanel()
								.A(),
						0f);

		ColorUtil
				.setAlpha(
						getTimerPanel()
								.A(),
						0f);

		ColorUtil.setAlpha(
				getBonusPanel()
						.A(),
				0f);

		ColorUtil.setAlpha(
				getStarPanel()
						.A(),
				0f);

		ColorUtil.setAlpha(
				getButtonPanel()
						.A(),
				0f);

		// The pause, offer and finished dialogs start hidden: setInteractive(true) shows each when
		// its state opens and setInteractive(false) hides it again once it has faded out.
		getFxPanel()
				.setInteractive(false);

		getTimerPanel()
				.setInteractive(false);

		// The failed and level complete dialogs are closed with hideDialog rather than
		// setInteractive(false).
		getBonusPanel()
				.hideDialog();

		getStarPanel()
				.hideDialog();

		getButtonPanel()
				.setInteractive(false);

		refreshPanels();

	}

	public ActionSequence getIconTwo() {

		return iconTwo;

	}

	public ActionSequence getGlowTwo() {

		return glowTwo;

	}

	public ActionSequence getIconThree() {

		return iconThree;

	}

	public ActionSequence getGlowThree() {

		return glowThree;

	}

	public ActionSequence getIconFour() {

		return iconFour;

	}

	public ActionSequence getGlowFour() {

		return glowFour;

	}

	public ActionSequence getIconFive() {

		return iconFive;

	}

	public ActionSequence getGlowFive() {

		return glowFive;

	}

	public ActionSequence getIconSix() {

		return iconSix;

	}

	public ActionSequence getGlowSix() {

		return glowSix;

	}

	public ActionSequence getIconSeven() {

		return iconSeven;

	}

	public ActionSequence getGlowSeven() {

		return glowSeven;

	}

	public ActionSequence getIconEight() {

		return iconEight;

	}

	public ActionSequence getGlowEight() {

		return glowEight;

	}

	public boolean isAnimating() {

		return animating;

	}

	/**
	 * Hides the touch pad, the HUD play/pause button and the buttons of all five dialogs. The
	 * level complete dialog uses disableMenuButtons instead of a hide call.
	 */
	public void refreshPanels() {

		getScorePanel()
				.hideControls();

		getHudPanel()
				.hidePlayPauseButton();

		getFxPanel()
				.hideButtons();

		getTimerPanel()
				.hideButtons();

		getBonusPanel()
				.hideButtons();

		getStarPanel()
				.disableMenuButtons();

		getButtonPanel()
				.hideOkButton();

	}

	/**
	 * Same as the first two steps of refreshPanels. act uses it so that only the play controls go
	 * away when a result is recorded, and the dialog buttons are left to the per-state hooks.
	 */
	public void refreshScorePanels() {

		getScorePanel()
				.hideControls();

		getHudPanel()
				.hidePlayPauseButton();

	}

	/**
	 * super.act runs every frame. The result block runs only on a frame where the ball's rotation
	 * is paused and animating is false.
	 */
	@Override
	public void act(float delta) {

		// once the level is over, record the result and open the matching dialog
		if (getGameScreen()
				.getBounceGame()
				.getLevel()
				.getBall()
				.getRotation()
				.isPaused() && !isAnimating()) {

			// Set first so later frames skip this block until onLeave for state 2 or 3 clears it.
			// Without it the result would be stored and a state exited again on every paused
			// frame.
			setAnimating(true);

			refreshScorePanels();

			int nextState;

			// A level that ends with lives left was left through the portal. With none left the
			// ball ran out of lives and the level failed.
			if (
				getGameScreen()
						.getBounceGame()
						.getLevel()
						.getBall()
						.getPlayerState()
						.getLives() > 0
			) {
				
				// The interstitial is requested only when a platform object exists.
				if (
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						!= null
				) {
					
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						.showInterstitial();
					
				}
				
				// The value is 3 - totalScore passed through clampInt with bounds 1 and 3, so a
				// totalScore of 1 gives 2. It is stored only when it is higher than the stored
				// status, so a replay that earns 2 after an earlier 3 leaves 3.
				if (
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getProgress()
							.getScores()
							.getCurrentStatus() < (IntMath
								.clampInt(
									3 - getGameScreen()
										.getBounceGame()
										.getLevel()
										.getBall()
										.getSession()
										.totalScore(),
									1,
									3)))
				{

					getGameScreen()
							.getBounceGame()
							.getGame()
							.getProgress()
							.getScores()
							.setCurrentStatus(
								IntMath
									.clampInt(
										3 - getGameScreen()
												.getBounceGame()
												.getLevel()
												.getBall()
												.getSession()
												.totalScore(),
										1,
										3));

				}
				
				// The best score is written only while currentLayer() is 0 and only when the
				// session score beats it. For example, a stored 1200 and a session score of 900
				// leave 1200 in place.
				if (
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getProgress()
							.getScores()
							.currentLayer() == 0 &&
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getProgress()
							.getScores()
							.getCurrentScore() < getGameScreen()
								.getBounceGame()
								.getLevel()
								.getBall()
								.getSession()
								.getScore()
				) {

					getGameScreen()
						.getBounceGame()
						.getGame()
						.getProgress()
						.getScores()
						.setCurrentScore(
							getGameScreen()
								.getBounceGame()
								.getLevel()
								.getBall()
								.getSession()
								.getScore());

				}
				
				// Opens the next level when there is one; advance writes only while it is still locked.
				if (
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getProgress()
						.getScores()
						.hasNext()
				) {

					// Runs after the status and score updates, so those writes land before advance
					// is called.
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getProgress()
						.getScores()
						.advance();

				}
				
				if (
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						.isSignedIn()
				) {
					
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getProgress()
							.getScores()
							.currentLayer();

					// getTotalScore is read after the status, best-score and advance updates
					// above.
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getPlatform()
							.submitScore(
								getGameScreen()
									.getBounceGame()
									.getGame()
									.getProgress()
									.getScores()
									.getTotalScore());

				}

				// The level complete dialog gets the session score for its counter and the same
				// value, from 1 to 3, that was compared with the stored status.
				getStarPanel()
						.animateCounter(
								getGameScreen()
										.getBounceGame()
										.getLevel()
										.getBall()
										.getSession()
										.getScore());

				getStarPanel()
						.showResult(
								IntMath.clampInt(3 - getGameScreen()
										.getBounceGame()
										.getLevel()
										.getBall()
										.getSession()
										.totalScore(), 1, 3));

				// level complete dialog
				nextState = 7;

			}

			else {
				
				// Failure path: no lives left, so no progress is written, only the interstitial
				// and the choice of dialog.
				if (
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getPlatform()
							!= null
				) {
					
					getGameScreen()
							.getBounceGame()
							.getGame()
							.getPlatform()
							.showInterstitial();
					
				}

				// purchase offer when available, otherwise the failed dialog
				if (
					getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						.isRewardedReady()
				)
					nextState = 5;
				else
					nextState = 6;

			}

			// Hands the chosen state (5, 6 or 7) to the ScreenLayer base.
			exit(nextState);

		}

		// Runs on every frame, including the one that calls exit.
		super
				.act(delta);

	}

	public void setHudPanel(GameHud hudPanel) {

		this.hudPanel = hudPanel;
	}

	public void setScorePanel(ControlPad scorePanel) {

		this.scorePanel = scorePanel;
	}

	public void setStarPanel(LevelCompleteDialog starPanel) {

		this.starPanel = starPanel;

	}

	public void setBonusPanel(FailedDialog bonusPanel) {

		this.bonusPanel = bonusPanel;

	}

	public void setButtonPanel(FinishedDialog buttonPanel) {

		this.buttonPanel = buttonPanel;

	}

	public void setTimerPanel(PurchaseDialog timerPanel) {

		this.timerPanel = timerPanel;

	}

	public void setFxPanel(PauseDialog fxPanel) {

		this.fxPanel = fxPanel;

	}

	public void setBgImage(DisposableTable bgImage) {

		this.bgImage = bgImage;

	}

	public void setIconOne(ActionSequence iconOne) {

		this.iconOne = iconOne;

	}

	public void setOverlay(DisposableTable overlay) {

		this.overlay = overlay;

	}

	public void setGlowOne(ActionSequence glowOne) {

		this.glowOne = glowOne;

	}

	public void setAnimating(boolean animating) {

		this.animating = animating;

	}

	/**
	 * Stores tier before exit because the hooks for states 2 and 3 read currentTier to pick the
	 * dialog to close. For example, showTier(2, 4) calls exit(2), and the state 2 hooks then start
	 * and reset iconFour and close the pause dialog.
	 */
	public void showTier(int origin, int tier) {

		currentTier = tier;

		exit(origin);

	}

	/**
	 * The HUD gets multiplier, ring count and score, and both the pause and level complete dialogs
	 * get the level number.
	 */
	public void initInfo(int number, int score, int ringCount,
			int multiplier) {

		getHudPanel()
				.setMultiplier(multiplier);

		getHudPanel()
				.setRingCount(ringCount);

		getHudPanel()
				.setScore(score);

		getFxPanel()
				.setLevel(number);

		getStarPanel()
				.setLevel(number);

	}

	public void setIconTwo(ActionSequence iconTwo) {

		this.iconTwo = iconTwo;

	}

	public void setGlowTwo(ActionSequence glowTwo) {

		this.glowTwo = glowTwo;

	}

	public void setIconThree(ActionSequence iconThree) {

		this.iconThree = iconThree;

	}

	public void setGlowThree(ActionSequence glowThree) {

		this.glowThree = glowThree;

	}

	public void setIconFour(ActionSequence iconFour) {

		this.iconFour = iconFour;

	}

	public void setGlowFour(ActionSequence glowFour) {

		this.glowFour = glowFour;

	}

	public void setIconFive(ActionSequence iconFive) {

		this.iconFive = iconFive;

	}

	public void setGlowFive(ActionSequence glowFive) {

		this.glowFive = glowFive;

	}

	public void setIconSix(ActionSequence iconSix) {

		this.iconSix = iconSix;

	}

	public void setGlowSix(ActionSequence glowSix) {

		this.glowSix = glowSix;

	}

	public void setIconSeven(ActionSequence iconSeven) {

		this.iconSeven = iconSeven;

	}

	public void setGlowSeven(ActionSequence glowSeven) {

		this.glowSeven = glowSeven;

	}

	public ControlPad getScorePanel() {

		return scorePanel;
	}

	public void setIconEight(ActionSequence iconEight) {

		this.iconEight = iconEight;

	}

	public GameHud getHudPanel() {

		return hudPanel;
	}

	public void setGlowEight(ActionSequence glowEight) {

		this.glowEight = glowEight;

	}

	public PauseDialog getFxPanel() {

		return fxPanel;

	}

	public PurchaseDialog getTimerPanel() {

		return timerPanel;

	}

	public FailedDialog getBonusPanel() {

		return bonusPanel;

	}

	public LevelCompleteDialog getStarPanel() {

		return starPanel;

	}

	public FinishedDialog getButtonPanel() {

		return buttonPanel;

	}

	public DisposableTable getBgImage() {

		return bgImage;

	}

	public DisposableTable getOverlay() {

		return overlay;

	}

	public ActionSequence getIconOne() {

		return iconOne;

	}

	public ActionSequence getGlowOne() {

		return glowOne;

	}

	/**
	 * States 2 and 3 start iconOne or iconTwo on the background image. States 4 to 8 start
	 * iconThree on the overlay plus that dialog's own icon. Any other state goes to super alone,
	 * with no tween.
	 */
	@Override
	public void onSelect(int state) {

		ActionSequence action;

		if (state == 2)
			action = getIconOne();
		 else if (
			 state == 3
		){
			action = getIconTwo();
		}
		else if (
			state == 4
		) {
			action = getIconFour();
			getIconThree()
				.start();
		}
		else if (
			state == 5
		) {
			action = getIconFive();
			getIconThree()
				.start();
		}
		else if (
			state == 6
		) {
			action = getIconSix();
			getIconThree()
				.start();
		}
		else if (
			state == 7
		) {
			action = getIconSeven();
			getIconThree()
				.start();
		}
		else if (
			state == 8
		) {
			action = getIconEight();
			getIconThree()
				.start();
		}
		else {
			super
					.onSelect(state);
			return;
		}

		action
				.start();

		super
				.onSelect(state);

	}

	/**
	 * States 2 and 3 start their background glow and iconThree, then the icon of the dialog named
	 * by currentTier (4, 6, 7 or 8). A tier of 5 or any other value starts nothing more.
	 * super.onTouch follows in every case.
	 */
	@Override
	public void onTouch(int state) {

		ActionSequence action;

		if (state == 2) {

			getGlowOne()
					.start();

			getIconThree()
					.start();

			if (currentTier == 4) {
				action = getIconFour();
				action.start();
			}

			else if (currentTier == 6) {
				action = getIconSix();
				action.start();
			}

			else if (currentTier == 7) {
				action = getIconSeven();
				action.start();
			}

			else if (currentTier == 8) {
				action = getIconEight();
				action.start();
			}

		}

		else if (state == 3) {

			getGlowTwo()
					.start();

			getIconThree()
					.start();

			if (currentTier == 4) {
				action = getIconFour();
				action.start();
			}

			else if (currentTier == 6) {
				action = getIconSix();
				action.start();
			}

			else if (currentTier == 7) {
				action = getIconSeven();
				action.start();
			}

			else if (currentTier == 8) {
				action = getIconEight();
				action.start();
			}

		}

		else if (state == 4) {

			// States 4, 5 and 7 start glowThree with their own glow. State 6 also starts iconFive,
			// so the purchase dialog's sequence runs alongside the failed dialog's. State 8 starts
			// iconSeven in place of glowThree.
			getGlowThree()
					.start();

			action = getGlowFour();
			action.start();

		}

		else if (state == 5) {

			getGlowThree()
					.start();

			action = getGlowFive();
			action.start();

		}

		else if (state == 6) {

			getGlowThree()
					.start();

			getIconFive()
					.start();

			action = getGlowSix();
			action.start();

		}

		else if (state == 7) {

			getGlowThree()
					.start();

			action = getGlowSeven();
			action.start();

		}

		else if (state == 8) {

			getIconSeven()
					.start();

			action = getGlowEight();
			action.start();

		}

		super
				.onTouch(state);

	}

	/**
	 * For states 2 and 3 this is just whether the state's icon sequence is done. For dialog states
	 * 4 to 8 it needs both glowOne and glowTwo not started, plus iconThree and that dialog's own
	 * icon done.
	 */
	@Override
	public boolean isHidden(int state) {

		ActionSequence action;

		if (state == 2)
			action = getIconOne();
		else if (state == 3)
			action = getIconTwo();
		else if (
			state == 4
		)
			return !getGlowOne().isStarted() &&
					!getGlowTwo()
							.isStarted() &&
					getIconThree()
							.isDone() &&
					getIconFour()
							.isDone();
		else if (
			state == 5
		)
			return !getGlowOne().isStarted() &&
					!getGlowTwo()
							.isStarted() &&
					getIconThree()
							.isDone() &&
					getIconFive()
							.isDone();
		else if (
			state == 6
		)
			return !getGlowOne().isStarted() &&
					!getGlowTwo()
							.isStarted() &&
					getIconThree()
							.isDone() &&
					getIconSix()
							.isDone();
		else if (
			state == 7
		)
			return !getGlowOne().isStarted() &&
					!getGlowTwo()
							.isStarted() &&
					getIconThree()
							.isDone() &&
					getIconSeven()
							.isDone();
		else if (
			state == 8
		)
			return !getGlowOne().isStarted() &&
					!getGlowTwo()
							.isStarted() &&
					getIconThree()
							.isDone() &&
					getIconEight()
							.isDone();
		else
			return super
					.isHidden(state);

		// Only states 2 and 3 reach this line, since every other branch returns before it.
		return action.isDone();

	}

	/**
	 * States 2 and 3 also write currentTier. Once glowOne (or glowTwo) and iconThree are done,
	 * icons four, six, seven and eight are tried in that order and the first finished one wins, so
	 * with iconFour and iconSix both done the tier is 4. iconFive is never tried.
	 */
	@Override
	public boolean isEnabled(int state) {

		if (state == 2) {

			if (getGlowOne().isDone() && getIconThree()
					.isDone()) {

				if (getIconFour().isDone()) {

					currentTier = 4;

					return true;

				}

				else if (
					getIconSix()
							.isDone()
				) {

					currentTier = 6;

					return true;

				}

				else if (
					getIconSeven()
							.isDone()
				) {

					currentTier = 7;

					return true;

				}

				else if (
					getIconEight()
							.isDone()
				) {

					currentTier = 8;

					return true;

				}

			}

			return false;

		}

		else if (state == 3) {

			if (getGlowTwo().isDone() && getIconThree()
					.isDone()) {

				if (getIconFour().isDone()) {

					currentTier = 4;

					return true;

				}

				else if (
					getIconSix()
							.isDone()
				) {

					currentTier = 6;

					return true;

				}

				else if (
					getIconSeven()
							.isDone()
				) {

					currentTier = 7;

					return true;

				}

				else if (
					getIconEight()
							.isDone()
				) {

					currentTier = 8;

					return true;

				}

			}

			return false;

		}

		// Dialog states need glowThree and their own glow done. State 6 also waits for iconFive,
		// and state 8 checks iconSeven instead of glowThree.
		if (state == 4)
			return getGlowThree()
					.isDone() &&
					getGlowFour()
							.isDone();

		if (state == 5)
			return getGlowThree()
					.isDone() &&
					getGlowFive()
							.isDone();

		if (state == 6)
			return getGlowThree()
					.isDone() &&
					getIconFive()
							.isDone() &&
					getGlowSix()
							.isDone();

		if (state == 7)
			return getGlowThree()
					.isDone() &&
					getGlowSeven()
							.isDone();

		if (state == 8)
			return getIconSeven()
					.isDone() &&
					getGlowEight()
							.isDone();

		return super
				.isEnabled(state);

	}

	/**
	 * Resets the icons onSelect started for the state. For dialog states it also switches the
	 * dialog off and drops its dimmer or overlay. State 4 also clears the pause dialog's paused
	 * flag, and state 7 only switches its dialog off.
	 */
	@Override
	public void onLocked(int state) {

		ActionSequence action;

		if (state == 2) {
			action = getIconOne();

			action.reset();
		}

		else if (state == 3) {
			action = getIconTwo();

			action.reset();

		}

		else if (
			state == 4
		) {

			getIconThree()
					.reset();

			getIconFour()
					.reset();

			getFxPanel()
					.setPaused(false);

			getFxPanel()
					.setInteractive(false);

			getFxPanel()
					.hideDimmer();

		}

		else if (
			state == 5
		) {

			getIconThree()
					.reset();

			getIconFive()
					.reset();

			getTimerPanel()
					.setInteractive(false);

			getTimerPanel()
					.hideDimmer();

		}

		else if (
			state == 6
		) {

			getIconThree()
					.reset();

			getIconSix()
					.reset();

			getBonusPanel()
					.setInteractive(false);

			getBonusPanel()
					.fadeOutOverlay();

		}

		else if (
			state == 7
		) {

			getIconThree()
					.reset();

			getIconSeven()
					.reset();

			getStarPanel()
					.setInteractive(false);

		}

		else if (
			state == 8
		) {

			getIconThree()
					.reset();

			getIconEight()
					.reset();

			getButtonPanel()
					.setInteractive(false);

			getButtonPanel()
					.hideDimmer();

		}

		super.onLocked(
				state);
	}

	/**
	 * States 2 and 3 wind down the whole result flow, and states 4 to 8 finish opening their
	 * dialog.
	 */
	@Override
	public void onLeave(int state) {

		if (state == 2) {

			getGlowOne()
					.reset();

			getIconThree()
					.reset();

			// Clearing animating here lets act record the next result. State 3 does the same
			// below.
			setAnimating(false);

			getFxPanel()
					.setPaused(false);

			// currentTier picks the dialog to close, the same one whose icon onTouch started.
			if (currentTier == 4) {

				getIconFour()
						.reset();

				getFxPanel()
						.setInteractive(false);

				getFxPanel()
						.hideDimmer();

			}

			else if (currentTier == 6) {

				getIconSix()
						.reset();

				getBonusPanel()
						.setInteractive(false);

				getBonusPanel()
						.fadeOutOverlay();

			}

			else if (currentTier == 7) {

				getIconSeven()
						.reset();

				getStarPanel()
						.setInteractive(false);

			}

			else if (currentTier == 8) {

				getIconEight()
						.reset();

				getButtonPanel()
						.setInteractive(false);

				getButtonPanel()
						.hideDimmer();

			}

			// The ground and menu layers enter state 3 and the game returns to GamePhase.LEVEL. A
			// banner is shown when a platform exists, and onFocusGainHook for state 2 hides it.
			getGameScreen()
					.getGroundLayer()
					.enter(3);

			getGameScreen()
					.getMenuLayer()
					.enter(3);

			getGameScreen()
					.getBounceGame()
					.setState(
							GamePhase.LEVEL);

			if (
				getGameScreen()
					.getBounceGame()
					.getGame()
					.getPlatform()
					!= null
			) {
				
				getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						.showBanner();
				
			}

		}

		else if (
			state == 3
		) {

			getGlowTwo()
					.reset();

			getIconThree()
					.reset();

			setAnimating(false);

			getFxPanel()
					.setPaused(false);

			if (currentTier == 4) {

				getIconFour()
						.reset();

				getFxPanel()
						.setInteractive(false);

				getFxPanel()
						.hideDimmer();

			}

			else if (currentTier == 6) {

				getIconSix()
						.reset();

				getBonusPanel()
						.setInteractive(false);

				getBonusPanel()
						.fadeOutOverlay();

			}

			else if (currentTier == 7) {

				getIconSeven()
						.reset();

				getStarPanel()
						.setInteractive(false);

			}

			else if (currentTier == 8) {

				getIconEight()
						.reset();

				getButtonPanel()
						.setInteractive(false);

				getButtonPanel()
						.hideDimmer();

			}

			// State 3 reloads the world and re-enters this layer at state 3 instead of handing off
			// to the ground and menu layers.
			getGameScreen()
					.getBounceGame().reloadWorld();

			enter(3);

		}

		else if (
			state == 4
		) {

			// Dialog states reset the glows onTouch started, then show the dialog's buttons and
			// dimmer.
			getGlowThree()
					.reset();

			getGlowFour()
					.reset();

			getFxPanel()
					.showButtons();

			getFxPanel()
					.showDimmer();

		}

		else if (
			state == 5
		) {

			getGlowThree()
					.reset();

			getGlowFive()
					.reset();

			getTimerPanel()
					.showButtons();

			getTimerPanel()
					.showDimmer();

		}

		else if (
			state == 6
		) {

			// Leaving 6 also closes the purchase dialog, matching the iconFive started in onTouch
			// for 6, before showing the failed dialog's buttons and overlay.
			getGlowThree()
					.reset();

			getIconFive()
					.reset();

			getGlowSix()
					.reset();

			getTimerPanel()
					.setInteractive(false);

			getTimerPanel()
					.hideDimmer();

			getBonusPanel()
					.showButtons();

			getBonusPanel()
					.fadeInOverlay();

		}

		else if (
			state == 7
		) {

			getGlowThree()
					.reset();

			getGlowSeven()
					.reset();

			getStarPanel()
					.enableMenuButtons();

		}

		else if (
			state == 8
		) {

			// State 8 replaces the level complete dialog with the finished one. iconSeven is reset
			// and the level complete dialog switched off before the OK button and dimmer appear.
			getIconSeven()
					.reset();

			getGlowEight()
					.reset();

			getStarPanel()
					.setInteractive(false);

			getButtonPanel()
					.showOkButton();

			getButtonPanel()
					.showDimmer();

		}

		super.onLeave(
				state);
	}

	/**
	 * Delegates wholly to isEnabled, including its write to currentTier for states 2 and 3.
	 */
	@Override
	public boolean isSaved(int state) {

		return isEnabled(
				state);

	}

	/**
	 * For states 4 to 8, hides the open dialog's buttons before super runs. States 2 and 3 and any
	 * other state go straight to super.
	 */
	@Override
	public void onPressHook(int state) {

		if (
			(
					state == 2) || (
					state == 3)
		) {
			// no dialog buttons to hide for these states
		} else if (
			state == 4
		)
			getFxPanel()
					.hideButtons();

		else if (
			state == 5
		)
			getTimerPanel()
					.hideButtons();

		else if (
			state == 6
		)
			getBonusPanel()
					.hideButtons();

		else if (
			state == 7
		)
			getStarPanel()
					.disableMenuButtons();

		else if (
			state == 8
		)
			getButtonPanel()
					.hideOkButton();

		super.onPressHook(
				state);

	}

	@Override
	public void onReleaseHook(int state) {

		super.onReleaseHook(
				state);
	}

	/**
	 * Uses the same test as isHidden, so a state is ready once its tweens reach the conditions
	 * isHidden checks.
	 */
	@Override
	public boolean isReady(int state) {

		return isHidden(
				state);
	}

	/**
	 * States 2 to 5 bring back the touch pad and play/pause button, and state 2 also hides the
	 * banner when a platform exists. States 6, 7 and 8 leave the controls as they are.
	 */
	@Override
	public void onFocusGainHook(int state) {

		if (state == 2) {

			getScorePanel()
					.showControls();

			getHudPanel()
					.showPlayPauseButton();
			
			if (
				getGameScreen()
					.getBounceGame()
					.getGame()
					.getPlatform()
					!= null
			) {
				
				getGameScreen()
						.getBounceGame()
						.getGame()
						.getPlatform()
						.hideBanner();
			
			}
			
		} else if (
			(
					state == 3) || (
					state == 4) || (
					state == 5)
		) {
			getScorePanel()
					.showControls();

			getHudPanel()
					.showPlayPauseButton();
		}

		super.onFocusGainHook(state);

	}

	/**
	 * States 2 and 3 hide the buttons of the dialog named by currentTier, the same choice onLeave
	 * makes.
	 */
	@Override
	public void onFocusLossHook(int state) {

		if (state == 2) {

			if (currentTier == 4)
				getFxPanel()
						.hideButtons();

			else if (currentTier == 6)
				getBonusPanel()
						.hideButtons();

			else if (currentTier == 7)
				getStarPanel()
						.disableMenuButtons();

			else if (currentTier == 8)
				getButtonPanel()
						.hideOkButton();

		} else if (
			state == 3
		) {

			if (currentTier == 4)
				getFxPanel()
						.hideButtons();

			else if (currentTier == 6)
				getBonusPanel()
						.hideButtons();

			else if (currentTier == 7)
				getStarPanel()
						.disableMenuButtons();

			else if (currentTier == 8)
				getButtonPanel()
						.hideOkButton();

		}

		else if (
			state == 4
		) {

			// Dialog states switch their own dialog on with setInteractive(true). States 4, 5 and
			// 7 also hide the play controls. State 6 hides the purchase dialog's buttons, and
			// state 8 disables the level complete dialog's menu buttons.
			getFxPanel()
					.setPaused(true);

			getScorePanel()
					.hideControls();

			getHudPanel()
					.hidePlayPauseButton();

			getFxPanel()
					.setInteractive(true);

		}

		else if (
			state == 5
		) {

			getScorePanel()
					.hideControls();

			getHudPanel()
					.hidePlayPauseButton();

			getTimerPanel()
					.setInteractive(true);

		}

		else if (
			state == 6
		) {

			getTimerPanel()
					.hideButtons();

			getBonusPanel()
					.setInteractive(true);

		}

		else if (
			state == 7
		) {

			getScorePanel()
					.hideControls();

			getHudPanel()
					.hidePlayPauseButton();

			getStarPanel()
					.setInteractive(true);

		}

		else if (
			state == 8
		) {

			getStarPanel()
					.disableMenuButtons();

			getButtonPanel()
					.setInteractive(true);

		}

		super.onFocusLossHook(
				state);
	}

	/**
	 * super runs first, then each panel lays itself out again. The level complete dialog uses
	 * recenterDialog in place of relayout.
	 */
	@Override
	public void onUpdate() {

		super
				.onUpdate();

		getScorePanel()
				.relayout();

		getHudPanel()
				.relayout();

		getFxPanel()
				.relayout();

		getTimerPanel()
				.relayout();

		getBonusPanel()
				.relayout();

		getStarPanel()
				.recenterDialog();

		getButtonPanel()
				.relayout();

	}

	/**
	 * Sixteen tweens in icon/glow pairs, built once in the constructor. The hooks here only start
	 * and reset them.
	 */
	private ActionSequence
			iconOne, glowOne,
			iconTwo, glowTwo,
			iconThree, glowThree,
			iconFour, glowFour,
			iconFive, glowFive,
			iconSix, glowSix,
			iconSeven, glowSeven,
			iconEight, glowEight;

	// dialog state that was open before leaving through state 2 or 3
	int currentTier;

	/**
	 * True from the frame act records a result until onLeave for state 2 or 3.
	 */
	private boolean animating;

	private ControlPad scorePanel;

	private GameHud hudPanel;

	/**
	 * Holds the PauseDialog. onFocusLossHook sets its paused flag for state 4, and onLocked and
	 * onLeave clear it.
	 */
	private PauseDialog fxPanel;

	private PurchaseDialog timerPanel;

	private FailedDialog bonusPanel;

	private LevelCompleteDialog starPanel;

	private FinishedDialog buttonPanel;

	/**
	 * Full-screen tables from the skin's "white" region. bgImage carries pairs One and Two, and
	 * overlay carries pair Three.
	 */
	private DisposableTable bgImage, overlay;

}
