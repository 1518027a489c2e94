// Stand-in for libGDX's scene2d Action: act(delta) runs it on its actor and says when it is done
// (the actor then removes it and c() getActor becomes null); b() restart.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;
    protected Actor target;

    public abstract boolean act(float delta);

    public void b() {
        restart();
    }

    public void restart() {
    }

    public Actor c() {
        return actor;
    }

    public void setActor(Actor actor) {
        // Overwrites target every time; libGDX sets it only when it is null.
        this.actor = actor;
        if (actor != null) {
            target = actor;
        }
    }
}
