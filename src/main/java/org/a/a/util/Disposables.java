package org.a.a.util;

import com.badlogic.gdx.utils.Disposable;

public class Disposables implements Disposable
{

	/**
	 * A null argument is ignored; otherwise dispose runs once.
	 */
	public static void disposeIfNotNull(Disposable disposable)
	{
		if (disposable != null)
			disposable.dispose();
	}

	@Override
	public void dispose()
	{
		// Holds nothing to release; passing this to disposeIfNotNull would call dispose again.
	}
}
