// Stand-in for libGDX's ColorAction: tweens the target's colour from
// its value at begin to the end colour. a(color) sets the end colour; setColor(color) does the
// same, as its callers use it for the colour the tween ends on.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
    private final Color start = new Color();
    private final Color end = new Color();

    public ColorAction() {
    }

    @Override
    protected void f() {
        start.set(d().A());
    }

    @Override
    protected void b(float percent) {
        d().A().set(start.r + (end.r - start.r) * percent, start.g + (end.g - start.g) * percent,
                start.b + (end.b - start.b) * percent, start.a + (end.a - start.a) * percent);
    }

    public void a(Color color) {
        end.set(color);
    }

    /**
     * libGDX's setColor picks the Color the action changes in place of the target's, and
     * setEndColor sets the end colour.
     */
    public void setColor(Color color) {
        a(color);
    }
}
