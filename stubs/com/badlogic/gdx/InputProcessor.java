// Stand-in for libGDX's InputProcessor: a(char) keyTyped,
// a(key) keyDown, a(x, y) mouseMoved, a(x, y, pointer) touchDragged, a(x, y, pointer, button)
// touchDown, b(key) keyUp, b(x, y, pointer, button) touchUp, c(amount) scrolled.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean a(char character);

    boolean a(int keycode);

    boolean a(int screenX, int screenY);

    boolean a(int screenX, int screenY, int pointer);

    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int keycode);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean c(int amount);
}
