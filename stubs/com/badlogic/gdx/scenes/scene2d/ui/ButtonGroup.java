// Stand-in for libGDX's ButtonGroup: exactly one of its buttons is checked (the first added to
// start with); checking another unchecks the one before, and the checked one cannot be unchecked.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroup {
    private final List<Button> buttons = new ArrayList<>();

    /**
     * libGDX's constructor forces no button checked and keeps the last already-checked one; here
     * the first is always checked.
     */
    public ButtonGroup(Button... buttons) {
        for (Button button : buttons) {
            button.buttonGroup = null;
            if (this.buttons.isEmpty()) {
                button.d(true);
            } else {
                button.d(false);
            }
            this.buttons.add(button);
            button.buttonGroup = this;
        }
    }

    boolean canCheck(Button button, boolean newState) {
        if (!newState) {
            return false;
        }
        for (Button other : buttons) {
            if (other != button && other.L()) {
                other.buttonGroup = null;
                other.d(false);
                other.buttonGroup = this;
            }
        }
        return true;
    }
}
