// Stand-in for libGDX's scene2d InputEvent under its obfuscated name f; the Stage fires its events
// as f, so listeners overriding either clicked overload are reached.
package com.badlogic.gdx.scenes.scene2d;

public class f extends InputEvent {
}
