/*
 * A screen layer for episode selection, holding a back button, two buttons that clear or
 * revalidate all scores, previous and next paging buttons, and an EpisodeList. Selecting the layer
 * from direction 0 or 2 starts a root tween toward 0, and touching it starts the matching out
 * tween. The transition queries isHidden, isEnabled and isSaved then wait on those tweens and, for
 * isHidden, on the states of the ground, intro and menu layers. onEnter starts five button tweens,
 * each a 0.5 s delay and then 0.25 s of interpolation. act advances all nine sequences each frame,
 * and once the five button tweens are done it resets them and restores the input that resetState
 * turned off. layoutBottom uses the viewport, so onUpdate re-runs it and it re-targets both out
 * tweens.
 */
package com.beltebex.bounce.episode;

import com.badlogic.gdx.math.f;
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
import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatReverseAction;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;

public class EpisodeStage extends ScreenLayer {

    private SkinButton beginButton;
    private SkinButton stageButton1;
    private SkinButton stageButton2;
    private SkinButton stageButton3;
    private SkinButton stageButton4;
    /**
     * tweenA, tweenB and tweenC drive the back button, stageButton1 and stageButton2, with reverse
     * interpolation values of scale(67), scale(67) and scale(121).
     */
    private ActionSequence tweenA;
    private ActionSequence tweenB;
    private ActionSequence tweenC;
    /**
     * tweenLeftIn and tweenLeftOut drive the previous and next buttons (stageButton3 and
     * stageButton4), both with scale(175); they are not root tweens.
     */
    private ActionSequence tweenLeftIn;
    private ActionSequence tweenLeftOut;
    /**
     * The four root tweens last 0.5 s each. Both in tweens go to 0, tweenRightOut goes to
     * getViewport().c() and tweenTopOut to its negative; layoutBottom refreshes both out ends.
     */
    private ActionSequence tweenRightIn;
    private ActionSequence tweenRightOut;
    private ActionSequence tweenTopIn;
    private ActionSequence tweenTopOut;
    private EpisodeList episodeList;

    /**
     * Buttons and the list must exist before the tweens that reference them and before layout
     * reads their sizes. resetState runs last so the layer starts with input off.
     */
    public EpisodeStage(final GameScreen context) {
        super(context, 4, context.getCamera(), context.getBounceGame()
                .getGame().getBatch());

        setGameScreen(context);

        setBeginButton(new SnapDragWidget(context.getBounceGame()
                .getGame().getLevelManager().skin, "buttonStageEpisodeBack",
                -8, -8, 0.05f, f.a));

        setStageButton1(new SnapDragWidget(context.getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageEpisodeRestore", -8,
                -8, 0.05f, f.a));

        setStageButton2(new SnapDragWidget(context.getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageEpisodeUnlock", -8,
                -8, 0.05f, f.a));

        setStageButton3(new SnapDragWidget(context.getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageEpisodeSelectPrevious",
                -8, -8, 0.05f, f.a));

        setStageButton4(new SnapDragWidget(context.getBounceGame().getGame()
                .getLevelManager().skin, "buttonStageEpisodeSelectNext", -8,
                -8, 0.05f, f.a));

        // Built from getGameScreen(), so setGameScreen must already have run.
        setEpisodeList(new EpisodeList(this.getGameScreen()));

        setTweenA(new ActionSequence(getBeginButton(),
                new Action[][] {
                        new Action[] { new DelayAction(0.5f) },
                        new Action[] { new InterpolateFloatReverseAction(
                                context.scale(67), 0.25f, false,
                                f.P) } }));

        setTweenB(new ActionSequence(getStageButton1(),
                new Action[][] {
                        new Action[] { new DelayAction(0.5f) },
                        new Action[] { new InterpolateFloatReverseAction(
                                context.scale(67), 0.25f, false,
                                f.P) } }));

        setTweenC(new ActionSequence(getStageButton2(),
                new Action[][] {
                        new Action[] { new DelayAction(0.5f) },
                        new Action[] { new InterpolateFloatReverseAction(
                                context.scale(121), 0.25f, false,
                                f.P) } }));

        setTweenLeftIn(new ActionSequence(getStageButton3(),
                new Action[][] {
                        new Action[] { new DelayAction(0.5f) },
                        new Action[] { new InterpolateFloatReverseAction(
                                context.scale(175), 0.25f, false,
                                f.P) } }));

        setTweenLeftOut(new ActionSequence(getStageButton4(),
                new Action[][] {
                        new Action[] { new DelayAction(0.5f) },
                        new Action[] { new InterpolateFloatReverseAction(
                                context.scale(175), 0.25f, false,
                                f.P) } }));

        setTweenRightIn(new ActionSequence(getRoot(),
                new InterpolateFloatAction(0, 0.5f)));

        // The viewport value captured here is replaced in layoutBottom whenever the layout is
        // re-run.
        setTweenRightOut(new ActionSequence(getRoot(),
                new InterpolateFloatAction(getViewport().c(), 0.5f)));

        setTweenTopIn(new ActionSequence(getRoot(),
                new InterpolateFloatAction(0, 0.5f)));

        setTweenTopOut(new ActionSequence(getRoot(),
                new InterpolateFloatAction(-getViewport().c(), 0.5f)));

        addActorListeners();

        // layout actors
        layoutActors();

        // init extra
        initExtra();

        // attach click listeners
        attachClickListeners();

        // reset state
        resetState();
    }

