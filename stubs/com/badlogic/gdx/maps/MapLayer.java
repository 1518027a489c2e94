// Stand-in for libGDX's MapLayer: g() getObjects, h() isVisible.
package com.badlogic.gdx.maps;


public class MapLayer {
    private String name = "";
    private boolean visible = true;
    private final MapObjects objects = new MapObjects();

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

    public MapObjects g() {
        return objects;
    }
}
