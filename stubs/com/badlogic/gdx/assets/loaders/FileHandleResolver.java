// Stand-in for libGDX's FileHandleResolver: a(fileName) resolves.
package com.badlogic.gdx.assets.loaders;

public interface FileHandleResolver {
    com.badlogic.gdx.files.FileHandle a(String fileName);
}
