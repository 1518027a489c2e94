// Stand-in for libGDX's TiledMap under its real name; the layers live in the obfuscated e.b.b_2.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.utils.Disposable;

public class TiledMap extends com.badlogic.gdx.e.b.b_2 implements Disposable {
    private final MapProperties properties = new MapProperties();

    public TiledMap() {
    }

    public MapLayers getLayers() {
        return a();
    }

    public MapProperties getProperties() {
        return properties;
    }

    @Override
    public void dispose() {
    }
}
