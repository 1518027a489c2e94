// Stand-in for libGDX's FileHandleResolver: a(fileName) resolves.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
    FileHandle a(String fileName);
}
