// Stand-in for libGDX's FreeTypeFontGenerator under its obfuscated name freetype.a (a field type;
// dispose()). Its nested b is FreeTypeFontParameter: a_4 size, d color, k borderWidth, l_2 spaceX,
// m shadowColor, n / o shadow offsets, s flip, u / v min / mag filter, with libGDX's defaults.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

public class a implements Disposable {
    public static class b {
        public int a_4 = 16;
        public Color d = Color.WHITE;
        public int k;
        public int l_2;
        public Color m = new Color(0, 0, 0, 0.75f);
        public int n;
        public int o;
        public boolean s;
        public Texture.TextureFilter u = Texture.TextureFilter.Nearest;
        public Texture.TextureFilter v = Texture.TextureFilter.Nearest;
    }

    @Override
    public void dispose() {
    }
}
