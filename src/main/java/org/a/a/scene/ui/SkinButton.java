/*
 * Button subclass whose two constructors only forward to the matching libgdx Button constructors.
 */
package org.a.a.scene.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinButton extends Button
{

	public SkinButton()
	{
		super();
	}

	public SkinButton(Skin skin, String styleName)
	{
		super(skin, styleName);
	}
}
