// Stand-in for libGDX's Sound under its obfuscated name b.b: a() play (returns a sound id),
// dispose(). Nothing is played.
package com.badlogic.gdx.b;

import com.badlogic.gdx.utils.Disposable;

public interface b extends Disposable {
    long a();

    @Override
    void dispose();
}
