// Stand-in for libGDX's AssetLoaderParameters<T> under its obfuscated name a.c.
package com.badlogic.gdx.a;

public class c<T> {
}
