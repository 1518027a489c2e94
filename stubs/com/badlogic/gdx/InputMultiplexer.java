// Stand-in for libGDX's InputMultiplexer: hands each event to its
// processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    public InputMultiplexer() {
    }

    public InputMultiplexer(InputProcessor... processors) {
        for (InputProcessor processor : processors) {
            addProcessor(processor);
        }
    }

    /**
     * Accepts null, unlike libGDX, whose addProcessor throws. Here a null processor fails only
     * when the next event reaches it.
     */
    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    private boolean any(Predicate<InputProcessor> event) {
        for (InputProcessor processor : new ArrayList<>(processors)) {
            if (event.test(processor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return any(p -> p.keyTyped(character));
    }

    @Override
    public boolean keyDown(int keycode) {
        return any(p -> p.keyDown(keycode));
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return any(p -> p.mouseMoved(screenX, screenY));
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return any(p -> p.touchDragged(screenX, screenY, pointer));
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.touchDown(screenX, screenY, pointer, button));
    }

    @Override
    public boolean keyUp(int keycode) {
        return any(p -> p.keyUp(keycode));
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.touchUp(screenX, screenY, pointer, button));
    }

    @Override
    public boolean scrolled(int amount) {
        return any(p -> p.scrolled(amount));
    }
}
