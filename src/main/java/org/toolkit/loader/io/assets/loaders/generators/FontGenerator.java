package org.toolkit.loader.io.assets.loaders.generators;

import com.badlogic.gdx.files.FileHandle;

import org.obverel.lib.graphics.text.font.FreeTypeFonts;

/**
 * A font generator over one TTF file, loaded as an asset by FontGeneratorLoader.
 */
public class FontGenerator extends FreeTypeFonts {
    public FontGenerator(FileHandle fontFile) {
        super(fontFile);
    }
}
