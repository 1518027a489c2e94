/*
 * Creates new Box2D chain, circle and polygon shapes from map objects, point arrays or explicit
 * sizes. Every length and position passes through VectorScale with the given scale before it is
 * set on the shape. Each call returns a fresh shape, which BodyFactory stores in a fixture def and
 * later offers to disposeShape.
 */
package org.brironor.world.box2d.factory;

import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import org.albedor.core.math.scale.VectorScale;

public class ShapeFactory {
    public static ChainShape createChainShape(PolylineMapObject actor, float f) {
        ChainShape chainShape;
        float[] fArray;
        float[] scaled;
        chainShape = new ChainShape();
        // The input comes from actor.c().a() as a flat float array and goes through
        // VectorScale.divideAll before it is set on the chain.
        fArray = actor.c().a();
        scaled = VectorScale.divideAll(fArray, f);
        chainShape.a(scaled);
        return chainShape;
    }

    public static ChainShape createChainShapeFromPoints(float[] fArray, float f) {
        ChainShape chainShape;
        float[] scaled;
        chainShape = new ChainShape();
        scaled = VectorScale.divideAll(fArray, f);
        chainShape.a(scaled);
        return chainShape;
    }

    public static CircleShape createCircleShape(float radius, float scale, o localPos) {
        CircleShape circleShape;
        float scaledRadius;
        o scaledLocalPos;
        circleShape = new CircleShape();
        // Both the radius and the local center offset are scaled, so the circle keeps its
        // placement relative to the body.
        scaledRadius = VectorScale.divide(radius, scale);
        circleShape.a(scaledRadius);
        scaledLocalPos = VectorScale.divideVector(localPos, scale);
        circleShape.a(scaledLocalPos);
        return circleShape;
    }

    public static PolygonShape createBoxShape(float w, float h, float scale, o center) {
        PolygonShape polygonShape;
        float hx;
        float hy;
        o scaledCenter;
        polygonShape = new PolygonShape();
        // Width and height are halved before scaling: a 64 by 32 box yields 32 and 16, which are
        // then scaled.
        hx = VectorScale.divide(w / 2.0F, scale);
        hy = VectorScale.divide(h / 2.0F, scale);
        scaledCenter = VectorScale.divideVector(center, scale);
        polygonShape.a(hx, hy, scaledCenter, 0.0F);
        return polygonShape;
    }

    public static PolygonShape createBoxShapeFromActor(RectangleMapObject actor, float scale, o origin) {
        PolygonShape polygonShape;
        float hx;
        float hy;
        o scaledOrigin;
        polygonShape = new PolygonShape();
        // The size comes from the rectangle's e and f fields, halved as in createBoxShape. Only
        // origin sets placement here, so the body is positioned by the caller, as addBoxFromActor
        // does.
        hx = VectorScale.divide(actor.c().e / 2.0F, scale);
        hy = VectorScale.divide(actor.c().f / 2.0F, scale);
        scaledOrigin = VectorScale.divideVector(origin, scale);
        polygonShape.a(hx, hy, scaledOrigin, 0.0F);
        return polygonShape;
    }

    /**
     * instanceof is false for null, so a null shape is skipped. c() runs only when dispose is
     * true.
     */
    public static void disposeShape(Shape shape, boolean dispose) {
        if (shape instanceof Shape && dispose) {
            shape.c();
        }
    }
}
