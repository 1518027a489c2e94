// Stand-in for libGDX's MapLayer under its obfuscated name e.d: g() getObjects, h() isVisible.
package com.badlogic.gdx.e;

public class d {
    private String name = "";
    private boolean visible = true;
    private final g objects = new g();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean h() {
        return visible;
    }

    public g g() {
        return objects;
    }
}
