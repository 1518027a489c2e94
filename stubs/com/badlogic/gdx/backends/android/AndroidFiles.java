// Stand-in for libGDX's Android Files: internal files are the game's assets.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

class AndroidFiles implements Files {
    @Override
    public FileHandle internal(String path) {
        return new FileHandle(path);
    }
}
