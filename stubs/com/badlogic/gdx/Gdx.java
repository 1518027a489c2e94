// Stand-in for libGDX's Gdx globals under the real name; the backend sets them.
package com.badlogic.gdx;

/**
 * Only app and input; libGDX's Gdx also holds graphics, audio, files and net.
 */
public class Gdx {
    public static Application app;
    public static Input input;
}
