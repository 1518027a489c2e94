// Stand-in for libGDX's BitmapFont: no glyph textures; text is measured with a java.awt.Font of
// the font's size (the TTF it was generated from, or the JVM's default sans-serif at 15 px).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class BitmapFont implements Disposable {
    /** The font data: the java.awt.Font that measures text. */
    public static class BitmapFontData {
        public final java.awt.Font awtFont;
        final float capHeight;

        public BitmapFontData() {
            this(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 15));
        }

        public BitmapFontData(java.awt.Font awtFont) {
            this.awtFont = awtFont;
            capHeight = (float) awtFont.createGlyphVector(CONTEXT, "H").getVisualBounds().getHeight();
        }
    }

    /** BitmapFontData under its obfuscated name. */
    public static class a extends BitmapFontData {
        public a() {
        }

        public a(java.awt.Font awtFont) {
            super(awtFont);
        }
    }

    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    private final a data;
    private final TextureRegion region;
    private final Color color = new Color(1, 1, 1, 1);

    public BitmapFont() {
        this(new a(), new TextureRegion(), false);
    }

    /**
     * integer is ignored here; libGDX rounds glyph positions to whole pixels when it is true.
     */
    public BitmapFont(BitmapFontData data, TextureRegion region, boolean integer) {
        this.data = data instanceof a ? (a) data : new a(data.awtFont);
        this.region = region;
    }

    public a getData() {
        return data;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color value) {
        color.set(value);
    }

    /** Width of the text's advance and the font's cap height, as GlyphLayout reports them. */
    float[] measure(CharSequence text) {
        Rectangle2D bounds = data.awtFont.getStringBounds(text.toString(), CONTEXT);
        return new float[] {(float) bounds.getWidth(), text.length() == 0 ? 0 : data.capHeight};
    }

    public void draw(Batch batch, GlyphLayout layout, float x, float y) {
    }

    @Override
    public void dispose() {
    }
}
