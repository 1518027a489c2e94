/*
 * Builds a BitmapFont in one call. A temporary generator creates the font with the given
 * parameters.
 */
package org.obverel.lib.graphics.text.font;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class FreeTypeFonts extends FreeTypeFontGenerator {

    public FreeTypeFonts(FileHandle baseFontFile) {
        super(baseFontFile);
    }

    public static BitmapFont generateFont(FileHandle baseFontFile, FreeTypeFontGenerator.FreeTypeFontParameter params) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(baseFontFile);
        BitmapFont bitmapFont = generator.a(params);

        // The generator is needed only until a(params) returns, so it is disposed before the font
        // is returned.
        generator.dispose();

        return bitmapFont;
    }

}
