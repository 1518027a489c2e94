/*
 * Checks that IndexedStateStage, with a single state at index 0, runs the show hooks on enter(0)
 * and the hide hooks on exit(0). Each phase ends only after its ActionSequence reports isDone. The
 * order of entries in hooks, read after successive layer.a(0.25f) calls, shows when each hook ran
 * and the value of panel.m() at the end of each phase.
 */
package org.app.game.ui.stage;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.a.a.util.geom.Size;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.tween.InterpolateFloatAction;
import org.junit.Test;

public class IndexedStateStageTest {

    /** A layer whose state 0 shows a panel by sliding it to x 100 and hides it by sliding it back. */
    static class Layer extends IndexedStateStage {
        final Actor panel = new Actor();
        /**
         * Both sequences act on the same panel: show takes it to 100 and hide takes it back to 0,
         * each over 0.5.
         */
        final ActionSequence show = new ActionSequence(panel, new InterpolateFloatAction(100, 0.5f));
        final ActionSequence hide = new ActionSequence(panel, new InterpolateFloatAction(0, 0.5f));
        /**
         * Keeps the hook calls in order. The end entries include panel.m(), so the test can see
         * where the panel stood when each phase ended.
         */
        final List<String> hooks = new ArrayList<>();

        Layer() {
            super(1, new Size(800, 480), new com.badlogic.gdx.graphics.g2d.SpriteBatch());
            addActor(panel);
        }

        @Override
        public void onSelect(int index) {
            hooks.add("beginShow");
            show.start();
        }

        @Override
        public boolean isHidden(int index) {
            // The show phase is reported finished once the show sequence is done; the test expects
            // endShow only after that.
            return show.isDone();
        }

        @Override
        public void onLocked(int index) {
            hooks.add("endShow x=" + panel.m());
            show.reset();
        }

        @Override
        public void onTouch(int index) {
            hooks.add("beginHide");
            hide.start();
        }

        @Override
        public boolean isEnabled(int index) {
            // The hide phase is reported finished once the hide sequence is done; the test expects
            // endHide only after that.
            return hide.isDone();
        }

        @Override
        public void onLeave(int index) {
            hooks.add("endHide x=" + panel.m());
        }
    }

    @Test
    public void showAndHideRunTheirHooksAndEndWhenTheirActionsEnd() {
        Layer layer = new Layer();

        layer.enter(0);
        layer.a(0.25f);
        assertEquals(Arrays.asList("beginShow"), layer.hooks);
        // After three 0.25 calls, 0.75 in total and past the 0.5 duration, endShow has run with
        // the panel at 100.
        layer.a(0.25f);
        layer.a(0.25f);
        assertEquals(Arrays.asList("beginShow", "endShow x=100.0"), layer.hooks);

        // Hiding follows the same timing: beginHide appears first, then endHide with the panel
        // back at 0.
        layer.exit(0);
        layer.a(0.25f);
        assertEquals(Arrays.asList("beginShow", "endShow x=100.0", "beginHide"), layer.hooks);
        layer.a(0.25f);
        layer.a(0.25f);
        assertEquals(Arrays.asList("beginShow", "endShow x=100.0", "beginHide", "endHide x=0.0"), layer.hooks);
    }
}
