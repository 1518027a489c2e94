// Stand-in for libGDX's Android Files: internal files are the game's assets.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

class AndroidFiles implements Files {
    @Override
    public FileHandle internalFile(String path) {
        return findAsset(path);
    }

    @Override
    public FileHandle get(String path) {
        return findAsset(path);
    }

    @Override
    public FileHandle findAsset(String path) {
        return new FileHandle(path);
    }
}
