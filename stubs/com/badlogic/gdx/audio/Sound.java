// Stand-in for libGDX's Sound: play() returns a sound id;
// dispose(). Nothing is played.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
    long play();

    @Override
    void dispose();
}
