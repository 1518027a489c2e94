// Stand-in for libGDX's TiledMap under its obfuscated name e.b.b_2: a() getLayers.
package com.badlogic.gdx.e.b;

import com.badlogic.gdx.maps.MapLayers;

public class b_2 {
    private final MapLayers layers = new MapLayers();

    public b_2() {
    }

    public MapLayers a() {
        return layers;
    }
}
