// Stand-in for libGDX's TiledMap: getLayers(), also read as a().
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.utils.Disposable;

public class TiledMap implements Disposable {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();

    public TiledMap() {
    }

    public MapLayers a() {
        return layers;
    }

    public MapLayers getLayers() {
        return a();
    }

    public MapProperties getProperties() {
        return properties;
    }

    /**
     * Frees nothing; libGDX disposes the resources the map owns.
     */
    @Override
    public void dispose() {
    }
}
