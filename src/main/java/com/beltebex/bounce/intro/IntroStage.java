/*
 * Builds and runs the intro menu layer: a logo, a bouncing ball, a play bar with a pulse overlay,
 * and leaderboard and rate buttons, each moved by ActionSequence tweens that act advances every
 * frame. The intro sequence chains into the menu, shop and help slides, and the last of these
 * restores touch input. The play sequence hands the ball to a pair of sequences that restart each
 * other. Phase hooks inherited from ScreenLayer, keyed by PLAY_HUD and EXIT_HUD, start, reset and
 * poll these sequences to decide when the layer is hidden, ready or enabled. updateTrack
 * re-targets slide ends from the viewport and snaps finished actors, so it runs at construction
 * and on every onUpdate.
 */
package com.beltebex.bounce.intro;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screen.ScreenLayer;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatReverseAction;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.sequence.Step;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.ui.effect.pulse.PulseImage;

public class IntroStage extends ScreenLayer {

    /**
     * Phase id for the exit direction; onSelect, onTouch, onLeave, onLocked and the is* checks
     * branch on it, and the play bar's click passes it to exit() on this layer and the ground
     * layer.
     */
    private static final int EXIT_HUD = 1;
    /**
     * Phase id compared in the same hooks; isReady answers false for it, and the play bar's click
     * passes it to the episode layer's enter().
     */
    private static final int PLAY_HUD = 0;

