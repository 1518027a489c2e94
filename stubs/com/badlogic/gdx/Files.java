// Stand-in for libGDX's Files: internalFile(path),
// findAsset(path) and get(path) all give an internal file (Files.internal).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    enum FileType {
        Classpath, Internal, External, Absolute, Local
    }

    FileHandle internalFile(String path);

    FileHandle findAsset(String path);

    FileHandle get(String path);
}
