/*
 * Extends the FreeType font parameter type with two constructors that copy their arguments into
 * inherited fields. It also declares static color and filter constants. The constructors never
 * read those constants, so callers must pass the values explicitly.
 */
package org.obverel.lib.graphics.text.font;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;

public class FontParameters extends FreeTypeFontGenerator.FreeTypeFontParameter {
    public static final Color defaultColor = Color.WHITE;
    public static final Color borderColor = Color.BLACK;
    public static final Color shadowColor = new Color(0, 0, 0, 0.75f);
    public static final PixmapPacker packer = null;
    public static final Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
    public static final Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;

    public FontParameters() {
    }

    /**
     * The parameters shadowColor, minFilter and magFilter hide the static constants with the same
     * names. As a result, the arguments are stored here, not the constants.
     */
    public FontParameters(int fontSize, Color color, int borderWidth, int spaceX, Color shadowColor, int shadowX, int shadowY, boolean flip, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        this.a_4 = fontSize;
        this.d = color;
        this.k = borderWidth;
        this.l_2 = spaceX;

        this.m = shadowColor;
        this.n = shadowX;
        this.o = shadowY;
        this.s = flip;
        this.u = minFilter;
        this.v = magFilter;
    }

    /**
     * This constructor does not assign k, l_2 or m, so those fields keep whatever initial values
     * the superclass gives them.
     */
    public FontParameters(int fontSize, Color color, int shadowX, int shadowY, boolean flip, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        this.a_4 = fontSize;
        this.d = color;
        this.n = shadowX;
        this.o = shadowY;
        this.s = flip;
        this.u = minFilter;
        this.v = magFilter;
    }

}
