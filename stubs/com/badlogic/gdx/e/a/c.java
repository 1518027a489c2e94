// Stand-in for libGDX's PolylineMapObject under its obfuscated name e.a.c: c() getPolyline.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.f;
import com.badlogic.gdx.math.Polyline;

public class c extends f {
    private final Polyline polyline;

    public c(float[] vertices) {
        polyline = new Polyline(vertices);
    }

    public Polyline c() {
        return polyline;
    }
}
