/*
 * Loads regions from files, each backed by its own new Texture, and disposes a region by calling
 * dispose on what its l() returns. loadFrames builds one file name per frame from a prefix, a
 * character and a suffix.
 */
package org.albedor.core.graphics.render;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.GameContext;

public class TextureRegionHelper
        extends n
        implements Disposable
{
    public static n loadTextureRegion(com.badlogic.gdx.files.FileHandle file)
    {
        return new n(new Texture(file));
    }

    public static void disposeAll(n[] regions)
    {
        // A null entry throws NullPointerException when l() is called on it, after the entries
        // before it have been disposed.
        for(int i = 0; i < regions.length; i++) {
            disposeRegion(regions[i]);
        }
    }

    // Loads one region per character of frames, from the file prefix + character + suffix.
    public static n[] loadFrames(String suffix, String prefix, String frames)
    {
        // Prefix "walk_", frames "ab" and suffix ".png" load walk_a.png and walk_b.png; an empty
        // frames string gives an empty array.
        n[] regions = new n[frames.length()];

        for(int i = 0; i < regions.length; i++) {
            regions[i] = loadTextureRegion(GameContext.files.internal(prefix + frames
                    .charAt(i) + suffix));
        }

        return regions;
    }

    public static void disposeRegion(n region)
    {
        region.l().dispose();
    }

    @Override
    public void dispose()
    {
        disposeRegion(this);
    }
}
