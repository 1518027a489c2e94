// Stand-in for libGDX's Sound: a() play (returns a sound id),
// dispose(). Nothing is played.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
    long a();

    @Override
    void dispose();
}
