// Stand-in for libGDX's Android input: touch and key events queued from the UI thread and handed
// to the InputProcessor at the start of the next frame; libGDX key codes are Android's.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

class AndroidInput implements Input {
    private final Queue<Runnable> events = new ArrayDeque<>();
    private final Set<Integer> pressedKeys = new HashSet<>();
    private final Set<Integer> justPressedKeys = new HashSet<>();
    private final Set<Integer> touchedPointers = new HashSet<>();
    private InputProcessor processor;
    boolean catchBack;
    private int x;
    private int y;

    void queueTouch(MotionEvent event) {
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int px = (int) event.getX(index);
        int py = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                events.add(() -> {
                    touch(pointer, px, py, true);
                    if (processor != null) {
                        processor.touchDown(px, py, pointer, 0);
                    }
                });
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    int mx = (int) event.getX(i);
                    int my = (int) event.getY(i);
                    events.add(() -> {
                        touch(id, mx, my, true);
                        if (processor != null) {
                            processor.touchDragged(mx, my, id);
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                events.add(() -> {
                    touch(pointer, px, py, false);
                    if (processor != null) {
                        processor.touchUp(px, py, pointer, 0);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void touch(int pointer, int px, int py, boolean down) {
        x = px;
        y = py;
        if (down) {
            touchedPointers.add(pointer);
        } else {
            touchedPointers.remove(pointer);
        }
    }

    void queueKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char character = (char) event.getUnicodeChar();
            events.add(() -> {
                if (pressedKeys.add(keyCode)) {
                    justPressedKeys.add(keyCode);
                }
                if (processor != null) {
                    processor.keyDown(keyCode);
                    if (character != 0) {
                        processor.keyTyped(character);
                    }
                }
            });
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            events.add(() -> {
                pressedKeys.remove(keyCode);
                if (processor != null) {
                    processor.keyUp(keyCode);
                }
            });
        }
    }

    void processEvents() {
        while (!events.isEmpty()) {
            events.poll().run();
        }
    }

    void endFrame() {
        justPressedKeys.clear();
    }

    @Override
    public boolean c() {
        return !touchedPointers.isEmpty();
    }

    @Override
    public boolean c(int keycode) {
        return pressedKeys.contains(keycode);
    }

    @Override
    public boolean d(int keycode) {
        return justPressedKeys.contains(keycode);
    }

    @Override
    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public void a(InputProcessor processor) {
        this.processor = processor;
    }

    /**
     * Gives the x of the latest touch from any pointer, unlike libGDX's getX(), which reports
     * pointer 0 only; b() does the same for y.
     */
    @Override
    public int a() {
        return x;
    }

    @Override
    public int b() {
        return y;
    }
}
