// Stand-in for libGDX's TextureRegion under its real name; the obfuscated g2d.n holds the data.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends n {
    public TextureRegion() {
    }

    public TextureRegion(Texture texture) {
        super(texture);
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }
}
