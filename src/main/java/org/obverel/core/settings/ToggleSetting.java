/*
 * Holds one boolean flag that starts false, because the constructor calls reset(), and reset() can
 * set it back to false at any later time.
 */
package org.obverel.core.settings;

import com.badlogic.gdx.assets.AssetManager;

public class ToggleSetting extends AssetManager {

    protected boolean enabled;

    public ToggleSetting() {
        reset();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void reset() {
        setEnabled(false);
    }
}
