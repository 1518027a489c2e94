// Stand-in for libGDX's Array<T> under its real name; the obfuscated members of a_2 act on the
// same items, and size and b always hold the same count.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
    public int size;

    public Array() {
    }

    /**
     * Both arguments are ignored: removal always keeps order, unlike an unordered libGDX Array,
     * which moves its last item into the gap.
     */
    public Array(boolean ordered, int capacity) {
    }

    @Override
    protected void sync() {
        super.sync();
        size = items.size();
    }

    public void add(T value) {
        a(value);
    }

    public T get(int index) {
        return a(index);
    }

    public T removeIndex(int index) {
        return b(index);
    }

    public void clear() {
        d();
    }

    public boolean contains(T value, boolean identity) {
        for (T item : items) {
            if (identity ? item == value : (item == null ? value == null : item.equals(value))) {
                return true;
            }
        }
        return false;
    }
}
