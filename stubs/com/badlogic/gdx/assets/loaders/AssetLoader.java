// Stand-in for libGDX's AssetLoader<T, P>, the common type of the synchronous and asynchronous
// loaders: load makes the asset once the dependencies that getDependencies names are loaded.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.utils.a_2;

public abstract class AssetLoader<T, P extends AssetLoaderParameters<T>> {
    private final FileHandleResolver resolver;

    public AssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    public abstract a_2<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter);

    /**
     * libGDX's own AssetLoader declares no load; SynchronousAssetLoader does.
     */
    public abstract T load(AssetManager manager, String fileName, FileHandle file, P parameter);
}
