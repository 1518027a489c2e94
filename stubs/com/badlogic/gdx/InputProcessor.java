// Stand-in for libGDX's InputProcessor.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean keyTyped(char character);

    boolean keyDown(int keycode);

    boolean mouseMoved(int screenX, int screenY);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean keyUp(int keycode);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean scrolled(int amount);
}
