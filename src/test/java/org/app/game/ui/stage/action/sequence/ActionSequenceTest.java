/*
 * Checks that ActionSequence runs its action groups one after another and calls each group's Step
 * as that group ends: first a 0.25 delay, then a move to 50 over 0.5, with the log recording
 * actor.m() at each Step.
 */
package org.app.game.ui.stage.action.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.junit.Test;

public class ActionSequenceTest {

    @Test
    public void runsEachStepAfterThePreviousOneEndsAndItsHook() {
        Actor actor = new Actor();
        List<String> log = new ArrayList<>();
        ActionSequence sequence = new ActionSequence(actor,
                new Action[][] {{new DelayAction(0.25f)}, {new InterpolateFloatAction(50, 0.5f)}},
                new Step[] {() -> log.add("delay x=" + actor.m()), () -> log.add("move x=" + actor.m())});
        sequence.start();

        // Two steps of 0.125 complete the 0.25 delay, so the delay's Step runs while the actor is
        // still at 0.
        sequence.act(0.125f);
        sequence.act(0.125f);
        assertEquals(Arrays.asList("delay x=0.0"), log);
        assertFalse(sequence.isDone());

        // 0.25 into the 0.5 move gives half of 50, which is 25.
        sequence.act(0.25f);
        assertEquals(25f, actor.m(), 0f);
        // A further 0.25 ends the move at 50, runs its Step and finishes the sequence.
        sequence.act(0.25f);
        assertEquals(Arrays.asList("delay x=0.0", "move x=50.0"), log);
        assertTrue(sequence.isDone());
    }
}
