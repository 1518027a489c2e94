// Stand-in for libGDX's scene2d Actor: position, size, origin, scale, rotation, colour, visibility,
// touchable, name, user object, listeners, actions, hit(), parent and stage. The code calls it by
// real and obfuscated member names; act(delta)/a(delta) and draw(batch, alpha)/a(batch, alpha)
// each reach the other, so an override of either name runs once.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    final Array<EventListener> listeners = new Array<>();
    private Stage stage;
    Group parent;
    private final List<Action> actions = new ArrayList<>();
    private String name;
    private Touchable touchable = Touchable.enabled;
    private boolean visible = true;
    private boolean debug;
    float x;
    float y;
    float width;
    float height;
    float originX;
    float originY;
    float scaleX = 1;
    float scaleY = 1;
    float rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private Object userObject;
    private final TwoNames acting = new TwoNames();
    private final TwoNames drawing = new TwoNames();

    public Actor() {
    }

    // act / a(float): whichever is called first calls the other; the second one runs the body.
    public void act(float delta) {
        acting.route(() -> a(delta), () -> actBody(delta));
    }

    /**
     * An int argument resolves to a(int), the alignment getX, instead of this method.
     */
    public void a(float delta) {
        acting.route(() -> act(delta), () -> actBody(delta));
    }

    /** Runs the actions; a finished one is removed and loses its actor. */
    protected void actBody(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (action.act(delta) && actions.remove(action)) {
                action.setActor(null);
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        drawing.route(() -> a(batch, parentAlpha), () -> drawBody(batch, parentAlpha));
    }

    public void a(Batch batch, float parentAlpha) {
        drawing.route(() -> draw(batch, parentAlpha), () -> drawBody(batch, parentAlpha));
    }

    /** Nothing to draw for a plain actor. */
    protected void drawBody(Batch batch, float parentAlpha) {
    }

    /** The deepest touchable, visible actor at (x, y) in this actor's coordinates, or null. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled || !visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Called when the width or height changes. */
    protected void sizeChanged() {
    }

    // listeners

    /** getListeners. */
    public a_2<EventListener> b() {
        return listeners;
    }

    /**
     * A null listener is added here; libGDX rejects it with IllegalArgumentException.
     */
    public boolean a(EventListener listener) {
        if (listeners.contains(listener, true)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public boolean addListener(EventListener listener) {
        return a(listener);
    }

    /** Hands the event to this actor's listeners, then to its parents'; true if one handled it. */
    boolean fire(InputEvent event) {
        // Runs only a bubble pass from this actor up through its parents, with no capture pass and
        // no stop or cancel checks. It returns whether any listener handled the event, where
        // libGDX returns whether the event was cancelled. It also adds touch focus for every
        // listener that handles touchDown, which libGDX does only inside InputListener.
        boolean handled = false;
        for (Actor actor = this; actor != null; actor = actor.parent) {
            event.listenerActor = actor;
            List<EventListener> current = new ArrayList<>();
            for (EventListener listener : actor.listeners) {
                current.add(listener);
            }
            for (EventListener listener : current) {
                if (listener.handle(event)) {
                    handled = true;
                    if (event.type == InputEvent.Type.touchDown && event.stage != null) {
                        event.stage.addTouchFocus(listener, actor, event.pointer);
                    }
                }
            }
        }
        return handled;
    }

    // actions

    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) {
        a(action);
    }

    public void b(Action action) {
        if (actions.remove(action)) {
            action.setActor(null);
        }
    }

    public void removeAction(Action action) {
        b(action);
    }

    // tree

    public Stage f() {
        return stage;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }

    public Group getParent() {
        return parent;
    }

    public boolean isDescendantOf(Actor actor) {
        for (Actor parent = this; parent != null; parent = parent.parent) {
            if (parent == actor) {
                return true;
            }
        }
        return false;
    }

    /** Turns a point in the parent's coordinates into this actor's (undoing position, scale, rotation). */
    public Vector2 parentToLocalCoordinates(Vector2 point) {
        float toX = point.x - x - originX;
        float toY = point.y - y - originY;
        if (rotation != 0) {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float rotatedX = toX * cos + toY * sin;
            toY = toX * -sin + toY * cos;
            toX = rotatedX;
        }
        return point.a(toX / scaleX + originX, toY / scaleY + originY);
    }

    public Vector2 stageToLocalCoordinates(Vector2 point) {
        if (parent != null) {
            parent.stageToLocalCoordinates(point);
        }
        return parentToLocalCoordinates(point);
    }

    /** Turns a point in this actor's coordinates into the stage's. */
    public Vector2 localToStageCoordinates(Vector2 point) {
        for (Actor actor = this; actor != null; actor = actor.parent) {
            float toX = (point.x - actor.originX) * actor.scaleX;
            float toY = (point.y - actor.originY) * actor.scaleY;
            if (actor.rotation != 0) {
                double radians = Math.toRadians(actor.rotation);
                float cos = (float) Math.cos(radians);
                float sin = (float) Math.sin(radians);
                float rotatedX = toX * cos - toY * sin;
                toY = toX * sin + toY * cos;
                toX = rotatedX;
            }
            point.a(toX + actor.originX + actor.x, toY + actor.originY + actor.y);
        }
        return point;
    }

    // properties

    public String B() {
        return name;
    }

    public void a(String name) {
        this.name = name;
    }

    public Touchable j() {
        return touchable;
    }

    public void a(Touchable touchable) {
        this.touchable = touchable;
    }

    public void setTouchable(Touchable touchable) {
        a(touchable);
    }

    public boolean k() {
        return visible;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        a(visible);
    }

    public boolean E() {
        return debug;
    }

    public void b(boolean debug) {
        this.debug = debug;
    }

    public float m() {
        return x;
    }

    public float getX() {
        return x;
    }

    /** getX(alignment): the x of the aligned point (Align: 8 left, 16 right, else centre). */
    public float a(int alignment) {
        if ((alignment & 16) != 0) {
            return x + width;
        }
        return (alignment & 8) != 0 ? x : x + width / 2;
    }

    public float n() {
        return y;
    }

    public float getY() {
        return y;
    }

    /** getY(alignment): the y of the aligned point (Align: 4 bottom, 2 top, else centre). */
    public float b(int alignment) {
        if ((alignment & 2) != 0) {
            return y + height;
        }
        return (alignment & 4) != 0 ? y : y + height / 2;
    }

    /**
     * An int argument resolves to b(int), the alignment getY, so this setter is not reached.
     * Unlike libGDX, no positionChanged() hook runs here or in the other position setters.
     */
    public void b(float x) {
        this.x = x;
    }

    public void setX(float x) {
        b(x);
    }

    public void c(float y) {
        this.y = y;
    }

    public void setY(float y) {
        c(y);
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        a(x, y);
    }

    public float o() {
        return width;
    }

    public float getWidth() {
        return width;
    }

    public float p() {
        return height;
    }

    public float getHeight() {
        return height;
    }

    public void d(float width) {
        c(width, height);
    }

    public void e(float height) {
        c(width, height);
    }

    public void c(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public float v() {
        return originX;
    }

    public float getOriginX() {
        return originX;
    }

    public float w() {
        return originY;
    }

    public float getOriginY() {
        return originY;
    }

    public void f(float originX) {
        this.originX = originX;
    }

    public void g(float originY) {
        this.originY = originY;
    }

    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float x() {
        return scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float y() {
        return scaleY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void h(float scaleX) {
        this.scaleX = scaleX;
    }

    public void i(float scaleY) {
        this.scaleY = scaleY;
    }

    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float z() {
        return rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void j(float degrees) {
        rotation = degrees;
    }

    public Color A() {
        return color;
    }

    public Color getColor() {
        return color;
    }

    public void a(Color color) {
        this.color.set(color);
    }

    public void setColor(Color color) {
        a(color);
    }

    public Object l() {
        return userObject;
    }

    /**
     * A String, Color, Action, EventListener or Touchable argument resolves to the matching a(...)
     * overload instead, so cast it to Object to store it as the user object.
     */
    public void a(Object userObject) {
        this.userObject = userObject;
    }

    @Override
    public String toString() {
        // An anonymous class gives its full name, such as a.b.Hud$1, and a nested class gives only
        // its simple name. libGDX drops only the package, which gives Hud$1 or Hud$Inner.
        String type = getClass().getSimpleName().isEmpty() ? getClass().getName() : getClass().getSimpleName();
        return name != null ? name : type;
    }
}
