// Stand-in for libGDX's SynchronousAssetLoader<T, P>:
// a(manager, ..) loads.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;

public abstract class SynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
    public SynchronousAssetLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public abstract T a(AssetManager manager, String fileName, FileHandle file, P parameter);

    @Override
    public T load(AssetManager manager, String fileName, FileHandle file, P parameter) {
        return a(manager, fileName, file, parameter);
    }
}
