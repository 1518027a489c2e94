/*
 * FreeTypeFonts subclass built from a file handle, giving font files their own asset class.
 */
package org.a.b.f.b.d.a;

import org.obverel.lib.graphics.text.font.FreeTypeFonts;

public class FontFileAsset extends FreeTypeFonts {
	public FontFileAsset(com.badlogic.gdx.files.FileHandle file) {
		super(file);
	}
}
