package org.toolkit.loader.io.assets.loaders.generators;

import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.a.c;
import com.badlogic.gdx.utils.a_2;

/**
 * Loads a FontGenerator from the TTF file its asset name resolves to.
 */
public class FontGeneratorLoader extends n<FontGenerator, c<FontGenerator>> {
    public FontGeneratorLoader(com.badlogic.gdx.a.a.e resolver) {
        super(resolver);
    }

    @Override
    public a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a file, c<FontGenerator> parameter) {
        return null;
    }

    @Override
    public FontGenerator a(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, c<FontGenerator> parameter) {
        return new FontGenerator(file);
    }
}
