// Stand-in for libGDX's Disposable under its obfuscated name utils.f.
package com.badlogic.gdx.utils;

public interface f extends Disposable {
}
