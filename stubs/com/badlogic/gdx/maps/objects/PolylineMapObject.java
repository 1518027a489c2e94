// Stand-in for libGDX's PolylineMapObject: c() getPolyline.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Polyline;

public class PolylineMapObject extends MapObject {
    private final Polyline polyline;

    public PolylineMapObject(float[] vertices) {
        polyline = new Polyline(vertices);
    }

    public Polyline c() {
        return polyline;
    }
}
