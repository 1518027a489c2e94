// Stand-in for libGDX's OrthographicCamera under its obfuscated name graphics.i; viewports make
// their cameras of this class, so casts to either name hold.
package com.badlogic.gdx.graphics;

public class i extends OrthographicCamera {
}
