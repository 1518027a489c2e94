// Stand-in for libGDX's scene2d Touchable under its obfuscated name i (the type of Actor.j()).
package com.badlogic.gdx.scenes.scene2d;

public enum i {
    enabled, disabled, childrenOnly
}
