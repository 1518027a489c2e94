// Stand-in for libGDX's Android Files: internal files are the game's assets.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.files.FileHandle;

class AndroidFiles implements e_2 {
    @Override
    public FileHandle internalFile(String path) {
        return findAsset(path);
    }

    @Override
    public FileHandle get(String path) {
        return findAsset(path);
    }

    @Override
    public com.badlogic.gdx.files.FileHandle findAsset(String path) {
        return new com.badlogic.gdx.files.FileHandle(path);
    }
}
