// Stand-in for libGDX's Android audio: a Sound needs its file and plays nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.files.FileHandle;

class AndroidAudio implements Audio {
    @Override
    public Sound newSound(FileHandle file) {
        // The bytes are read only so that a missing file throws; nothing is decoded.
        file.readBytes();
        return new Sound() {
            private long plays;

            @Override
            public long play() {
                return ++plays;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
