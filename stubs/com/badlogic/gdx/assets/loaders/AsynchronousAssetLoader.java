// Stand-in for libGDX's AsynchronousAssetLoader<T, P>: loadAsync, then loadSync (both run on the
// caller's thread here).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;

public abstract class AsynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
    public AsynchronousAssetLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public abstract void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter);

    public abstract T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter);

    /**
     * AssetManager in libGDX runs loadAsync off the render thread, then loadSync on it.
     */
    @Override
    public T load(AssetManager manager, String fileName, FileHandle file, P parameter) {
        loadAsync(manager, fileName, file, parameter);
        return loadSync(manager, fileName, file, parameter);
    }
}
