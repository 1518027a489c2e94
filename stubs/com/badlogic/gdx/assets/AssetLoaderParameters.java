// Stand-in for libGDX's AssetLoaderParameters<T>
package com.badlogic.gdx.assets;

public class AssetLoaderParameters<T> {
}
