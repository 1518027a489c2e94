// Stand-in for libGDX's scene2d Skin: resources (styles, regions, ...) by name and type, with its
// atlas's regions. a(name, resource) add; get(name, type); a(name) getRegion; a(file) load reads
// skin.json ({"style class": {"style name": {"drawable field": "region name"}}}).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Skin implements Disposable {
    private final Map<Class<?>, Map<String, Object>> resources = new HashMap<>();
    private TextureAtlas atlas;

    public Skin() {
    }

    public Skin(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public void a(String name, Object resource) {
        add(name, resource, resource.getClass());
    }

    public void add(String name, Object resource, Class<?> type) {
        resources.computeIfAbsent(type, key -> new HashMap<>()).put(name, resource);
    }

    public boolean has(String name, Class<?> type) {
        Map<String, Object> named = resources.get(type);
        return named != null && named.containsKey(name);
    }

    public <T> T get(String name, Class<T> type) {
        Map<String, Object> named = resources.get(type);
        Object resource = named == null ? null : named.get(name);
        if (resource == null && (type == TextureRegion.class || type == com.badlogic.gdx.graphics.g2d.n.class)) {
            resource = atlas == null ? null : atlas.a(name);
        }
        if (resource == null) {
            // libGDX throws GdxRuntimeException here in place of IllegalArgumentException.
            throw new IllegalArgumentException("No " + type.getName() + " registered with name: " + name);
        }
        return type.cast(resource);
    }

    /** getRegion: a region added by name, else the atlas's region of that name. */
    public TextureRegion a(String name) {
        return get(name, TextureRegion.class);
    }

    /** load: adds each style of the skin file, its drawables made from the regions they name. */
    public void a(FileHandle skinFile) {
        try {
            JSONObject json = new JSONObject(skinFile.readString());
            for (Iterator<String> types = json.keys(); types.hasNext(); ) {
                String typeName = types.next();
                Class<?> type = Class.forName(typeName);
                JSONObject styles = json.getJSONObject(typeName);
                for (Iterator<String> names = styles.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONObject fields = styles.getJSONObject(name);
                    Object style = type.getConstructor().newInstance();
                    for (Iterator<String> drawables = fields.keys(); drawables.hasNext(); ) {
                        String field = drawables.next();
                        // Every field is filled with a region drawable; libGDX's load reads fields
                        // of any type (colours, fonts, numbers, other styles) and resolves
                        // drawables through getDrawable.
                        type.getField(field).set(style, new TextureRegionDrawable(a(fields.getString(field))));
                    }
                    add(name, style, type);
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            // libGDX wraps load errors in SerializationException instead.
            throw new IllegalArgumentException("Error reading file: " + skinFile, e);
        }
    }

    /**
     * Only the atlas is disposed here; libGDX's dispose also disposes every Disposable resource
     * added to the skin.
     */
    @Override
    public void dispose() {
        if (atlas != null) {
            atlas.dispose();
        }
    }
}
