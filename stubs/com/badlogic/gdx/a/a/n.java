// Stand-in for libGDX's SynchronousAssetLoader<T, P> under its obfuscated name a.a.n:
// a(manager, ..) loads.
package com.badlogic.gdx.a.a;

public abstract class n<T, P extends com.badlogic.gdx.a.c<T>> extends AssetLoader<T, P> {
    public n(e resolver) {
        super(resolver);
    }

    public abstract T a(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter);

    @Override
    public T load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter) {
        return a(manager, fileName, file, parameter);
    }
}
