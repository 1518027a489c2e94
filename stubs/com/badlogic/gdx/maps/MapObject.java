// Stand-in for libGDX's MapObject: a() getName, b() getProperties.
package com.badlogic.gdx.maps;


public class MapObject {
    private String name = "";
    private final MapProperties properties = new MapProperties();

    public void setName(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }

    public MapProperties b() {
        return properties;
    }
}
