/*
 * Runs the ground strip and a curtain as one ScreenLayer of the game screen, animating them with
 * seven ActionSequence objects built once in the constructor. The base class's lifecycle hooks
 * pick a sequence by reason number to start, rewind or poll, while act advances all seven every
 * frame. The root movement targets depend on the screen zoom, so onUpdate rebuilds the ground and
 * rewrites those targets. Releasing reason 3 hands control to the play layer and switches the game
 * phase to PLAY.
 */
package com.beltebex.bounce.screen.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.ScreenLayer;
import org.albedor.core.graphics.ColorUtil;
import org.albedor.core.math.number.IntMath;
import org.albedor.core.math.layout.AlignmentUtil;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.widget.AlphaTween;
import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatReverseAction;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.sequence.Step;

/**
 * Drives the ground strip and a fade curtain through numbered steps. Each step reason maps to
 * fixed sequences: select/lock 0→bar1, 1→bar2, 2→bar4, 3→bar6; touch/leave 1→bar3, 2→bar5, 3→bar7.
 * Any change must stay consistent across all of those overrides.
 */
public class GroundLayer extends ScreenLayer
{
    private GroundGroup ground;
    private DisposableTable curtain;

    private ActionSequence bar1;
    private ActionSequence bar2;
    private ActionSequence bar3;
    private ActionSequence bar4;
    private ActionSequence bar5;
    private ActionSequence bar6;
    private ActionSequence bar7;

    /**
     * The bars must exist before resetAndUpdate, because updateSprites casts the states of bar2 to
     * bar5; initState comes last so enter(0) runs on a fully built layer.
     */
    public GroundLayer(final com.beltebex.bounce.screen.GameScreen game)
    {
        super(game, GamePhase.count(), game.getCamera(), game
                .getBounceGame().getGame().getBatch());

        setGround(new GroundGroup(this));
        setCurtain(new DisposableTable(getGameScreen().getBounceGame().getGame().getLevelManager().skin
                .a("white")));

        // bar1 is the only sequence on the ground group itself, and the only one built in two
        // stages: a delay, then a reverse interpolation.
        setBar1(new ActionSequence(getGround(),
                new Action[][] {new Action[] {new DelayAction(0.5f)},
                        new Action[] {new InterpolateFloatReverseAction(0, 0.25f,
                                false, f.a)}}, new Step[0]));

        // bar2 to bar5 move the root to offsets in whole zooms: 0, minus one zoom for bar3 and
        // bar4, and minus two for bar5. With a zoom of 480 these are 0, -480, -480 and -960.
        setBar2(new ActionSequence(getRoot(),
                new InterpolateFloatAction(0, 0.5f)));

        setBar3(new ActionSequence(getRoot(),
                new InterpolateFloatAction(-getGameScreen().getZoom(), 0.5f)));

        setBar4(new ActionSequence(getRoot(),
                new InterpolateFloatAction(-getGameScreen().getZoom(), 0.5f)));

        setBar5(new ActionSequence(getRoot(),
                new InterpolateFloatAction(-2*getGameScreen().getZoom(), 0.5f)));

        // bar6 and bar7 act on the curtain set up in setupCurtain rather than on the root, so they
        // tween it instead of moving the strip.
        setBar6(new ActionSequence(getCurtain(), new AlphaTween(0.0f, 0.25f)));

        setBar7(new ActionSequence(getCurtain(), new AlphaTween(1.0f, 0.5f)));

        addActors();
        resetAndUpdate();
        setupCurtain();
        setupEmpty();
        initState();
    }

    /**
     * Only the constructor reaches this, through resetAndUpdate; onUpdate calls updateSprites
     * alone, so these starting values are not reapplied later.
     */
    private void resetPositions()
    {
        getGround().c(getGameScreen().scale(-40.0f));
        getCurtain().c(0.0f);
    }

    private void updateSprites()
    {
        getGround().b(
                AlignmentUtil.midpoint(0.0f,
                        IntMath.ceilToMultiple(getViewport().c(),
                                getGameScreen().scale(40.0f)), getViewport().c()));
        // From here on everything follows the current zoom. The curtain's b() gets two zooms, and
        // the end targets of bar2 to bar5 are rewritten, each state cast back to the
        // InterpolateFloatAction it was built with. The root is then placed with those same
        // numbers, so a zoom change lands it where the finished step would have. With a zoom of
        // 480 and isDropped(2) true, the root goes to -960; when no check matches it stays where
        // it is.
        getCurtain().b(2 * getGameScreen().getZoom());
        getCurtain().c(getViewport().c(), getViewport().d());

        ((InterpolateFloatAction) getBar2().getState()).setEnd(0.0f);
        ((InterpolateFloatAction) getBar3().getState())
                .setEnd(-getGameScreen().getZoom());
        ((InterpolateFloatAction) getBar4().getState())
                .setEnd(-getGameScreen().getZoom());
        ((InterpolateFloatAction) getBar5().getState())
                .setEnd(-2 * getGameScreen().getZoom());

        // Place the root group at the offset of the current step
        if (isDragged(1))
        {
            getRoot().b(0.0f);
        }
        else if (isDropped(1) || isDragged(2))
        {
            getRoot().b(-getGameScreen().getZoom());
        }
        else if (isDropped(2))
        {
            getRoot().b(-2 * getGameScreen().getZoom());
        }

    }

    private void setupCurtain()
    {
        getCurtain().a(Color.BLACK);
        // The curtain starts fully transparent and never takes touches, so it cannot swallow input
        // meant for other actors.
        ColorUtil.setAlpha(getCurtain().A(), 0.0f);
        getCurtain().setTouchable(Touchable.disabled);
    }

