/*
 * Uses the same start capture and linear blend as a scale tween, but reads through d().o() and
 * d().p() and writes through d().c. Its full constructor also passes reverse and the interpolation
 * to the two a(...) overloads.
 */
package org.app.game.ui.stage.action.tween;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class SizeToAction extends TemporalAction {

    private float startX;
    private float startY;
    private float endX;
    private float endY;


    public SizeToAction() {
        super();
    }

    public SizeToAction(float endX, float endY, float duration, boolean reverse, Interpolation interpolator) {
        setEnd(endX, endY);
        d(duration);
        a(reverse);
        a(interpolator);
    }

    public void setEnd(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void b(float pct) {
        // From (20, 40) to (0, 0) at pct 0.25, this gives (15, 30).
        d().c(startX + (endX - startX) * pct, startY + (endY - startY) * pct);
    }

    @Override
    protected void f() {
        // The start is captured here rather than in the constructor, so it takes whatever values
        // hold when f() runs, not when the action was made.
        startX = d().o();
        startY = d().p();
    }

    /**
     * Uses >=, so a value of h() past i() still counts as complete.
     */
    public boolean isComplete() {
        return h() >= i();
    }
}
