// Stand-in for libGDX's scene2d Action under its obfuscated name a_2.
package com.badlogic.gdx.scenes.scene2d;

public abstract class a_2 extends Action {
}
