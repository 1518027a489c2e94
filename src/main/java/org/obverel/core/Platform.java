package org.obverel.core;

import com.badlogic.gdx.g;

/**
 * The libGDX globals under the name the progress grid and the dialogs read: app and files.
 */
public class Platform extends g {
}
