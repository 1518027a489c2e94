// Stand-in for libGDX's scene2d InputEvent: a touch or enter/exit event at stage coordinates,
// fired on a target actor and handed up its parents' listeners.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    public enum Type {
        /**
         * libGDX's Type also has mouseMoved, scrolled and key types; only touch and enter/exit
         * exist here.
         */
        touchDown, touchUp, touchDragged, enter, exit
    }

    Type type;
    Stage stage;
    float stageX;
    float stageY;
    int pointer;
    int button;
    Actor target;
    Actor listenerActor;
    Actor relatedActor;

    public Type getType() {
        return type;
    }

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }

    public int getPointer() {
        return pointer;
    }

    public int getButton() {
        return button;
    }

    public Actor getTarget() {
        return target;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }

    public Actor getRelatedActor() {
        return relatedActor;
    }
}
