// Stand-in for libGDX's Audio: loadSound(file) makes a Sound (newSound).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    Sound loadSound(FileHandle file);
}
