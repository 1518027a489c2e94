// Stand-in for libGDX's ObjectMap<K, V>: c() entries, whose b() iterates Entry objects
// (a = key, b = value).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMap<K, V> {
    public static class Entry<K, V> {
        public K a;
        public V b;
    }

    public static class Entries<K, V> {
        private final Iterator<Map.Entry<K, V>> entries;

        Entries(Iterator<Map.Entry<K, V>> entries) {
            this.entries = entries;
        }

        public Iterator<Entry<K, V>> b() {
            return new Iterator<Entry<K, V>>() {
                @Override
                public boolean hasNext() {
                    return entries.hasNext();
                }

                @Override
                public Entry<K, V> next() {
                    Map.Entry<K, V> next = entries.next();
                    // A new Entry is made on each step, while libGDX refills one shared Entry.
                    Entry<K, V> entry = new Entry<>();
                    entry.a = next.getKey();
                    entry.b = next.getValue();
                    return entry;
                }
            };
        }
    }

    /**
     * This map iterates in insertion order; libGDX's ObjectMap iterates in hash order.
     */
    private final Map<K, V> map = new LinkedHashMap<>();

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public Entries<K, V> c() {
        return new Entries<>(map.entrySet().iterator());
    }
}
