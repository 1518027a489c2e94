// Stand-in for libGDX's scene2d Group: an actor with children, acted, drawn and hit in its own
// coordinates; c(actor) addActor, d(actor) removeActor.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final List<Actor> children = new ArrayList<>();

    public Group() {
    }

    public void c(Actor actor) {
        // An actor already in this group is removed and re-added last here; libGDX's addActor
        // returns early and leaves it where it is.
        if (actor.parent != null) {
            actor.parent.d(actor);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(f());
    }

    public boolean d(Actor actor) {
        if (!children.remove(actor)) {
            return false;
        }
        // libGDX's removeActor also unfocuses the actor on its stage (touch, keyboard and scroll
        // focus); this stub leaves every focus as it is.
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public List<Actor> getChildren() {
        return children;
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) {
            child.setStage(stage);
        }
    }

    @Override
    protected void actBody(float delta) {
        super.actBody(delta);
        for (Actor child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    protected void drawBody(Batch batch, float parentAlpha) {
        for (Actor child : new ArrayList<>(children)) {
            if (child.k()) {
                child.draw(batch, parentAlpha * A().a);
            }
        }
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && j() == Touchable.disabled || !k()) {
            return null;
        }
        Vector2 point = new Vector2();
        List<Actor> list = children;
        for (int index = list.size() - 1; index >= 0; index--) {
            Actor child = list.get(index);
            Actor hit = child.hit(child.parentToLocalCoordinates(point.a(x, y)).x, point.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        if (touchable && j() == Touchable.childrenOnly) {
            return null;
        }
        return super.hit(x, y, touchable);
    }
}
