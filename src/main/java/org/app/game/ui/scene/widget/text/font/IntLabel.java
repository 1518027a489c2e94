/*
 * Shows an integer as FontLabel text. setValue stores the number and lays out its decimal string,
 * while drawInt renders whatever integer it is given through drawText.
 */
package org.app.game.ui.scene.widget.text.font;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class IntLabel extends FontLabel {
	protected int value;								// text contents for representing integer value
	
	public IntLabel( final int i, final BitmapFont font ) {
		// With null text, FontLabel skips layout, so the setValue call that follows supplies the
		// first text and size.
		super( null, font );		
		this.setValue(i);
	}
	
	public void drawInt(final Batch g, final float alpha, final int i) {
		super.drawText(g, alpha, String.valueOf(i));
	}
	
	// fields
	
	public int getValue() { return value; }
	public void setValue( final int i ) {
		value = i;
		setText(String.valueOf(i));
	}
}
