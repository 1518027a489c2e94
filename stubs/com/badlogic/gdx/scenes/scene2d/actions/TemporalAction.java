// Stand-in for libGDX's TemporalAction: runs over d(duration) seconds; f() begin, b(percent)
// update (percent through the interpolation, 1 - percent when reversed), d() the target actor,
// h() time, i() duration, a() reset, restart()/setDuration(..) under their real names too.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private float duration;
    private float time;
    private Interpolation interpolation;
    private boolean reverse;
    private boolean began;
    private boolean complete;

    public TemporalAction() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            f();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) {
            percent = interpolation.apply(percent);
        }
        b(reverse ? 1 - percent : percent);
        // libGDX also calls an end() hook once the action completes; there is none here.
        return complete;
    }

    /** begin: called before the first update. */
    protected void f() {
    }

    /** update(percent). */
    protected abstract void b(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    /** reset. */
    public void a() {
        // libGDX's reset also clears the actor, target and pool; the target is kept here.
        restart();
        reverse = false;
        interpolation = null;
    }

    public Actor d() {
        return target;
    }

    public void d(float duration) {
        this.duration = duration;
    }

    public void setDuration(float duration) {
        d(duration);
    }

    public float h() {
        return time;
    }

    public float i() {
        return duration;
    }

    public void a(boolean reverse) {
        this.reverse = reverse;
    }

    public void a(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
