// Stand-in for libGDX's Array<T> under its obfuscated name utils.a_2: b = size, a(T) add,
// a(int) get, b(int) removeIndex, d() clear.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2<T> implements Iterable<T> {
    /**
     * Items are held in a List here, while libGDX's Array keeps a T[] that can be longer than its
     * size.
     */
    protected final List<T> items = new ArrayList<>();
    public int b;

    public a_2() {
    }

    /** Keeps the size fields equal to the item count. */
    protected void sync() {
        b = items.size();
    }

    public void a(T value) {
        items.add(value);
        sync();
    }

    public T a(int index) {
        return items.get(index);
    }

    public T b(int index) {
        T value = items.remove(index);
        sync();
        return value;
    }

    public void d() {
        items.clear();
        sync();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
