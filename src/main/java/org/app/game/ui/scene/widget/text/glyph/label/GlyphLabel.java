package org.app.game.ui.scene.widget.text.glyph.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.graphics.render.TextureRegionHelper;

/**
 * Draws text from a char-to-region map and skips characters with no entry. It owns the regions and
 * disposes them.
 */
public class GlyphLabel extends i implements Disposable {
	
	protected String text;							// text contents
	protected HashMap<Character,n> glyphs;			// glyph texture regions
	protected float scale;							// uniform glyph spacing
	/**
	 * Scratch color that holds the batch color during drawText so it can be restored. It is not
	 * the tint passed to the constructor.
	 */
	protected Color tint;							// temp batch color
	protected float lineWidth;						// line width
	/**
	 * Used as the horizontal draw cursor; it is reset each draw and advanced per glyph.
	 */
	protected float cursorX;						// horizontal draw cursor
	
	public GlyphLabel( final String text, final char[] keys, 
			final n[] glyphs, 
			final float scale, 
			final Color tint ) {
		super();
		
		// create a new glyph label from the provided glyph textures
		this.init(text, keys, glyphs, scale, tint);
	}
	
	// structures
	
	@Override
	public void a(final Batch g, final float alpha) {
		super.a(g, alpha);
		
		// render text, first updating glyph label size for text content
		
		this.layoutText(getText());
		// The cursor is reset to m() before drawing, so each frame starts the line from the same
		// x.
		this.setCursorX(m());
		this.drawText(g, alpha, getText());		
	}
	
	@Override
	public void dispose() {
		// dispose individual glyph texture regions
		
		for ( final n glyph : getGlyphs().values() ) {
			TextureRegionHelper.disposeRegion(glyph);
		}
		
	}
	
	public void drawText(final Batch g, final float alpha, final String text) {
		// render text string using glyph label's scale and tint values
		
		getTint().set( g.getColor() );
		g.setColor( A() );
		BatchHelper.multiplyAlpha(g, alpha);
		
		// Characters with no glyph are skipped and do not move the cursor.
		for ( int i = 0; i < text.length(); i++ ) {
			
			// draw each character only if a texture exists for it
			// shift the cursor by character advance value * uniform scale

			if ( getGlyphs().containsKey(text.charAt(i)) ) {

				drawGlyph(g, getGlyphs().get( text.charAt(i) ) );
			}			
		}
		
		g.setColor( getTint() );
	}
	
	public void drawGlyph(final Batch g, final n glyph) {
		// assume char glyph advance is width of character plus a uniform gap
		
		if ( glyph != null ) {
			g.draw( glyph,
					getCursorX(), 
					n(), 
					glyph.s() * x(), 
					glyph.t() * y() );
			
			// Advance is (region width + scale) * x(). With width 8, scale 2 and x() of 1, the
			// next glyph starts 10 further right.
			setCursorX( getCursorX() + ( glyph.s() + getScale() ) * x() );
		}
	}
	
	public void init(final String text, final char[] keys, final n[] glyphs, 
			final float scale, final Color tint) {
		// build an index map of each glyph texture
		// use key array as identifiers
		
		buildGlyphs( keys, glyphs );
		
		// store text content, spacing and tint

		setText(text);
		setScale(scale);
		a(tint);
		
		// tint becomes a fresh scratch color; the tint argument has already gone to a().
		setTint(new Color());
	}
	
	public void setGlyphs(final HashMap<Character, n> glyphs) { this.glyphs = glyphs; }
	
	public void buildGlyphs(final char[] chars, final n[] glyphs) {
		setGlyphs(new HashMap<Character, n>());
		
		// Keys and regions are paired up to the shorter array. Extras are ignored, and a repeated
		// key keeps its last region.
		for ( int i = 0; i < Math.min( chars.length, glyphs.length ); i++ ) {
			getGlyphs().put( chars[i], glyphs[i] );
		}
	}
	
	public void setTint(final Color tint) { this.tint = tint; }
	public void setText(final String text) {
		// update text node size to encompass glyph characters for content

		this.text = text;
		layoutText(text);
	}
	
	public float measureWidth(final String text) {
		// measure total width of glyph text content
		
		setLineWidth(0);
		
		for ( int i = 0; i < text.length(); i++ ) {
			if ( getGlyphs().containsKey(text.charAt(i)) ) {
				setLineWidth( getLineWidth() + getGlyphs().get( text.charAt(i) ).s() );
			}
			
			// A gap is added between every adjacent pair, even where a character has no glyph.
			// Widths 8 and 10 with scale 2 give 8 + 2 + 10 = 20 before multiplying by x().
			if ( i < text.length() - 1 ) {
				// add uniform spacing to gap between characters
				
				setLineWidth( getLineWidth() + getScale() );
			}
		}
		
		return getLineWidth() * x();
	}
	
	public float computeGlyphHeight() {
		// use the height of the first glyph, assuming all glyphs share the same height
		
		return getGlyphs().get( getGlyphs().keySet().iterator().next() ).t() * y();
	}
	
	public void layoutText(final String text) {
		// update derived glyph label height and width
		
		d( measureWidth(text) );
		e( computeGlyphHeight() );
	}
	
	// fields
	
	public String getText() { return text; }
	public HashMap<Character, n> getGlyphs() { return glyphs; }
	public float getScale() { return scale; }
	public Color getTint() { return tint; }
	public float getLineWidth() { return lineWidth; }
	public float getCursorX() { return cursorX; }
	
	public void setScale(final float scale) { this.scale = scale; }
	public void setLineWidth(final float width) { lineWidth = width; }
	public void setCursorX(final float x) { cursorX = x; }
}