    public IntroStage(GameScreen gameScreen) {
        // The super call reads the game screen's camera and batch, so the screen must already hold
        // both when this layer is built.
        super(gameScreen, GamePhase.count(), gameScreen.getCamera(),
                gameScreen.getBounceGame().getGame().getBatch());

        // Creation order matters: setStartButton below wraps getWhiteBar(), so the white bar must
        // be set before it.
        setMenuLogo(new DisposableTable(getGameScreen().getBounceGame().getGame()
                .getLevelManager().skinAtlas.findRegion("menu_logo")));
        setBallImage(new DisposableTable(getGameScreen().getBounceGame().getGame()
                .getLevelManager().skinAtlas.findRegion("ball_small")));
        setWhiteBar(new SnapDragWidget(getGameScreen().getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageIntroPlay", -8f, -8f, 0.05f, Interpolation.a));
        setStartButton(new PulseImage(getWhiteBar(),
                getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas
                        .findRegion("white"), 0.5f, 0.5f, new ColorUtil(0, 0, 0, 50),
                new ColorUtil(0, 0, 0, 0)));
        setLeaderboardButton(new SnapDragWidget(getGameScreen().getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageIntroLeaderBoard", -8f, -8f, 0.05f, Interpolation.a));
        setRateButton(new SnapDragWidget(getGameScreen().getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageIntroRate", -8f, -8f, 0.05f, Interpolation.a));

        // The logo tweens toward scale(36) over 0.5s, then its step starts the menu slide, which
        // begins the chain menu, shop, help. Steps call the getters when they run, not when they
        // are built, so they see whichever sequence the setters hold at that moment.
        setIntroPanel(new ActionSequence(getMenuLogo(), new Action[][]{{new InterpolateFloatAction(
                getGameScreen().scale(36), 0.5f, false, Interpolation.P)}}, new Step[]{new Step() {
            @Override
            public void execute() {
                getMenuPanel().start();
            }
        }}));

        // Ball drop: a reverse interpolation to scale(40) over 2s, after which the step resets
        // this sequence so onSelect or onLocked can start it again, then starts the left bounce.
        setPlayPanel(new ActionSequence(getBallImage(), new Action[][]{{new InterpolateFloatReverseAction(
                getGameScreen().scale(40), 2f, false, Interpolation.P)}},
                new Step[]{new Step() {
                    @Override
                    public void execute() {
                        getPlayPanel().reset();
                        getLeftTab().start();
                    }
                }}));
        // Each bounce restarts the opposite one, so the ball keeps bouncing.
        setLeftTab(new ActionSequence(getBallImage(), new Action[][]{{new InterpolateFloatReverseAction(
                getGameScreen().scale(225), 0.5f, false, Interpolation.x)}},
                new Step[]{new Step() {
                    @Override
                    public void execute() {
                        getLeftTab().reset();
                        getRightTab().start();
                    }
                }}));
        setRightTab(new ActionSequence(getBallImage(), new Action[][]{{new InterpolateFloatReverseAction(
                getGameScreen().scale(40), 2f, false, Interpolation.P)}},
                new Step[]{new Step() {
                    @Override
                    public void execute() {
                        getRightTab().reset();
                        getLeftTab().start();
                    }
                }}));

        // Each slide waits 0.1s, then tweens its button to getViewport().c() - scale(209) over
        // 0.5s; if c() returned 480 and scale(209) returned 209, the end would be 271. The
        // InterpolateFloatAction must stay in the second action group at steps[1][0], because
        // updateTrack casts that slot to re-target it.
        setMenuPanel(new ActionSequence(getWhiteBar(), new Action[][]{{new DelayAction(0.1f)},
                {new InterpolateFloatAction(getViewport().c() - getGameScreen().scale(209),
                        0.5f, false, Interpolation.P)}}, new Step[]{new Step() {
            @Override
            public void execute() {
                getShopPanel().start();
            }
        }}));
        setShopPanel(new ActionSequence(getLeaderboardButton(), new Action[][]{{new DelayAction(0.1f)},
                {new InterpolateFloatAction(getViewport().c() - getGameScreen().scale(209),
                        0.5f, false, Interpolation.P)}}, new Step[]{new Step() {
            @Override
            public void execute() {
                getHelpPanel().start();
            }
        }}));
        // Last slide in the chain; its non-null step adds the start button's tween and calls
        // onFocusGain, which is where the actors disabled at the end of the constructor become
        // touchable.
        setHelpPanel(new ActionSequence(getRateButton(), new Action[][]{{new DelayAction(0.1f)},
                {new InterpolateFloatAction(getViewport().c() - getGameScreen().scale(209),
                        0.5f, false, Interpolation.P)}}, new Step[]{null, new Step() {
            @Override
            public void execute() {
                getStartButton().addTween();
                onFocusGain();
            }
        }}));

        // These three act on the root group: settings is a plain 0.5s delay polled by
        // isHidden(PLAY_HUD), exit tweens toward 0 and rate toward -getViewport().c(), with both
        // ends refreshed by updateTrack.
        setSettingsPanel(new ActionSequence(getRoot(), new DelayAction(0.5f)));
        setExitPanel(new ActionSequence(getRoot(), new InterpolateFloatAction(0f, 0.5f)));
        setRatePanel(new ActionSequence(getRoot(), new InterpolateFloatAction(-getViewport().c(), 0.5f)));

        // Every sequence must exist before updateLayout, since updateTrack dereferences and casts
        // them; disableAll then leaves the actors untouchable until the help slide's step runs.
        addMainActors();
        updateLayout();
        disableStartButton();
        registerListeners();
        disableAll();
    }

    private void addMainActors() {
        addActor(getMenuLogo());
        addActor(getBallImage());
        addActor(getWhiteBar());
        addActor(getStartButton());
        addActor(getLeaderboardButton());
        addActor(getRateButton());
    }

    private void updateLayout() {
        position();
        updateTrack();
    }

    private void position() {
        // Start positions: the logo sits just off the left edge at x = -width, the ball at y =
        // getViewport().d(), and the three buttons at x = getViewport().c(), which are the same
        // end values updateTrack subtracts scale(209) from.
        getMenuLogo().setPosition(-getMenuLogo().getWidth(),
                getGameScreen().scale(142));
        getBallImage().setPosition(getGameScreen().scale(100),
                getViewport().d());
        getWhiteBar().setPosition(getViewport().c(),
                getGameScreen().scale(215));
        getLeaderboardButton().setPosition(getViewport().c(),
                getGameScreen().scale(155));
        getRateButton().setPosition(getViewport().c(),
                getGameScreen().scale(95));
    }

    /**
     * Re-targets tween ends from the current viewport and screen scale. The casts assume the
     * action layout built in the constructor; reordering an action array there would throw
     * ClassCastException here.
     */
    private void updateTrack() {
        ((InterpolateFloatAction) getMenuPanel().getSteps()[1][0])
                .setEnd(getViewport().c() - getGameScreen().scale(209));
        ((InterpolateFloatAction) getShopPanel().getSteps()[1][0])
                .setEnd(getViewport().c() - getGameScreen().scale(209));
        ((InterpolateFloatAction) getHelpPanel().getSteps()[1][0])
                .setEnd(getViewport().c() - getGameScreen().scale(209));
        ((InterpolateFloatAction) getExitPanel().getState()).setEnd(0);
        ((InterpolateFloatAction) getRatePanel().getState()).setEnd(-getViewport().c());
        // A finished slide will not run again to pick up the new end, so its actor is moved
        // straight to it.
        if (getMenuPanel().isDone()) {
            getWhiteBar().setX(getViewport().c() - getGameScreen().scale(209));
        }
        if (getShopPanel().isDone()) {
            getLeaderboardButton().setX(getViewport().c() - getGameScreen().scale(209));
        }
        if (getHelpPanel().isDone()) {
            getRateButton().setX(getViewport().c() - getGameScreen().scale(209));
        }
        // Root x follows the exit phase state: 0 while dragged, minus the camera's c() once
        // dropped, and unchanged otherwise.
        if (isDragged(EXIT_HUD)) {
            getRoot().setX(0);
        } else if (isDropped(EXIT_HUD)) {
            getRoot().setX(-getGameScreen().getCamera().c());
        }
    }

    private void disableStartButton() {
        // onFocusGain and onFocusLoss leave the start button out, so this disabled state is the
        // only touch setting this class gives it.
        getStartButton().setTouchable(Touchable.disabled);
    }

    private void registerListeners() {
        // Tapping the play bar moves both this layer and the ground layer out through EXIT_HUD and
        // brings the episode layer in through PLAY_HUD.
        getWhiteBar().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                                        float x, float y) {
                getGameScreen().getGroundLayer().exit(EXIT_HUD);
                IntroStage.this.exit(EXIT_HUD);
                getGameScreen().getEpisodeLayer().enter(PLAY_HUD);
            }
        });
        getLeaderboardButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                                        float x, float y) {
                // Shows the leaderboard, signing in first when signed out. The button sound comes
                // from GameScreen's shared click listener.
                getGameScreen().getBounceGame().getGame()
                        .getPlatform().showLeaderboard();
            }
        });
        getRateButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                                        float x, float y) {
                // Handled by the platform object; no state of this stage changes.
                getGameScreen().getBounceGame().getGame().getPlatform().rateGame();
            }
        });
    }

    /**
     * Reuses onFocusLoss, so construction and focus loss disable the same five actors.
     */
    private void disableAll() {
        onFocusLoss();
    }

    @Override
    public void act(float delta) {
        // super.act runs the stage's own actions first; then all ten sequences advance by the same
        // delta. When a step starts a sequence listed lower here, such as intro starting menu, the
        // started one is advanced later in the same call.
        super.act(delta);
        getIntroPanel().advance(delta);
        getMenuPanel().advance(delta);
        getShopPanel().advance(delta);
        getHelpPanel().advance(delta);
        getPlayPanel().advance(delta);
        getLeftTab().advance(delta);
        getRightTab().advance(delta);
        getSettingsPanel().advance(delta);
        getExitPanel().advance(delta);
        getRatePanel().advance(delta);
    }

    @Override
    public void onFocusGain() {
        getMenuLogo().setTouchable(Touchable.enabled);
        getBallImage().setTouchable(Touchable.enabled);
        getWhiteBar().setTouchable(Touchable.enabled);
        getLeaderboardButton().setTouchable(Touchable.enabled);
        getRateButton().setTouchable(Touchable.enabled);
    }

    @Override
    public void onFocusLoss() {
        getMenuLogo().setTouchable(Touchable.disabled);
        getBallImage().setTouchable(Touchable.disabled);
        getWhiteBar().setTouchable(Touchable.disabled);
        getLeaderboardButton().setTouchable(Touchable.disabled);
        getRateButton().setTouchable(Touchable.disabled);
    }

    @Override
    public void onPress() {
        // Visibility is set before the base hook runs; onRelease mirrors this by hiding the root
        // first.
        getRoot().setVisible(true);
        super.onPress();
    }

    @Override
    public void onRelease() {
        getRoot().setVisible(false);
        super.onRelease();
    }

    @Override
    public void onUpdate() {
        // The layout refresh comes before the base update, so tween ends match the current
        // viewport.
        updateTrack();
        super.onUpdate();
    }

    @Override
    public boolean isSaved(int previous) {
        // Saved means the same as enabled, which for EXIT_HUD is that the rate slide has finished.
        return isEnabled(previous);
    }

    @Override
    public boolean isReady(int next) {
        // PLAY_HUD is never reported ready from here; EXIT_HUD is ready exactly when
        // isHidden(EXIT_HUD) holds.
        if (next == PLAY_HUD) {
            return false;
        } else if (next == EXIT_HUD) {
            return isHidden(next);
        } else {
            return super.isReady(next);
        }
    }

    @Override
    public boolean isLoaded(int next) {
        return true;
    }

    @Override
    public boolean isHidden(int previous) {
        if (previous == PLAY_HUD) {
            // Play hides once the 0.5s settings delay completes; exit needs this layer's exit
            // tween done, the ground layer dragged and the episode layer locked, all three at
            // once.
            return getSettingsPanel().isDone();
        } else if (previous == EXIT_HUD) {
            return getExitPanel().isDone() && getGameScreen().getGroundLayer()
                    .isDragged(EXIT_HUD) && getGameScreen().getEpisodeLayer().isLocked(PLAY_HUD);
        } else {
            return super.isHidden(previous);
        }
    }

    @Override
    public boolean isDone(int previous) {
        return true;
    }

    @Override
    public boolean isEnabled(int previous) {
        // Enabled for exit only after the root slide started in onTouch has completed.
        if (previous == EXIT_HUD) {
            return getRatePanel().isDone();
        } else {
            return super.isEnabled(previous);
        }
    }

    @Override
    public void onSelect(int next) {
        // Selecting play starts the settings delay that gates isHidden(PLAY_HUD) and starts the
        // ball drop; selecting exit starts the root tween toward 0.
        if (next == PLAY_HUD) {
            getSettingsPanel().start();
            getPlayPanel().start();
        } else if (next == EXIT_HUD) {
            getExitPanel().start();
        }
        super.onSelect(next);
    }

    @Override
    public void onTouch(int next) {
        // Touching exit starts the root slide to -getViewport().c(), which isEnabled(EXIT_HUD)
        // waits on.
        if (next == EXIT_HUD) {
            getRatePanel().start();
        }
        super.onTouch(next);
    }

    @Override
    public void onLeave(int next) {
        // Leaving through exit stops the bounce by resetting all three ball sequences and puts the
        // ball back at its start y, so the next playPanel start drops it from its original height.
        if (next == EXIT_HUD) {
            getRatePanel().reset();
            getPlayPanel().reset();
            getLeftTab().reset();
            getRightTab().reset();
            getBallImage().setY(getViewport().d());
        }
        super.onLeave(next);
    }

    @Override
    public void onLocked(int previous) {
        // Locking after play resets the settings delay and replays the logo tween, and with it the
        // slide chain; locking after exit restarts the ball drop and sets the game back to
        // GamePhase.INTRO.
        if (previous == PLAY_HUD) {
            getSettingsPanel().reset();
            getIntroPanel().start();
        } else if (previous == EXIT_HUD) {
            getExitPanel().reset();
            getPlayPanel().start();
            getGameScreen().getBounceGame().setState(GamePhase.INTRO);
        }
        super.onLocked(previous);
    }

    /**
     * Used by introPanel and by addMainActors; the logo is created once, in the constructor.
     */
    public DisposableTable getMenuLogo() {
        return menuLogo;
    }

    /**
     * Must be called before setStartButton, because the constructor builds the pulse image around
     * getWhiteBar().
     */
    public void setWhiteBar(SkinButton whiteBar) {
        this.whiteBar = whiteBar;
    }

    public void setMenuLogo(DisposableTable menuLogo) {
        this.menuLogo = menuLogo;
    }

    /**
     * Replacing a sequence through a setter changes what every step and hook uses, since they all
     * read it through the getters.
     */
    public void setIntroPanel(ActionSequence introPanel) {
        this.introPanel = introPanel;
    }

    public void setStartButton(PulseImage startButton) {
        this.startButton = startButton;
    }

    public void setLeaderboardButton(SkinButton leaderboardButton) {
        this.leaderboardButton = leaderboardButton;
    }

    public void setBallImage(DisposableTable ballImage) {
        this.ballImage = ballImage;
    }

    public void setRateButton(SkinButton rateButton) {
        this.rateButton = rateButton;
    }

    public void setRatePanel(ActionSequence ratePanel) {
        this.ratePanel = ratePanel;
    }

    public void setPlayPanel(ActionSequence playPanel) {
        this.playPanel = playPanel;
    }

    public void setLeftTab(ActionSequence leftTab) {
        this.leftTab = leftTab;
    }

    public void setRightTab(ActionSequence rightTab) {
        this.rightTab = rightTab;
    }

    public void setMenuPanel(ActionSequence menuPanel) {
        this.menuPanel = menuPanel;
    }

    public void setShopPanel(ActionSequence shopPanel) {
        this.shopPanel = shopPanel;
    }

    public void setHelpPanel(ActionSequence helpPanel) {
        this.helpPanel = helpPanel;
    }

    public void setSettingsPanel(ActionSequence settingsPanel) {
        this.settingsPanel = settingsPanel;
    }

    public void setExitPanel(ActionSequence exitPanel) {
        this.exitPanel = exitPanel;
    }

    public SkinButton getWhiteBar() {
        return whiteBar;
    }

    public PulseImage getStartButton() {
        return startButton;
    }

    public SkinButton getLeaderboardButton() {
        return leaderboardButton;
    }

    public DisposableTable getBallImage() {
        return ballImage;
    }

    public SkinButton getRateButton() {
        return rateButton;
    }

    public ActionSequence getIntroPanel() {
        return introPanel;
    }

    public ActionSequence getPlayPanel() {
        return playPanel;
    }

    public ActionSequence getRatePanel() {
        return ratePanel;
    }

    public ActionSequence getLeftTab() {
        return leftTab;
    }

    public ActionSequence getRightTab() {
        return rightTab;
    }

    public ActionSequence getMenuPanel() {
        return menuPanel;
    }

    public ActionSequence getSettingsPanel() {
        return settingsPanel;
    }

    public ActionSequence getShopPanel() {
        return shopPanel;
    }

    public ActionSequence getHelpPanel() {
        return helpPanel;
    }

    public ActionSequence getExitPanel() {
        return exitPanel;
    }

    /**
     * Sequences driving the actors: intro moves the logo; play, leftTab and rightTab the ball;
     * menu, shop and help the three buttons; settings, exit and rate the root group.
     */
    private ActionSequence leftTab, rightTab, menuPanel, settingsPanel,
            shopPanel, helpPanel, exitPanel;
    private DisposableTable menuLogo, ballImage;
    private SkinButton whiteBar;
    private PulseImage startButton;
    private SkinButton leaderboardButton, rateButton;
    private ActionSequence introPanel, playPanel, ratePanel;
}
