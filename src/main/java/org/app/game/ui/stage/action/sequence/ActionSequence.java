/*
 * Runs actions on one actor, either as a single state action or as an ordered list of steps, where
 * each step is a group of actions handed to the actor together. start hands over the state action
 * and the first step. act then calls the actor's a with the frame delta and checks progress
 * through advance, which runs the step's hook and moves on once the step's first action returns
 * null from c. reset passes every action to the actor's b and clears started, and applyProperties
 * copies chosen properties from the target snapshot back onto the actor.
 */
package org.app.game.ui.stage.action.sequence;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.a.a.scene.util.ActorUtils;

public class ActionSequence {

    protected Actor actor;
    /**
     * Set by the first constructor; the step constructors leave it null.
     */
    protected Action state;
    /**
     * The outer index is the step and the inner array holds that step's actions; each step needs
     * at least one action, because advance checks only element 0.
     */
    protected Action[][] steps;
    /**
     * The hook at position i runs when step i completes; a shorter array or a null entry means
     * that step has no hook.
     */
    protected Step[] hooks;
    /**
     * Built by ActorUtils.copyAttributes from the actor at construction; applyProperties reads
     * from it.
     */
    protected Actor target;
    protected boolean started;
    protected int index;

    public ActionSequence(Actor actor, Action state) {
        setActor(actor);
        setState(state);
        setSteps(null);
        setHooks(null);
        setTarget(ActorUtils.copyAttributes(actor));
        setStarted(false);
        setIndex(0);
    }

    public ActionSequence(Actor actor, Action[][] steps, Step[] hooks) {
        setActor(actor);
        setState(null);
        setSteps(steps);
        setHooks(hooks);
        setTarget(ActorUtils.copyAttributes(actor));
        setStarted(false);
        setIndex(0);
    }

    /**
     * The empty hook array lets advance's length check find no hooks.
     */
    public ActionSequence(Actor actor, Action[][] steps) {
        this(actor, steps, new Step[0]);
    }

    public Actor getActor() {
        return actor;
    }

    // Once the first action of the current step has finished, runs the step's hook and queues the next step.
    public void advance(float delta) {
        // Started is set by start and cleared by reset, so steps only advance between those two
        // calls.
        if (isStarted() && getSteps() != null && getIndex() < getSteps().length) {
            Action[] _actions = getSteps()[getIndex()];

            // Only element 0 is tested, so the step's other actions do not hold back the move to
            // the next step.
            if (_actions[0].c() == null) {
                if (getIndex() < getHooks().length && getHooks()[getIndex()] != null) {
                    getHooks()[getIndex()].execute();
                }

                // At most one step completes per call, so three steps need at least three advance
                // calls after start; index 3 then stops further work and makes isDone true.
                setIndex(getIndex() + 1);
                // After the last step nothing is handed over and index stays equal to
                // steps.length.
                if (getIndex() < getSteps().length) {
                    for (int i = 0; i < getSteps()[getIndex()].length; i++) {
                        getActor().a(getSteps()[getIndex()][i]);
                    }
                }
            }
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setState(Action state) {
        this.state = state;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setHooks(Step[] hooks) {
        this.hooks = hooks;
    }

    public void applyProperties(ActorProperty... props) {
        // reset runs first, so every action is removed and started is false before properties are
        // copied.
        reset();
        for (int i = 0; i < props.length; i++) {
            // Values flow from the snapshot into the actor, because copyProperty writes into its
            // first argument using values read from its second.
            ActorProperty.copyProperty(getActor(), getTarget(), props[i]);
        }
    }

    public void setSteps(Action[][] steps) {
        this.steps = steps;
    }

    public Action getState() {
        return state;
    }

    public void act(float delta) {
        // The actor's a runs before advance, so the step check sees this frame's call.
        getActor().a(delta);
        advance(delta);
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    public Action[][] getSteps() {
        return steps;
    }

    public Step[] getHooks() {
        return hooks;
    }

    public Actor getTarget() {
        return target;
    }

    public boolean isStarted() {
        return started;
    }

    public int getIndex() {
        return index;
    }

    public boolean isDone() {
        Action[][] steps = getSteps();
        if (steps == null) {
            // In single-action mode, the sequence is done once it has started and the state
            // action's c returns null.
            return isStarted() && getState().c() == null;
        }
        // An unstarted sequence is never done, even at the last index.
        return isStarted() && getIndex() == getSteps().length;
    }

    public void start() {
        // The started guard stops a second start from adding the same actions twice before a
        // reset.
        if (!isStarted()) {
            if (getState() != null) {
                getActor().a(getState());
            }

            if (getSteps() != null) {
                // Index returns to 0 so the first step is handed over even if setIndex moved it;
                // steps must hold at least one step, since element 0 is read.
                setIndex(0);
                for (int i = 0; i < getSteps()[getIndex()].length; i++) {
                    getActor().a(getSteps()[getIndex()][i]);
                }
            }

            setStarted(true);
        }
    }

    public void reset() {
        if (getState() != null) {
            getActor().b(getState());
            getState().b();
        }

        if (getSteps() != null) {
            setIndex(0);
            // Every step is processed regardless of index, so the result does not depend on how
            // far the sequence got.
            for (int i = 0; i < getSteps().length; i++) {
                for (int ii = 0; ii < getSteps()[i].length; ii++) {
                    getActor().b(getSteps()[i][ii]);
                    getSteps()[i][ii].b();
                }
            }
        }

        setStarted(false);
    }
}