    /**
     * Adds the six actors to the stage. No listeners are attached here; attachClickListeners does
     * that.
     */
    private void addActorListeners() {
        addActor(getBeginButton());
        addActor(getStageButton1());
        addActor(getStageButton2());
        addActor(getStageButton3());
        addActor(getStageButton4());
        addActor(getEpisodeList());
    }

    private void layoutActors() {
        // layout top
        layoutTop();

        // layout bottom
        layoutBottom();
    }

    /**
     * Every button value here uses the same expression that onExit restores, so each exit puts the
     * buttons back where they were laid out before the entry tweens run again. For example,
     * stageButton2 gets scale(121) - scale(175) - stageButton4.p().
     */
    private void layoutTop() {

        getBeginButton().a(
                getGameScreen().scale(27),
                getGameScreen().scale(67) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton1().c(
                getGameScreen().scale(67) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton2().c(
                getGameScreen().scale(121) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton3().a(getGameScreen().scale(27),
                -getStageButton4().p());
        getStageButton4().c(-getStageButton4().p());
        getEpisodeList().e(getViewport().d());

        ActorUtils.centerVertically(getEpisodeList(), getGameScreen().scale(40), getViewport()
                .d() - getGameScreen().scale(40));

        // Starts the root at getViewport().c(), the same value layoutBottom uses when direction 0
        // is dropped.
        getRoot().b(getViewport().c());
    }

    /**
     * Re-run from onUpdate. The casts assume each out sequence's state is the
     * InterpolateFloatAction it was built with, so a resize moves where the out tweens end.
     */
    private void layoutBottom() {

        getStageButton1().b(getViewport().c() - getGameScreen().scale(71));
        getStageButton2().b(getViewport().c() - getGameScreen().scale(71));
        getStageButton4().b(getViewport().c() - getGameScreen().scale(71));

        getEpisodeList().d(getViewport().c());

        ActorUtils.centerHorizontally(getEpisodeList(), 0, getViewport().c());

        ((InterpolateFloatAction) getTweenRightOut().getState())
                .setEnd(getViewport().c());

        ((InterpolateFloatAction) getTweenTopOut().getState())
                .setEnd(-getViewport().c());

        // place the root according to the running transition
        if (isDragged(0)) {
            // Keeps the root in step with any running transition. Dragged in direction 0 or 2
            // gives 0, dropped in 0 gives c(), dropped in 2 gives -c(). With no such transition
            // the root is left unchanged.
            getRoot().b(0);
        } else if (isDropped(0)) {
            getRoot().b(getViewport().c());
        } else if (isDragged(2)) {
            getRoot().b(0);
        } else if (isDropped(2)) {
            getRoot().b(-getViewport().c());
        }
    }

    private void initExtra() {
    }

    /**
     * stageButton2 clears every score and stageButton1 revalidates every score. Both then refresh
     * the list so each row button's locked flag is re-read from progress.
     */
    private void attachClickListeners() {

        // Back shows the ground and intro layers from direction 1, then hides this layer
        // toward direction 0.
        getBeginButton().a(new ClickListener() {

            @Override
            public void b(InputEvent unnamed, float x, float y) {

                getGameScreen().getGroundLayer().enter(1);

                getGameScreen().getIntroLayer()
                        .enter(1);

                // hide stage selection
                EpisodeStage.this.exit(0);
            }
        });

        getStageButton2().a(new ClickListener() {

            @Override
            public void b(InputEvent unnamed, float x, float y) {
                // clearAll changes the progress shared with EpisodeList, so refreshPage must
                // follow or the buttons keep stale flags.
                getGameScreen().getBounceGame().getGame().getProgress()
                        .getScores().clearAll();

                getEpisodeList().refreshPage();
            }
        });

        getStageButton1().a(new ClickListener() {

            @Override
            public void b(InputEvent unnamed, float x, float y) {
                getGameScreen().getBounceGame().getGame().getProgress()
                        .getScores().revalidateAll();

                getEpisodeList().refreshPage();
            }
        });

        getStageButton3().a(new ClickListener() {

            @Override
            public void b(InputEvent unnamed, float x, float y) {
                // Does nothing visible on the first page; showNextPage likewise stops once no
                // further item exists.
                getEpisodeList().showPreviousPage();
            }
        });

        getStageButton4().a(new ClickListener() {

            @Override
            public void b(InputEvent unnamed, float x, float y) {
                getEpisodeList().showNextPage();
            }
        });
    }

    /**
     * Input stays off until act sees every entry tween done.
     */
    private void resetState() {
        onFocusLoss();
    }

    @Override
    public void onSelect(int direction) {

        // Both handled directions start their in tween and refresh the list, so the visible page
        // matches current progress. Any other direction goes straight to super.
        if (direction == 0) {

            ActionSequence seq = getTweenRightIn();
            seq.start();

            // update episode layout
            getEpisodeList().refreshPage();

        } else if (direction == 2) {

            ActionSequence seq = getTweenTopIn();
            seq.start();

            // update episode layout
            getEpisodeList().refreshPage();
        }

        super.onSelect(direction);
    }

    @Override
    public void onTouch(int direction) {

        // Starts the out tween that isEnabled and isSaved then wait on for the same direction.
        if (direction == 0) {

            ActionSequence seq = getTweenRightOut();
            seq.start();

        } else if (direction == 2) {

            ActionSequence seq = getTweenTopOut();
            seq.start();
        }

        super.onTouch(direction);
    }

    /**
     * Direction 0 is finished only once the ground and intro layers are both hidden to 1.
     * Direction 2 also needs the ground layer showing from 2 and the menu hidden to 1.
     */
    @Override
    public boolean isHidden(int direction) {

        if (direction == 0) {

            // Besides the layer states, both branches also wait for this layer's own in tween to
            // finish. Any other direction is answered by super.
            return getTweenRightIn().isDone() &&
                    getGameScreen().getGroundLayer().isLocked(1) &&
                    getGameScreen().getIntroLayer()
                            .isLocked(1);

        } else if (direction == 2) {

            return getTweenTopIn().isDone() &&
                    getGameScreen().getGroundLayer().isDragged(2) &&
                    getGameScreen().getMenuLayer().isLocked(1);
        }

        return super.isHidden(direction);
    }

    @Override
    public boolean isEnabled(int direction) {

        // For direction 0 or 2 the answer is only whether that direction's out tween is done;
        // other directions defer to super.
        ActionSequence seq = null;

        if (direction == 0) {
            seq = getTweenRightOut();
        } else if (direction == 2) {
            seq = getTweenTopOut();
        } else {
            return super.isEnabled(direction);
        }

        return seq.isDone();
    }

    @Override
    public void onLocked(int direction) {

        if (direction == 0) {

            // Resets the in tween that isHidden was waiting on and sets the game state to EPISODE.
            // Direction 2 does the same with tweenTopIn.
            ActionSequence seq = getTweenRightIn();
            seq.reset();

            getGameScreen().getBounceGame().setState(GamePhase.EPISODE);

        } else if (direction == 2) {

            ActionSequence seq = getTweenTopIn();
            seq.reset();

            getGameScreen().getBounceGame().setState(GamePhase.EPISODE);
        }

        super.onLocked(direction);
    }

    @Override
    public void onLeave(int direction) {

        if (direction == 0) {

            // Resets the out tween that isEnabled waited on, for the matching direction only.
            ActionSequence seq = getTweenRightOut();
            seq.reset();

        } else if (direction == 2) {

            ActionSequence seq = getTweenTopOut();
            seq.reset();
        }

        super.onLeave(direction);
    }

    @Override
    public boolean isLoaded(int direction) {
        // Fixed answers: isLoaded and isDone return true for every direction, isReady returns
        // false, and isSaved mirrors isEnabled.
        return true;
    }

    @Override
    public boolean isSaved(int direction) {
        return isEnabled(direction);
    }

    @Override
    public boolean isReady(int direction) {
        return false;
    }

    @Override
    public boolean isDone(int direction) {
        return true;
    }

    /**
     * Starts the five button tweens together. act re-enables the buttons once all five are
     * done.
     */
    @Override
    public void onEnter() {

        // All five start in the same call, so act sees them finish together after 0.75 s and only
        // then restores input.
        getTweenA().start();

        getTweenB().start();

        getTweenC().start();

        getTweenLeftIn().start();

        getTweenLeftOut().start();
    }

    @Override
    public void onExit() {

        // Puts the five buttons back at their layout values and resets their tweens, so the next
        // onEnter starts from the same place.
        getBeginButton().c(
                getGameScreen().scale(67) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton1().c(
                getGameScreen().scale(67) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton2().c(
                getGameScreen().scale(121) - getGameScreen().scale(175)
                        - getStageButton4().p());
        getStageButton3().c(-getStageButton4().p());
        getStageButton4().c(-getStageButton4().p());

        getTweenA().reset();

        getTweenB().reset();

        getTweenC().reset();

        getTweenLeftIn().reset();

        getTweenLeftOut().reset();
    }

    @Override
    public void onFocusGain() {
        // Called by act after the button tweens finish. It enables the back button and every list
        // item, though not the four other buttons.
        getBeginButton().setTouchable(Touchable.enabled);
        getEpisodeList().enableItems();
    }

    @Override
    public void onFocusLoss() {
        // Disables the back button and every list item; resetState uses this so input stays off
        // until the entry tweens complete.
        getBeginButton().setTouchable(Touchable.disabled);
        getEpisodeList().disableItems();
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

        // Every sequence gets the same delta each frame, including those not started.
        super.act(delta);

        getTweenA().advance(delta);
        getTweenB().advance(delta);
        getTweenC().advance(delta);
        getTweenLeftIn().advance(delta);
        getTweenLeftOut().advance(delta);
        getTweenRightIn().advance(delta);
        getTweenRightOut().advance(delta);
        getTweenTopIn().advance(delta);
        getTweenTopOut().advance(delta);

        // The only call to onFocusGain in this class. The five tweens are reset before it, so they
        // must all be restarted by onEnter before this block runs again.
        if (getTweenA().isDone() && getTweenB().isDone()
                && getTweenC().isDone()
                && getTweenLeftIn().isDone()
                && getTweenLeftOut().isDone()) {

            getTweenA().reset();

            getTweenB().reset();

            getTweenC().reset();

            getTweenLeftIn().reset();

            getTweenLeftOut().reset();

            onFocusGain();
        }
    }

    public SkinButton getBeginButton() {
        return beginButton;
    }

    public SkinButton getStageButton1() {
        return stageButton1;
    }

    public SkinButton getStageButton2() {
        return stageButton2;
    }

    public SkinButton getStageButton3() {
        return stageButton3;
    }

    public SkinButton getStageButton4() {
        return stageButton4;
    }

    public EpisodeList getEpisodeList() {
        return episodeList;
    }

    public ActionSequence getTweenA() {
        return tweenA;
    }

    public ActionSequence getTweenB() {
        return tweenB;
    }

    public ActionSequence getTweenC() {
        return tweenC;
    }

    public ActionSequence getTweenLeftIn() {
        return tweenLeftIn;
    }

    public ActionSequence getTweenLeftOut() {
        return tweenLeftOut;
    }

    public ActionSequence getTweenRightIn() {
        return tweenRightIn;
    }

    public ActionSequence getTweenRightOut() {
        return tweenRightOut;
    }

    public ActionSequence getTweenTopIn() {
        return tweenTopIn;
    }

    public ActionSequence getTweenTopOut() {
        return tweenTopOut;
    }

    public void setBeginButton(SkinButton b) {
        this.beginButton = b;
    }

    public void setEpisodeList(EpisodeList e) {
        this.episodeList = e;
    }

    public void setStageButton1(SkinButton b) {
        this.stageButton1 = b;
    }

    public void setStageButton2(SkinButton b) {
        this.stageButton2 = b;
    }

    public void setStageButton3(SkinButton b) {
        this.stageButton3 = b;
    }

    public void setStageButton4(SkinButton b) {
        this.stageButton4 = b;
    }

    public void setTweenA(ActionSequence a) {
        this.tweenA = a;
    }

    public void setTweenB(ActionSequence a) {
        this.tweenB = a;
    }

    public void setTweenC(ActionSequence a) {
        this.tweenC = a;
    }

    public void setTweenLeftIn(ActionSequence a) {
        this.tweenLeftIn = a;
    }

    public void setTweenLeftOut(ActionSequence a) {
        this.tweenLeftOut = a;
    }

    public void setTweenRightIn(ActionSequence a) {
        this.tweenRightIn = a;
    }

    public void setTweenRightOut(ActionSequence a) {
        this.tweenRightOut = a;
    }

    public void setTweenTopIn(ActionSequence a) {
        this.tweenTopIn = a;
    }

    public void setTweenTopOut(ActionSequence a) {
        this.tweenTopOut = a;
    }

    @Override
    public void onUpdate() {

        // Calls the list's empty onHide, then re-runs layoutBottom so sizes, root placement and
        // out tween ends follow the current viewport, then defers to super.
        getEpisodeList().onHide();

        layoutBottom();

        super.onUpdate();
    }
}
