// Stand-in for libGDX's MapObjects: a(i) get, a()/getCount() count.
package com.badlogic.gdx.maps;

import java.util.ArrayList;
import java.util.List;

public class MapObjects {
    private final List<MapObject> objects = new ArrayList<>();

    public void add(MapObject object) {
        objects.add(object);
    }

    public MapObject a(int index) {
        return objects.get(index);
    }

    public int a() {
        return objects.size();
    }

    public int getCount() {
        return a();
    }
}
