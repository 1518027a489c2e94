// Stand-in for libGDX's GlyphLayout: the width and height of a text in a font.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width;
    public float height;

    public GlyphLayout(BitmapFont font, CharSequence text) {
        setText(font, text.toString());
    }

    public void setText(BitmapFont font, String text) {
        float[] size = font.measure(text);
        width = size[0];
        height = size[1];
    }
}
