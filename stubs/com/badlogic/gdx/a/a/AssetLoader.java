// Stand-in for libGDX's AssetLoader<T, P>, the common type of the synchronous and asynchronous
// loaders: a(fileName, file, parameter) getDependencies; load makes the asset once its
// dependencies are loaded.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.utils.a_2;

public abstract class AssetLoader<T, P extends com.badlogic.gdx.a.c<T>> {
    private final e resolver;

    public AssetLoader(e resolver) {
        this.resolver = resolver;
    }

    public com.badlogic.gdx.c.a resolve(String fileName) {
        return resolver.a(fileName);
    }

    public abstract a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a file, P parameter);

    public abstract T load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, P parameter);
}
