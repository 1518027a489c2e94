// Stand-in for libGDX's MapLayers: the map's layers in order; a(name)/get(name) give the layer
// of that name or null.
package com.badlogic.gdx.maps;

import java.util.ArrayList;
import java.util.List;

public class MapLayers {
    private final List<MapLayer> layers = new ArrayList<>();

    public void add(MapLayer layer) {
        layers.add(layer);
    }

    public MapLayer get(String name) {
        for (MapLayer layer : layers) {
            if (name.equals(layer.getName())) {
                return layer;
            }
        }
        return null;
    }

    public MapLayer a(String name) {
        return get(name);
    }
}
