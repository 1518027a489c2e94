// Stand-in for libGDX's Game: an ApplicationListener that hands
// render, resize, pause and resume on to its current Screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected Screen screen;

    @Override
    public abstract void create();

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    @Override
    public void render() {
        if (screen != null) {
            screen.render(g.b.getDeltaTime());
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }

    /** Game.setScreen: hides the current screen, shows the new one at the current size. */
    public void setScreen(Screen next) {
        if (screen != null) {
            screen.hide();
        }
        screen = next;
        if (screen != null) {
            screen.show();
            screen.resize(g.b.b(), g.b.c());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
