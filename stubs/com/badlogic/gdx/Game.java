// Stand-in for libGDX's Game: an ApplicationListener that hands
// render, resize, pause and resume on to its current Screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected Screen screen;

    @Override
    public abstract void a();

    @Override
    public void a(int width, int height) {
        if (screen != null) {
            screen.b(width, height);
        }
    }

    @Override
    public void b() {
        if (screen != null) {
            screen.a(g.b.getDeltaTime());
        }
    }

    @Override
    public void c() {
        if (screen != null) {
            screen.b();
        }
    }

    @Override
    public void d() {
        if (screen != null) {
            screen.c();
        }
    }

    @Override
    public void e() {
        if (screen != null) {
            screen.d();
        }
    }

    /** Game.setScreen: hides the current screen, shows the new one at the current size. */
    public void setScreen(Screen next) {
        if (screen != null) {
            screen.d();
        }
        screen = next;
        if (screen != null) {
            screen.a();
            screen.b(g.b.b(), g.b.c());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
