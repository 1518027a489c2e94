// Stand-in for libGDX's RectangleMapObject: c() getRectangle.
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.n;

public class RectangleMapObject extends MapObject {
    private final n rectangle;

    public RectangleMapObject(float x, float y, float width, float height) {
        rectangle = new n(x, y, width, height);
    }

    public n c() {
        return rectangle;
    }
}
