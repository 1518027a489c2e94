// Stand-in for libGDX's DelayAction under its obfuscated name a.d: done once its duration has
// passed.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.a_2;

public class d extends a_2 {
    private float duration;
    private float time;

    public d() {
    }

    public d(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
        }
        return time >= duration;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
