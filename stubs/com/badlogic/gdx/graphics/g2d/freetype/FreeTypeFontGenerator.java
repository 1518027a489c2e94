// Stand-in for libGDX's FreeTypeFontGenerator under its real name: reads the TTF file as a
// java.awt.Font; generateFont(parameter) / a(parameter) make a BitmapFont that measures text with
// that font at the parameter's size. No glyph pages are drawn.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class FreeTypeFontGenerator extends a {
    public static class FreeTypeFontParameter extends a.b {
    }

    private final Font font;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        try (InputStream in = fontFile.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (FontFormatException | IOException e) {
            throw new IllegalArgumentException("Couldn't load font: " + fontFile, e);
        }
    }

    public BitmapFont generateFont(a.b parameter) {
        return new BitmapFont(new BitmapFont.a(font.deriveFont((float) parameter.a_4)), new TextureRegion(), false);
    }

    public BitmapFont a(a.b parameter) {
        return generateFont(parameter);
    }
}
