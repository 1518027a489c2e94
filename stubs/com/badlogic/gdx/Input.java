// Stand-in for libGDX's Input: c() isTouched, c(key) isKeyPressed, d(key) isKeyJustPressed,
// a(catchBack) setCatchBackKey, a(processor) setInputProcessor, a() getX, b() getY.
package com.badlogic.gdx;

public interface Input {
    boolean c();

    boolean c(int keycode);

    boolean d(int keycode);

    void a(boolean catchBack);

    void a(InputProcessor processor);

    int a();

    int b();
}
