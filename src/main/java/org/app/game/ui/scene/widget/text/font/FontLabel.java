package org.app.game.ui.scene.widget.text.font;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.graphics.ColorUtil;
import org.albedor.core.graphics.render.BatchHelper;

/**
 * Draws a string through a BitmapFont and GlyphLayout and resizes to the layout on every setText.
 * Disposing the label disposes the font passed in, so the label owns that font.
 */
public class FontLabel extends i implements Disposable {

	private String text;							// text contents for string label
	private FreeTypeFontGenerator ftFont;								// underlying truetype font
	private BitmapFont font;						// bitmap font to render glyphs within label
	private GlyphLayout layout;						// letter textures for font glyphs as a layout string

	/**
	 * Both are scratch colors. textColor saves the font color and shadowColor saves the batch
	 * color, so each can be restored after drawing.
	 */
	private Color textColor;						// temp tint color
	private Color shadowColor;						// temp batch color

	public FontLabel( final String text, final BitmapFont font ) {
		super();

		// initialize a new font label; set size to fit dimensions of underlying string layout upon initialization

		this.init(text, font);
	}

	// fields

	public String getText() { return text; }
	public FreeTypeFontGenerator getFtFont() { return ftFont; }
	public BitmapFont getFont() { return font; }
	public GlyphLayout getLayout() { return layout; }
	public Color getTextColor() { return textColor; }
	public Color getShadowColor() { return shadowColor; }

	public float computeWidth() { return getLayout().width * x(); }
	public float computeHeight() { return getLayout().height * y(); }

	public void updateLayout() {
		this.d( computeWidth() );
		this.e( computeHeight() );
	}

	public void drawLayout() {

		// swap to retain original tint color

		getTextColor().set(getFont().getColor());
		getFont().setColor(A());

		getLayout().setText(getFont(),getText());

		getFont().setColor(getTextColor());
	}

	public void setFont(final BitmapFont font) { this.font = font; }

	// structures

	@Override
	public void a( final Batch g, final float alpha ) {
		// Text is laid out again and the size refreshed on every draw.
		setText( getText() );
		drawWithOffset(g, alpha, false);
	}

	public void drawText( final Batch g, final float alpha, final String text ) {
		setText( text );
		drawWithOffset(g, alpha, false);
	}

	public void drawWithOffset( final Batch g, final float pct, final boolean descend ) {
		// allow for offsets inside label

		super.a( g, pct );

		// GlyphLayout takes its color from the font when setText runs. The layout is therefore
		// rebuilt under the tinted, alpha-scaled font color, and the font color is restored
		// afterwards.
		this.tintWithAlpha( pct );

		// apply tint and alpha to the batch, keeping its previous color

		getShadowColor().set( g.getColor() );
		g.setColor( A() );
		// The batch is tinted too; its color was saved first and is restored after drawing.
		BatchHelper.multiplyAlpha(g, pct);

		// render text layout with designated offsets

		final float drawX = descend ? m() - o() : m();

		// BitmapFont.draw treats y as the top of the text, not its bottom.
		getFont().draw( g, 
				getLayout(), 
				drawX, 
				n() + p() );

		g.setColor( getShadowColor() );
	}

	public void setLayout(final GlyphLayout layout) { this.layout = layout; }

	/**
	 * initLayout must run before setText, which writes into the layout. The scratch colors are
	 * needed only from the first draw on.
	 */
	public void init( final String text, final BitmapFont font ) {
		// bind the font and its layout, then set the text

		initLayout(font);
		setText(text);

		// create temporary color for tint values per render cycle

		setTextColor(new Color());
		setShadowColor(new Color());
	}

	public void setTextColor(final Color textColor) { this.textColor = textColor; }

	public void initLayout(final BitmapFont font) {
		// store the bitmap font and create an empty layout for it

		this.setFont(font);
		this.setLayout( new GlyphLayout(getFont(), "") );
	}

	public void setText(final String text) {
		// update text node size to encompass glyph characters for content

		this.text = text;

		// A null text leaves the layout and size unchanged, and IntLabel relies on this when it
		// passes null to the constructor.
		if ( text != null ) {
			// lay out text content and resize label to fit it

			this.getLayout().setText( getFont(),getText() );
			this.updateLayout();
		}
	}

	public void setShadowColor(final Color shadowColor) { this.shadowColor = shadowColor; }

	@Override
	public void dispose() {
		// remove truetype font

		if ( this.getFtFont() != null ) {
			this.getFtFont().dispose();
		}
		// ftFont is optional, but font is always disposed.
		this.getFont().dispose();
	}

	public void tintWithAlpha(final float pct) {

		// apply the actor tint and alpha to the font while laying out the text,
		// then restore the font's original color

		this.getTextColor().set( this.getFont().getColor() );
		this.getFont().setColor( this.A() );

		ColorUtil.multiplyAlpha( this.getFont().getColor(), pct );

		this.getLayout().setText( getFont(),getText() );
		this.getFont().setColor( this.getTextColor() );

	}
}
