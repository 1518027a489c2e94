// Stand-in for libGDX's InputMultiplexer under its obfuscated name k: hands each event to its
// processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class k implements l {
    private final List<l> processors = new ArrayList<>();

    public k() {
    }

    public k(l... processors) {
        for (l processor : processors) {
            a(processor);
        }
    }

    public void a(l processor) {
        processors.add(processor);
    }

    private boolean any(Predicate<l> event) {
        for (l processor : new ArrayList<>(processors)) {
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
