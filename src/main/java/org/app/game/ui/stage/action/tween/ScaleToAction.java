/*
 * TemporalAction that moves two values linearly from a start captured in f() to the end given by
 * setEnd, writing them through d().e in b(pct).
 */
package org.app.game.ui.stage.action.tween;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ScaleToAction extends TemporalAction {

    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public ScaleToAction() {
        super();
    }

    public ScaleToAction(float endX, float endY, float duration) {
        setEnd(endX, endY);
        d(duration);
    }

    /**
     * b reads the end on every call, so changing it mid-run makes the output jump to the new line
     * at the current pct.
     */
    public void setEnd(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void b(float pct) {
        // Both axes share one pct. From (0, 0) to (100, 50) at pct 0.5, this gives (50, 25).
        d().e(startX + (endX - startX) * pct, startY + (endY - startY) *
                pct);
    }

    @Override
    protected void f() {
        // The start point is read in f(), not at construction.
        startX = d().x();
        startY = d().y();
    }
}
