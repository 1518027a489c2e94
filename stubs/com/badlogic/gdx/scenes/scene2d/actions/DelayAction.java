// Stand-in for libGDX's DelayAction: done once its duration has
// passed.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class DelayAction extends Action {
    private float duration;
    private float time;

    public DelayAction() {
    }

    public DelayAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
        }
        // No wrapped action here; libGDX's DelayAction then runs its action with the leftover
        // time.
        return time >= duration;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
