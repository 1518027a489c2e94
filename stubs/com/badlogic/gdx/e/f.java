// Stand-in for libGDX's MapObject under its obfuscated name e.f: a() getName, b() getProperties.
package com.badlogic.gdx.e;

import com.badlogic.gdx.maps.MapProperties;

public class f {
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
