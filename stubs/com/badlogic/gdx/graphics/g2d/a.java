// Stand-in for libGDX's Animation<T> under its obfuscated name g2d.a: key frames shown for
// frameDuration each; c() getFrameDuration, a() getKeyFrames, b() / a(mode) get / setPlayMode,
// a(stateTime) getKeyFrame, c(stateTime) isAnimationFinished. a_2 is PlayMode; the code names
// only NORMAL (play once, stay on the last frame).
package com.badlogic.gdx.graphics.g2d;

public class a<T> {
    public static class a_2 {
        public static final a_2 NORMAL = new a_2();

        protected a_2() {
        }
    }

    private final float frameDuration;
    private final T[] keyFrames;
    private a_2 playMode = a_2.NORMAL;

    public a(float frameDuration, T[] keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public float c() {
        return frameDuration;
    }

    public T[] a() {
        return keyFrames;
    }

    public a_2 b() {
        return playMode;
    }

    public void a(a_2 playMode) {
        this.playMode = playMode;
    }

    public T a(float stateTime) {
        return keyFrames[Math.min(keyFrames.length - 1, (int) (stateTime / frameDuration))];
    }

    public boolean c(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }
}
