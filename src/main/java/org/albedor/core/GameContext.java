package org.albedor.core;

import com.badlogic.gdx.g;

/**
 * The libGDX globals (files, audio, input, ...) under the name the graphics helpers use.
 */
public class GameContext extends g {
}
