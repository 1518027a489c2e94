// Stand-in for libGDX's Box2DDebugRenderer: draws nothing.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class Box2DDebugRenderer implements Disposable {
    public Box2DDebugRenderer() {
    }

    public void render(World world, Matrix4 projection) {
    }

    @Override
    public void dispose() {
    }
}
