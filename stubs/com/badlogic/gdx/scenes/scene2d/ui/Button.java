// Stand-in for libGDX's scene2d Button: a Table with a ButtonStyle (from a Skin by name), sized to
// its style's drawables; a click toggles L() isChecked unless O() isDisabled (a ButtonGroup keeps
// one of its buttons checked). d(checked) setChecked, e(disabled) setDisabled. Unlike a Table it
// takes touches itself.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Button extends Table {
    /** The drawables a button shows in its states. */
    public static class ButtonStyle {
        public TextureRegionDrawable up;
        public TextureRegionDrawable down;
        public TextureRegionDrawable checked;
        public TextureRegionDrawable disabled;

        public ButtonStyle() {
        }
    }

    private ButtonStyle style;
    private boolean checked;
    private boolean disabled;
    ButtonGroup buttonGroup;

    public Button() {
        a(Touchable.enabled);
        a(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!O()) {
                    d(!L());
                }
            }
        });
    }

    public Button(Skin skin, String styleName) {
        this();
        style = skin.get(styleName, ButtonStyle.class);
        c(styleSize(true), styleSize(false));
    }

    private float styleSize(boolean width) {
        float size = 0;
        for (TextureRegionDrawable drawable : new TextureRegionDrawable[] {style.up, style.down, style.checked}) {
            if (drawable != null) {
                size = Math.max(size, width ? drawable.getMinWidth() : drawable.getMinHeight());
            }
        }
        return size;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public boolean L() {
        return checked;
    }

    public void d(boolean checked) {
        if (this.checked == checked || buttonGroup != null && !buttonGroup.canCheck(this, checked)) {
            return;
        }
        // libGDX's setChecked also fires a ChangeEvent and undoes the change if that event is
        // cancelled; no event is fired here.
        this.checked = checked;
    }

    public boolean O() {
        return disabled;
    }

    public void e(boolean disabled) {
        this.disabled = disabled;
    }
}
