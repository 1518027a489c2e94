// Stand-in for libGDX's AssetManager: a(type, loader) / setLoader
// registers a loader, b(fileName, type) and a(fileName, type, parameter) queue an asset, update()
// loads the next queued asset with its dependencies and tells whether the queue is done,
// finishLoading() loads them all, a(fileName, type) gets a loaded asset, dispose() disposes them.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class AssetManager implements Disposable {
    private final Map<Class, AssetLoader> loaders = new HashMap<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final ArrayDeque<AssetDescriptor> queue = new ArrayDeque<>();

    public <T> void a(Class<T> type, AssetLoader<T, ?> loader) {
        loaders.put(type, loader);
    }

    public <T> void setLoader(Class<T> type, AssetLoader<T, ?> loader) {
        a(type, loader);
    }

    public <T> void b(String fileName, Class<T> type) {
        a(fileName, type, null);
    }

    public <T> void a(String fileName, Class<T> type, AssetLoaderParameters<T> parameter) {
        queue.add(new AssetDescriptor(fileName, type, parameter));
    }

    public boolean update() {
        if (!queue.isEmpty()) {
            // Loads one whole queued asset synchronously on each call, whereas libGDX spreads
            // loading over update calls on a background executor.
            load(queue.poll());
        }
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    public <T> T a(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            // Throws IllegalStateException, where libGDX throws GdxRuntimeException with the same
            // message.
            throw new IllegalStateException("Asset not loaded: " + fileName);
        }
        return type.cast(asset);
    }

    private void load(AssetDescriptor asset) {
        // Names that are already loaded are skipped without a reference count; libGDX counts each
        // load.
        if (assets.containsKey(asset.fileName)) {
            return;
        }
        AssetLoader loader = loaders.get(asset.type);
        if (loader == null) {
            throw new IllegalStateException("No loader for type: " + asset.type.getSimpleName());
        }
        FileHandle file = loader.resolve(asset.fileName);
        com.badlogic.gdx.utils.a_2<AssetDescriptor> dependencies = loader.getDependencies(asset.fileName, file, asset.params);
        if (dependencies != null) {
            for (AssetDescriptor dependency : dependencies) {
                load(dependency);
            }
        }
        assets.put(asset.fileName, loader.load(this, asset.fileName, file, asset.params));
    }

    @Override
    public void dispose() {
        for (Object asset : assets.values()) {
            if (asset instanceof Disposable) {
                ((Disposable) asset).dispose();
            }
        }
        assets.clear();
        queue.clear();
    }
}