    private void setupEmpty()
    {
    }

    private void initState()
    {
        enter(0);
    }

    private void addActors()
    {
        addActor(getGround());
        addActor(getCurtain());
    }

    private void resetAndUpdate()
    {
        resetPositions();
        updateSprites();
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        // All seven are advanced every frame after the base class acts, whether or not they were
        // started.
        getBar1().advance(delta);
        getBar2().advance(delta);
        getBar3().advance(delta);
        getBar4().advance(delta);
        getBar5().advance(delta);
        getBar6().advance(delta);
        getBar7().advance(delta);
    }

    public void setGround(GroundGroup ground)
    {
        this.ground = ground;
    }

    public void setCurtain(DisposableTable curtain)
    {
        this.curtain = curtain;
    }

    public void setBar1(ActionSequence bar1)
    {
        this.bar1 = bar1;
    }

    public void setBar2(ActionSequence bar2)
    {
        this.bar2 = bar2;
    }

    @Override
    public void onSelect(int reason)
    {
        // Each reason starts its bar before the base handler runs; any other reason reaches only
        // the base.
        if(reason == 0)
            getBar1().start();
        else if(reason == 1)
            getBar2().start();
        else if(reason == 2)
            getBar4().start();
        else if(reason == 3)
            getBar6().start();

        super.onSelect(reason);
    }

    public void setBar3(ActionSequence bar3)
    {
        this.bar3 = bar3;
    }

    public void setBar4(ActionSequence bar4)
    {
        this.bar4 = bar4;
    }

    @Override
    public void onTouch(int reason)
    {
        // Reason 0 has no sequence here and goes straight to the base handler.
        if(reason == 1)
            getBar3().start();
        else if(reason == 2)
            getBar5().start();
        else if(reason == 3)
            getBar7().start();

        super.onTouch(reason);
    }

    public void setBar5(ActionSequence bar5)
    {
        this.bar5 = bar5;
    }

    public void setBar6(ActionSequence bar6)
    {
        this.bar6 = bar6;
    }

    @Override
    public boolean isHidden(int reason)
    {
        // A step reports done once its sequence finishes; reasons outside 0 to 3 fall back to the
        // base answer.
        if(reason == 0)
            return getBar1().isDone();
        else if(reason == 1)
            return getBar2().isDone();
        else if(reason == 2)
            return getBar4().isDone();
        else if(reason == 3)
            return getBar6().isDone();
        return super.isHidden(reason);
    }

    public void setBar7(ActionSequence bar7)
    {
        this.bar7 = bar7;
    }

    @Override
    public boolean isEnabled(int reason)
    {
		// Same pattern for bar3, bar5 and bar7; reason 0 uses the base answer.
		if (reason == 1)
			return getBar3().isDone();
		else if (reason == 2)
			return getBar5().isDone();
		else if (reason == 3)
			return getBar7().isDone();
		return super.isEnabled(reason);
    }

    @Override
    public void onLocked(int reason)
    {
        // Each rewind matches the bar that onSelect starts for the same reason.
        if(reason == 0)
        {
            // Besides rewinding bar1, locking step 0 sends the intro layer back to its step 0.
            getBar1().reset();
            getGameScreen().getIntroLayer().enter(0);
        }
        else if(reason == 1)
            getBar2().reset();
        else if(reason == 2)
            getBar4().reset();
        else if(reason == 3)
            getBar6().reset();

        super.onLocked(reason);
    }

    @Override
    public void onLeave(int reason)
    {
		// Rewinds the same bars that onTouch starts, reason by reason.
		if (reason == 1)
			getBar3().reset();
		else if (reason == 2)
			getBar5().reset();
		else if (reason == 3)
			getBar7().reset();
		super.onLeave(reason);
    }

    @Override
    public boolean isLoaded(int reason)
    {
        // No reason waits on loading in this layer.
        return true;
    }

    @Override
    public boolean isSaved(int reason)
    {
        // For reasons 1 to 3, saving therefore tracks the finish of bar3, bar5 and bar7.
        return isEnabled(reason);
    }

    @Override
    public void onPressHook(int reason)
    {
        // The true passed to the root's a() here is undone by a(false) in onReleaseHook for the
        // same reason.
        if(reason == 3)
            getRoot().a(true);
        super.onPressHook(reason);
    }

    @Override
    public void onReleaseHook(int reason)
    {
        // Last step released: hand over to the play layer
        if (reason == 3)
        {
            getRoot().a(false);
            getGameScreen().getPlayLayer().enter(2);
            getGameScreen().getBounceGame().setState(GamePhase.PLAY);
        }
          
        super.onReleaseHook(reason);
    }

    public GroundGroup getGround()
    {
        return ground;
    }

    public DisposableTable getCurtain()
    {
        return curtain;
    }

    public ActionSequence getBar1()
    {
        return bar1;
    }

    public ActionSequence getBar2()
    {
        return bar2;
    }

    public ActionSequence getBar3()
    {
        return bar3;
    }

    public ActionSequence getBar4()
    {
        return bar4;
    }

    public ActionSequence getBar5()
    {
        return bar5;
    }

    public ActionSequence getBar6()
    {
        return bar6;
    }

    public ActionSequence getBar7()
    {
        return bar7;
    }

    @Override
    public void onUpdate()
    {
        // The ground is rebuilt first so its block count reflects the current viewport and zoom;
        // updateSprites then realigns it and refreshes the zoom-based targets before the base
        // update.
        getGround().buildGround();
        updateSprites();
        super.onUpdate();
    }
}
