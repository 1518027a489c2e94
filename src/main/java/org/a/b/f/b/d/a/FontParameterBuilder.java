/*
 * FontParameter with a chained setter for fontFileName. The second constructor replaces the
 * default generatorParameters, which the superclass constructor has already created, with the
 * given object.
 */
package org.a.b.f.b.d.a;

public class FontParameterBuilder extends FontAssetLoader.FontParameter {

	public FontParameterBuilder() {
	}

	public FontParameterBuilder(com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters) {
		this.generatorParameters = generatorParameters;
	}

	public FontParameterBuilder setFontFileName(String fontFileName) {
		this.fontFileName = fontFileName;
		return this;
	}

}
