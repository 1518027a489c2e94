// Stand-in for libGDX's TextureAtlas under its real name: a g2d.m, with findRegion(name) for its
// a(name).
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends m {
    public TextureAtlas(com.badlogic.gdx.files.FileHandle packFile) {
        super(packFile);
    }

    public TextureRegion findRegion(String name) {
        return a(name);
    }
}
