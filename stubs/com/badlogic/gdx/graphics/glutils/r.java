// Stand-in for a libGDX GL resource (ShaderProgram) under its obfuscated name glutils.r: nothing
// to compile or free without a GPU.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.Disposable;

public class r implements Disposable {
    public r() {
    }

    @Override
    public void dispose() {
    }
}
