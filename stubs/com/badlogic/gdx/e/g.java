// Stand-in for libGDX's MapObjects under its obfuscated name e.g: a(i) get, a()/getCount() count.
package com.badlogic.gdx.e;

import java.util.ArrayList;
import java.util.List;

public class g {
    private final List<f> objects = new ArrayList<>();

    public void add(f object) {
        objects.add(object);
    }

    public f a(int index) {
        return objects.get(index);
    }

    public int a() {
        return objects.size();
    }

    public int getCount() {
        return a();
    }
}
