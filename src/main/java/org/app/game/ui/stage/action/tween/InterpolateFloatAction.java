/*
 * Temporal action that moves one float toward a set end value. f reads the start from d().a with
 * the speed, and b passes start plus (end minus start) times the fraction to d().b; start 2, end
 * 10 and fraction 0.25 give 4.
 */
package org.app.game.ui.stage.action.tween;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class InterpolateFloatAction extends TemporalAction {

    private float start;
    private float end;
    private int speed = 12;

    public InterpolateFloatAction() {
        super();
    }

    public InterpolateFloatAction(float end, float duration) {
        setEnd(end);
        d(duration);
    }

    public InterpolateFloatAction(float end, float duration, boolean reverse, Interpolation interpolator) {
        setEnd(end);
        d(duration);
        a(reverse);
        a(interpolator);
    }

    @Override
    public void a() {
        super.a();
        // Speed returns to 12 on every a, so a speed set earlier is not kept.
        setSpeed(12);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    protected void b(float pct) {
        d().b(start + (end - start) * pct);
    }

    public void setEnd(float end) {
        this.end = end;
    }

    @Override
    protected void f() {
        start = d().a(getSpeed());
    }

    public int getSpeed() {
        return speed;
    }
}
