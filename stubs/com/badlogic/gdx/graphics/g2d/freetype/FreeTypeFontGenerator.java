// Stand-in for libGDX's FreeTypeFontGenerator: reads the TTF file as a java.awt.Font;
// generateFont(parameter) / a(parameter) make a BitmapFont that measures text with that font at
// the parameter's size. No glyph pages are drawn. FreeTypeFontParameter: a_4 size, d color,
// k borderWidth, l_2 spaceX, m shadowColor, n / o shadow offsets, s flip, u / v min / mag filter,
// with libGDX's defaults.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class FreeTypeFontGenerator implements Disposable {
    public static class FreeTypeFontParameter {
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

    private final Font font;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        try (InputStream in = fontFile.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (FontFormatException | IOException e) {
            throw new IllegalArgumentException("Couldn't load font: " + fontFile, e);
        }
    }

    public BitmapFont generateFont(FreeTypeFontParameter parameter) {
        // Reads only the size a_4; colour, border, spacing, shadow, flip and filters are ignored,
        // whereas libGDX renders the glyphs with them.
        return new BitmapFont(new BitmapFont.a(font.deriveFont((float) parameter.a_4)), new TextureRegion(), false);
    }

    public BitmapFont a(FreeTypeFontParameter parameter) {
        return generateFont(parameter);
    }

    /**
     * Frees nothing; libGDX releases the FreeType face here.
     */
    @Override
    public void dispose() {
    }
}
