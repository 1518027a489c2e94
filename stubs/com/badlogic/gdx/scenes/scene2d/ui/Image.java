// Stand-in for libGDX's scene2d Image: shows a region, sized to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    public Image() {
    }

    public Image(com.badlogic.gdx.graphics.g2d.n region) {
        // The drawable is not kept, so nothing of the region is drawn; libGDX's Image keeps and
        // draws it.
        TextureRegionDrawable drawable = new TextureRegionDrawable(region);
        c(drawable.getMinWidth(), drawable.getMinHeight());
    }
}
