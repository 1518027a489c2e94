// Stand-in for libGDX's FileHandle: an internal file, read from the game's assets folder
// (src/main/assets, on the class path under assets/).
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    protected final String path;

    public FileHandle(String path) {
        this.path = path.replace('\\', '/');
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public boolean exists() {
        return FileHandle.class.getClassLoader().getResource("assets/" + path) != null;
    }

    public InputStream read() {
        InputStream in = FileHandle.class.getClassLoader().getResourceAsStream("assets/" + path);
        if (in == null) {
            // libGDX throws GdxRuntimeException with this message, where this stub throws
            // IllegalStateException.
            throw new IllegalStateException("File not found: " + path + " (Internal)");
        }
        return in;
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String pathWithoutExtension() {
        int dot = path.lastIndexOf('.');
        // libGDX cuts at the last dot anywhere in the path; here a dot only in a folder name keeps
        // the whole path, so "a.b/c" stays "a.b/c".
        return dot < path.lastIndexOf('/') + 1 ? path : path.substring(0, dot);
    }

    public FileHandle sibling(String name) {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name);
    }

    @Override
    public String toString() {
        return path;
    }
}
