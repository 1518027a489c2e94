// Stand-in for libGDX's Viewport under its second obfuscated package name utils.c.d (the code
// calls its real-named apply() and getCamera()).
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class d extends Viewport {
}
