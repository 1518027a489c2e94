// Stand-in for libGDX's Screen (the code implements all of it but dispose()).
package com.badlogic.gdx;

public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    void hide();
}
