// Stand-in for libGDX's scene2d Actor under its obfuscated name b_2 (Actor extends it): b()
// getListeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

public class b_2 {
    final Array<EventListener> listeners = new Array<>();

    public a_2<EventListener> b() {
        return listeners;
    }
}
