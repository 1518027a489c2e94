// Stand-in for libGDX's Texture under its real name: a graphics.l (reads its PNG's size) with the
// TextureFilter names and the static setAssetManager.
package com.badlogic.gdx.graphics;

public class Texture extends l {
    public enum TextureFilter {
        Nearest, Linear
    }

    public Texture(com.badlogic.gdx.files.FileHandle file) {
        super(file);
    }

    /** Managed textures reload through the manager after a GL context loss; there is no GL here. */
    public static void setAssetManager(com.badlogic.gdx.assets.AssetManager manager) {
    }
}
