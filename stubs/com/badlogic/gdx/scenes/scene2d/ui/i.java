// Stand-in for libGDX's scene2d Label/Widget under its obfuscated name ui.i: a widget whose text
// the subclass draws; b(text) is setText under its obfuscated name and hands on to setText(String),
// which subclasses holding text override.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class i extends Actor {
    public i() {
    }

    public void b(CharSequence text) {
        setText(text.toString());
    }

    /**
     * This is empty, unlike libGDX's Label, which stores the text; only subclasses that override
     * it keep any text.
     */
    public void setText(String text) {
    }
}
