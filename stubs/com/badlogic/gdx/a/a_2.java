// Stand-in for libGDX's AssetDescriptor under its obfuscated name a.a_2: an asset's file name,
// type and loading parameters.
package com.badlogic.gdx.a;

public class a_2 {
    public final String fileName;
    public final Class type;
    public final c params;

    public a_2(String fileName, Class type) {
        this(fileName, type, null);
    }

    a_2(String fileName, Class type, c params) {
        this.fileName = fileName;
        this.type = type;
        this.params = params;
    }
}
