// Stand-in for libGDX's MapProperties: values by key; a(key, type) and get(key, type) read one.
package com.badlogic.gdx.maps;

import java.util.HashMap;
import java.util.Map;

public class MapProperties {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public <T> T get(String key, Class<T> type) {
        // Wrong types throw here, unlike libGDX's unchecked cast.
        return type.cast(values.get(key));
    }

    public <T> T a(String key, Class<T> type) {
        return get(key, type);
    }
}
