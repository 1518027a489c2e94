// Stand-in for libGDX's Gdx globals under the obfuscated name g: a = app, b = graphics,
// d = input (the same object as input), g = gl, plus files and audio. The backend sets them.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g extends Gdx {
    public static a_2 a;
    public static Graphics b;
    public static Input d;
    public static GL20 g;
    public static Files files;
    public static Audio audio;
}
