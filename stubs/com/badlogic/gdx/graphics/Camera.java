// Stand-in for libGDX's Camera: a = position, viewport size, combined (also named f); a() update
// has no matrices to compute, as nothing is rendered.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public final Vector3 a = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public final Matrix4 f = combined;
    public float viewportWidth;
    public float viewportHeight;

    public void a() {
    }
}
