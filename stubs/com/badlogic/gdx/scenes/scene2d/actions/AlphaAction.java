// Stand-in for libGDX's AlphaAction: tweens the target colour's alpha
// from its value at begin to c(alpha).
package com.badlogic.gdx.scenes.scene2d.actions;


public class AlphaAction extends TemporalAction {
    private float start;
    private float end;

    public AlphaAction() {
    }

    @Override
    protected void f() {
        start = d().A().a;
    }

    @Override
    protected void b(float percent) {
        d().A().a = start + (end - start) * percent;
    }

    public void c(float alpha) {
        end = alpha;
    }
}
