// Stand-in for libGDX's scene2d EventListener: handle(event) is told of each event fired on the
// actor it is added to; true means it handled the event (a touch down so handled takes the
// touch focus of its pointer).
package com.badlogic.gdx.scenes.scene2d;

/**
 * libGDX's handle takes any Event, not only an InputEvent.
 */
public interface EventListener {
    boolean handle(InputEvent event);
}
