// Stand-in for libGDX's AsynchronousAssetLoader<T, P> under its obfuscated name a.a.b:
// a(manager, ..) loadAsync, then b(manager, ..) loadSync (both run on the caller's thread here).
package com.badlogic.gdx.a.a;

public abstract class b<T, P extends com.badlogic.gdx.a.c<T>> extends AssetLoader<T, P> {
    public b(e resolver) {
        super(resolver);
    }

    public abstract void a(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter);

    public abstract T b(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter);

    @Override
    public T load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter) {
        a(manager, fileName, file, parameter);
        return b(manager, fileName, file, parameter);
    }
}
