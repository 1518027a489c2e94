// Stand-in for libGDX's scene2d Image under its obfuscated name ui.d: shows a region, sized to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.drawing.n;

public class d extends Actor {
    public d() {
    }

    public d(com.badlogic.gdx.graphics.g2d.n region) {
        n drawable = new n(region);
        c(drawable.getMinWidth(), drawable.getMinHeight());
    }
}
