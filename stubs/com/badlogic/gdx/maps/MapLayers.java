// Stand-in for libGDX's MapLayers: the map's layers in order; a(name)/get(name) give the layer
// of that name or null.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.e.d;
import java.util.ArrayList;
import java.util.List;

public class MapLayers {
    private final List<d> layers = new ArrayList<>();

    public void add(d layer) {
        layers.add(layer);
    }

    public d get(String name) {
        for (d layer : layers) {
            if (name.equals(layer.getName())) {
                return layer;
            }
        }
        return null;
    }

    public d a(String name) {
        return get(name);
    }
}
