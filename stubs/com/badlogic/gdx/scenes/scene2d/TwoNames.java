// Part of the scene2d stand-in: one libGDX member that the code overrides or calls under two names
// (act / a(float), draw / a(Batch, float)). Whichever name is called first calls the other, so an
// override of either runs; the second call runs the body.
package com.badlogic.gdx.scenes.scene2d;

final class TwoNames {
    private boolean inside;

    void route(Runnable otherName, Runnable body) {
        if (inside) {
            body.run();
            return;
        }
        inside = true;
        try {
            otherName.run();
        } finally {
            inside = false;
        }
    }
}
