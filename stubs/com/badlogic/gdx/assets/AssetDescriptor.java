// Stand-in for libGDX's AssetDescriptor: an asset's file name,
// type and loading parameters.
package com.badlogic.gdx.assets;

public class AssetDescriptor {
    public final String fileName;
    public final Class type;
    public final AssetLoaderParameters params;

    public AssetDescriptor(String fileName, Class type) {
        this(fileName, type, null);
    }

    AssetDescriptor(String fileName, Class type, AssetLoaderParameters params) {
        // Unlike libGDX, backslashes in the name are kept.
        this.fileName = fileName;
        this.type = type;
        this.params = params;
    }
}
