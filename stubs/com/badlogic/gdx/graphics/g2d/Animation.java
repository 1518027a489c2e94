// Stand-in for libGDX's Animation<T>: key frames shown for frameDuration each; c()
// getFrameDuration, a() getKeyFrames, b() / a(mode) get / setPlayMode, a(stateTime) getKeyFrame,
// c(stateTime) isAnimationFinished. The code names only the PlayMode NORMAL (play once, stay on
// the last frame).
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
    public static class PlayMode {
        public static final PlayMode NORMAL = new PlayMode();

        private PlayMode() {
        }
    }

    private final float frameDuration;
    private final T[] keyFrames;
    private PlayMode playMode = PlayMode.NORMAL;

    public Animation(float frameDuration, T[] keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public float c() {
        return frameDuration;
    }

    public T[] a() {
        return keyFrames;
    }

    public PlayMode b() {
        return playMode;
    }

    public void a(PlayMode playMode) {
        this.playMode = playMode;
    }

    /**
     * The play mode is ignored, so every mode stops on the last frame, as libGDX does only for
     * NORMAL.
     */
    public T a(float stateTime) {
        return keyFrames[Math.min(keyFrames.length - 1, (int) (stateTime / frameDuration))];
    }

    public boolean c(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }
}
