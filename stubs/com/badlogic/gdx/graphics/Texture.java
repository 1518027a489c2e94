// Stand-in for libGDX's Texture: reads the size of its PNG file; nothing is uploaded to a GPU.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable {
    public enum TextureFilter {
        Nearest, Linear
    }

    private final int width;
    private final int height;

    public Texture(FileHandle file) {
        byte[] png = file.readBytes();
        // Only PNG files are accepted, while libGDX's Texture also loads JPEG and BMP files.
        if (png.length < 24 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            throw new IllegalArgumentException("Not a PNG file: " + file);
        }
        width = readInt(png, 16);
        height = readInt(png, 20);
    }

    private static int readInt(byte[] data, int at) {
        return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void dispose() {
    }

    /** Managed textures reload through the manager after a GL context loss; there is no GL here. */
    public static void setAssetManager(AssetManager manager) {
    }
}
