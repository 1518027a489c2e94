// Stand-in for libGDX's ClickListener under its real name: the drawing.e listener with the real
// member names touchDown, touchUp, clicked (enter and exit are drawing.e's).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.drawing.e;

public class ClickListener extends e {
    public ClickListener() {
    }

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.b(event, x, y, pointer, button);
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
