/*
 * Builds Box2D bodies from SceneBodyDef and SceneFixtureDef, taking shapes from ShapeFactory. The
 * add methods store a new shape in the fixture def's a field and end in setupBody. setupBody
 * creates a body from the body def, attaches one fixture, gives it the def's user data and passes
 * the shape to disposeShape. The defs are shared state: each call overwrites their shape or
 * position. The batch methods reuse the defs across iterations, pass dispose as false inside the
 * loop and call disposeShape once afterwards.
 */
package org.brironor.world.box2d.factory;

import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.a_2;
import org.albedor.core.scene.query.SceneQueries;
import org.albedor.core.math.VectorArrays;
import org.albedor.core.math.scale.VectorScale;
import org.albedor.core.math.layout.RectangleUtil;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;

public class BodyFactory {
    public static Body createBody(World world, SceneBodyDef bodyDef) {
        return world.a(bodyDef);
    }

    public static Body createBodyWithFixture(World world, SceneBodyDef bodyDef, SceneFixtureDef sceneFixtureDef, boolean dispose) {
        Body body = world.a(bodyDef);
        body.a(sceneFixtureDef).a(sceneFixtureDef.getUserData());
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
        return body;
    }

    public static Fixture createFixture(Body body, SceneFixtureDef sceneFixtureDef, boolean dispose) {
        Fixture fixture = body.a(sceneFixtureDef);
        fixture.a(sceneFixtureDef.getUserData());
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
        return fixture;
    }

    public static void addChainShape(World world, PolylineMapObject childShapes, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        // Overwrites the caller's fixture def shape. The def still references the new chain after
        // the call, and the batch methods rely on that for their final disposeShape.
        sceneFixtureDef.a = ShapeFactory.createChainShape(childShapes, scale);
        setupBody(world, sceneBodyDef, sceneFixtureDef, dispose);
    }

    public static void addBoxFromActor(World world, RectangleMapObject actor, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        // Moves the body def's b vector to the scaled center of the actor's rectangle, and the def
        // keeps this position for later calls. The box itself is built with o.c as its origin
        // argument.
        sceneBodyDef.b.a(VectorScale.divideVector(RectangleUtil.getCenter(actor.c()), scale));
        sceneFixtureDef.a = ShapeFactory.createBoxShapeFromActor(actor, scale, o.c);
        setupBody(world, sceneBodyDef, sceneFixtureDef, dispose);
    }

    public static void addCellShapes(World world, com.badlogic.gdx.maps.MapLayer layer, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        if (!SceneQueries.isEmptyCell(layer)) {
            // layer.g().a() serves as the child count, and only indices that SceneQueries.isCellAt
            // accepts become chain bodies.
            for (int i = 0; i < layer.g().a(); i++) {
                if (SceneQueries.isCellAt(layer, i)) {
                    // dispose is false per element, so no chain is passed to disposeShape inside
                    // the loop.
                    addChainShape(world, SceneQueries.getChildAt(layer, i), sceneBodyDef, sceneFixtureDef, scale, false);
                }
            }
        }
        // Disposes only what sceneFixtureDef.a holds after the loop, which is the last chain created
        // or the original shape if none matched.
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
    }

    public static void addChainFromPoints(World world, a_2<o> points, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        sceneFixtureDef.a = ShapeFactory.createChainShapeFromPoints(VectorArrays.toFloatArray(points), scale);
        setupBody(world, sceneBodyDef, sceneFixtureDef, dispose);
    }

    public static void addChildShapesFiltered(World world, com.badlogic.gdx.maps.MapLayer layer, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        if (!SceneQueries.isEmptyCell(layer)) {
            for (int i = 0; i < layer.g().a(); i++) {
                if (SceneQueries.isActorChild(layer, i)) {
                    // Each accepted child becomes its own box body, placed by addBoxFromActor.
                    // Passing false defers disposeShape to the call after the loop, which sees
                    // only the last box.
                    addBoxFromActor(world, SceneQueries.getActorAt(layer, i), sceneBodyDef, sceneFixtureDef, scale, false);
                }
            }
        }
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
    }

    public static void addChainsFromPointLists(World world, a_2<? extends a_2<? extends o>> pointLists, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, float scale, boolean dispose) {
        // pointLists.b bounds the loop. Each inner list is cast to a_2<o> without a check and
        // becomes a separate chain body.
        for (int i = 0; i < pointLists.b; i++) {
            addChainFromPoints(world, (a_2<o>) pointLists.a(i), sceneBodyDef, sceneFixtureDef, scale, false);
        }
        // An empty pointLists leaves the def's original shape in place, and that shape is what
        // reaches this call.
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
    }

    public static void setupBody(World world, SceneBodyDef sceneBodyDef, SceneFixtureDef sceneFixtureDef, boolean dispose) {
        // Creates one new body per call, even when the same defs are reused.
        world.a(sceneBodyDef).a(sceneFixtureDef).a(sceneFixtureDef.getUserData());
        ShapeFactory.disposeShape(sceneFixtureDef.a, dispose);
    }
}
