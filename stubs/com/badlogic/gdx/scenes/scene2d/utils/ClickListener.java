// Stand-in for libGDX's ClickListener: a(..) touchDown takes the press, b(event, x, y, pointer,
// button) touchUp calls b(event, x, y) clicked when the touch comes up over the actor it went down
// on. Each obfuscated name hands on to the real one (touchDown, touchUp, clicked), so overrides of
// either name run.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener implements EventListener {
    private boolean pressed;
    private int pressedPointer = -1;

    public ClickListener() {
    }

    @Override
    public boolean handle(InputEvent event) {
        Vector2 local = event.getListenerActor().stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
        switch (event.getType()) {
            case touchDown:
                return a(event, local.x, local.y, event.getPointer(), event.getButton());
            case touchUp:
                b(event, local.x, local.y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                return true;
            case enter:
                enter(event, local.x, local.y, event.getPointer(), event.getRelatedActor());
                return false;
            case exit:
                exit(event, local.x, local.y, event.getPointer(), event.getRelatedActor());
                return false;
            default:
                return false;
        }
    }

    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    /** Takes the press of the first pointer down (left button). */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed || pointer == 0 && button != 0) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    public void b(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(event, x, y, pointer, button);
    }

    /** Clicked if the pressing pointer comes up over the listener's actor. */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) {
            return;
        }
        pressed = false;
        pressedPointer = -1;
        if (isOver(event.getListenerActor(), x, y)) {
            b(event, x, y);
        }
    }

    public void b(InputEvent event, float x, float y) {
        clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }

    /**
     * enter and exit do nothing here, whereas libGDX's ClickListener uses them to track whether
     * the pointer is over the actor.
     */
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    private boolean isOver(Actor actor, float x, float y) {
        // Only a hit on the actor counts; libGDX also accepts a release still within the tap
        // square around the press.
        Actor hit = actor.hit(x, y, true);
        return hit != null && hit.isDescendantOf(actor);
    }
}
