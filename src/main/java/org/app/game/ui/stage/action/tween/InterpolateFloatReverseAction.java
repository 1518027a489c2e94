/*
 * Follows the same scheme as InterpolateFloatAction, except that f reads the start from d().b with
 * the speed and b passes start plus (end minus start) times the fraction to d().c; start 5, end 0
 * and fraction 0.5 give 2.5.
 */
package org.app.game.ui.stage.action.tween;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class InterpolateFloatReverseAction extends TemporalAction {

    private float start;
    private float end;
    private int speed = 12;

    /**
     * With this constructor, end keeps Java's default of 0 until setEnd is called.
     */
    public InterpolateFloatReverseAction() {
    }

    public InterpolateFloatReverseAction(float end, float duration, boolean reverse, Interpolation interpolator) {
        setEnd(end);
        d(duration);
        a(reverse);
        a(interpolator);
    }

    @Override
    public void a() {
        super.a();
        setSpeed(12);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    protected void b(float pct) {
        d().c(start + (end - start) * pct);
    }

    public void setEnd(float end) {
        this.end = end;
    }

    @Override
    protected void f() {
        start = d().b(getSpeed());
    }

    public int getSpeed() {
        return speed;
    }
}
