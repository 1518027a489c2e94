// Stand-in for libGDX's Screen: a() show, a(delta) render,
// b(w, h) resize, b() pause, c() resume, d() hide.
package com.badlogic.gdx;

public interface Screen {
    void a();

    void a(float delta);

    void b(int width, int height);

    void b();

    void c();

    void d();
}
