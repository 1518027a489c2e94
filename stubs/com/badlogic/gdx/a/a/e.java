// Stand-in for libGDX's FileHandleResolver under its obfuscated name a.a.e: a(fileName) resolves.
package com.badlogic.gdx.a.a;

public interface e {
    com.badlogic.gdx.c.a a(String fileName);
}
