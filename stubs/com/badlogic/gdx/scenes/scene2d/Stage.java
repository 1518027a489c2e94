// Stand-in for libGDX's scene2d Stage: a root Group in world coordinates seen through a viewport.
// As an InputProcessor it unprojects touches through the viewport, fires them on the hit actor
// (and its parents' listeners), keeps the touch focus of listeners that took a touch down for
// its touch up, and fires enter/exit as a touched pointer moves over actors. act(delta)/a(delta)
// reach each other so an override of either runs once; a() draws (nothing is rendered);
// a(boolean) is setDebugAll and d() cancels every touch focus (on app pause and resume).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor, Disposable {
    private static final class TouchFocus {
        final EventListener listener;
        final Actor listenerActor;
        final int pointer;

        TouchFocus(EventListener listener, Actor listenerActor, int pointer) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.pointer = pointer;
        }
    }

    private final Viewport viewport;
    private final Batch batch;
    private final Group root = new Group();
    private final List<TouchFocus> touchFocuses = new ArrayList<>();
    private final Map<Integer, int[]> touchedPointers = new HashMap<>();
    private final Map<Integer, Actor> pointerOverActors = new HashMap<>();
    private final TwoNames acting = new TwoNames();

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        // libGDX's constructor also updates the viewport to the screen size; this one does not.
        root.setStage(this);
    }

    public Group getRoot() {
        return root;
    }

    public void addActor(Actor actor) {
        root.c(actor);
    }

    public void b(Actor actor) {
        addActor(actor);
    }

    public com.badlogic.gdx.utils.viewport.d g() {
        return (com.badlogic.gdx.utils.viewport.d) viewport;
    }

    public com.badlogic.gdx.utils.viewport.d getViewport() {
        return g();
    }

    public Camera getCamera() {
        return viewport.getCamera();
    }

    // act / a(float): whichever is called first calls the other; the second one runs the body.
    public void act(float delta) {
        acting.route(() -> a(delta), () -> actBody(delta));
    }

    public void a(float delta) {
        acting.route(() -> act(delta), () -> actBody(delta));
    }

    private void actBody(float delta) {
        for (Integer pointer : new ArrayList<>(pointerOverActors.keySet())) {
            if (!touchedPointers.containsKey(pointer)) {
                Actor last = pointerOverActors.remove(pointer);
                // The exit event's stage point is 0,0 here, as the pointer's position is already
                // dropped; libGDX gives the pointer's last position.
                fireEnterExit(InputEvent.Type.exit, last, null, pointer);
            }
        }
        for (Map.Entry<Integer, int[]> touched : new HashMap<>(touchedPointers).entrySet()) {
            updateOver(touched.getKey(), touched.getValue()[0], touched.getValue()[1]);
        }
        root.act(delta);
    }

    /** draw(): lays the root out to the batch, which draws nothing. */
    public void a() {
        Camera camera = viewport.getCamera();
        camera.a();
        if (!root.k()) {
            return;
        }
        batch.a(camera.combined);
        batch.a();
        root.draw(batch, 1);
        batch.b();
    }

    /** The actor at a stage point, or null. */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 point = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.hit(point.x, point.y, touchable);
    }

    private Vector2 toStage(int screenX, int screenY) {
        return viewport.unproject(new Vector2(screenX, screenY));
    }

    void addTouchFocus(EventListener listener, Actor listenerActor, int pointer) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, pointer));
    }

    private InputEvent event(InputEvent.Type type, Vector2 stagePoint, int pointer, int button, Actor target) {
        InputEvent event = new InputEvent();
        event.type = type;
        event.stage = this;
        event.stageX = stagePoint.x;
        event.stageY = stagePoint.y;
        event.pointer = pointer;
        event.button = button;
        event.target = target;
        return event;
    }

    private void updateOver(int pointer, int screenX, int screenY) {
        Vector2 stagePoint = toStage(screenX, screenY);
        Actor over = hit(stagePoint.x, stagePoint.y, true);
        Actor last = pointerOverActors.get(pointer);
        if (over == last) {
            return;
        }
        if (last != null) {
            fireEnterExit(InputEvent.Type.exit, last, over, pointer);
        }
        if (over != null) {
            pointerOverActors.put(pointer, over);
            fireEnterExit(InputEvent.Type.enter, over, last, pointer);
        } else {
            pointerOverActors.remove(pointer);
        }
    }

    private void fireEnterExit(InputEvent.Type type, Actor target, Actor related, int pointer) {
        int[] screen = touchedPointers.get(pointer);
        Vector2 stagePoint = screen == null ? new Vector2() : toStage(screen[0], screen[1]);
        InputEvent event = event(type, stagePoint, pointer, -1, target);
        event.relatedActor = related;
        target.fire(event);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchedPointers.put(pointer, new int[] {screenX, screenY});
        Vector2 stagePoint = toStage(screenX, screenY);
        Actor target = hit(stagePoint.x, stagePoint.y, true);
        // libGDX ignores touches outside the viewport and fires a missed touch down on the root
        // when the root is touchable; neither happens here.
        if (target == null) {
            return false;
        }
        return target.fire(event(InputEvent.Type.touchDown, stagePoint, pointer, button, target));
    }

    /** Handed to the listeners holding the pointer's touch focus. */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        touchedPointers.put(pointer, new int[] {screenX, screenY});
        return toFocus(InputEvent.Type.touchDragged, toStage(screenX, screenY), pointer, 0, false);
    }

    /** Handed to the listeners holding the pointer's touch focus, which then end. */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchedPointers.remove(pointer);
        return toFocus(InputEvent.Type.touchUp, toStage(screenX, screenY), pointer, button, true);
    }

    private boolean toFocus(InputEvent.Type type, Vector2 stagePoint, int pointer, int button, boolean end) {
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer) {
                continue;
            }
            if (end) {
                touchFocuses.remove(focus);
            }
            // The target is the listener's actor here; libGDX keeps the actor hit on touch down as
            // the target.
            InputEvent event = event(type, stagePoint, pointer, button, focus.listenerActor);
            event.listenerActor = focus.listenerActor;
            handled |= focus.listener.handle(event);
        }
        return handled;
    }

    /**
     * Mouse moves, keys and scrolling are all ignored here; libGDX fires them on the hit actor or
     * on the keyboard and scroll focus.
     */
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /** setDebugAll: sets the debug flag of every actor on the stage. */
    public void a(boolean debugAll) {
        debugAll(root, debugAll);
    }

    private static void debugAll(Actor actor, boolean debug) {
        actor.b(debug);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                debugAll(child, debug);
            }
        }
    }

    /**
     * cancelTouchFocus: each listener holding a touch gets a touch up off the stage (no click), then
     * every touch focus and touched pointer is dropped.
     */
    public void d() {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            toFocus(InputEvent.Type.touchUp, new Vector2(Integer.MIN_VALUE, Integer.MIN_VALUE), focus.pointer, 0, true);
        }
        // libGDX's cancelTouchFocus leaves pointers marked touched; forgetting them here makes the
        // next act fire exit on actors they were over.
        touchedPointers.clear();
    }

    /**
     * Empty here; libGDX's dispose clears the stage and disposes the batch only when the stage
     * made it.
     */
    @Override
    public void dispose() {
    }
}
