// Stand-in for libGDX's FileHandle under its obfuscated name c.a: j() extension,
// k() nameWithoutExtension, l() pathWithoutExtension, b(name) sibling.
package com.badlogic.gdx.c;

import com.badlogic.gdx.files.FileHandle;

public class a extends FileHandle {
    public a(String path) {
        super(path);
    }

    public String j() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String k() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String l() {
        int dot = path.lastIndexOf('.');
        return dot < path.lastIndexOf('/') + 1 ? path : path.substring(0, dot);
    }

    public a b(String name) {
        int slash = path.lastIndexOf('/');
        return new a(slash < 0 ? name : path.substring(0, slash + 1) + name);
    }
}
