/*
 * Subclass of scene2d's DelayAction whose two constructors only forward to the matching superclass
 * constructors.
 */
package org.app.game.ui.stage.action.tween;

public class DelayAction extends com.badlogic.gdx.scenes.scene2d.actions.DelayAction {

    public DelayAction() {
        super();
    }

    public DelayAction(float duration) {
        super(duration);
    }
}
