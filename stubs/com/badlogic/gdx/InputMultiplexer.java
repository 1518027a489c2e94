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
            a(processor);
        }
    }

    public void a(InputProcessor processor) {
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
    public boolean a(char character) {
        return any(p -> p.a(character));
    }

    @Override
    public boolean a(int keycode) {
        return any(p -> p.a(keycode));
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return any(p -> p.a(screenX, screenY));
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return any(p -> p.a(screenX, screenY, pointer));
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.a(screenX, screenY, pointer, button));
    }

    @Override
    public boolean b(int keycode) {
        return any(p -> p.b(keycode));
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.b(screenX, screenY, pointer, button));
    }

    @Override
    public boolean c(int amount) {
        return any(p -> p.c(amount));
    }
}
