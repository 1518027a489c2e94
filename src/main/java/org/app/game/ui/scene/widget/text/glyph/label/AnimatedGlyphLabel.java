package org.app.game.ui.scene.widget.text.glyph.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.n;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.game.effects.colors.ColorCycler;

/**
 * Each character is colored from a ColorCycler indexed by its position. Drawing never updates the
 * cycler, so animateColors must be called for the colors to change.
 */
public class AnimatedGlyphLabel  extends GlyphLabel {
	
	protected ColorCycler colorSequence;
	
	public AnimatedGlyphLabel( final String contents, 
			final char[] keys, 
			final n[] glyphs, 
			final float scale,
			final Color[] steps,
			final float duration,
			final boolean circular,
			final boolean reversed,
			final boolean blend) {
		// Color.WHITE is passed as the tint argument; the visible per-character colors come from
		// the sequence.
		super(contents, keys, glyphs, scale, Color.WHITE);
		this.initSequence(steps, duration, circular, reversed, blend);
	}
	
	// fields
	
	public ColorCycler getColorSequence() { return colorSequence; }
	
	// structures
	
	@Override
	public void drawText(final Batch g, final float alpha, final String text) {
		// render text character by character shifting coloring tint per character
		
		getTint().set( g.getColor() );
		
		for ( int i = 0; i < text.length(); i++ ) {

			// The index counts every character, including ones without a glyph, so a skipped
			// character still uses up a color step.
			g.setColor(getColorSequence().sampleColor(i));
			// The batch color is replaced by the cycler color, so the frame alpha is combined with
			// the alpha of A() here.
			BatchHelper.multiplyAlpha(g, alpha * A().a);

			if ( getGlyphs().containsKey(text.charAt(i)) ) {
				drawGlyph(g, getGlyphs().get( text.charAt(i) ));
			}
		}
		
		g.setColor(getTint());
	}

	public void initSequence(final Color[] colors,
			final float duration,
			final boolean circular,
			final boolean reversed,
			final boolean blend) {
		// initialize animation sequence to drive dynamic glyph colorization
		
		this.setColorSequence( new ColorCycler(colors, duration, circular, reversed, blend) );
	}

	public void setColorSequence(final ColorCycler colorSequence) {
		this.colorSequence = colorSequence;
	}
	
	public void animateColors(final float delta) {
		getColorSequence().update(delta);
	}
}
