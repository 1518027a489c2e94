// Stand-in for libGDX's box2d World, on jbox2d: a(dt, velIt, posIt) step, a(def) createBody,
// a(Body) destroyBody, setContactListener, dispose.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import org.jbox2d.common.Vec2;

public class World implements Disposable {
    private final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public void a(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public Body a(BodyDef def) {
        org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
        bodyDef.type = def.a_4.type;
        bodyDef.position.set(def.b.d, def.b.e);
        bodyDef.angle = def.c;
        bodyDef.linearVelocity.set(def.d.d, def.d.e);
        bodyDef.angularVelocity = def.e;
        bodyDef.linearDamping = def.f;
        bodyDef.angularDamping = def.g;
        bodyDef.allowSleep = def.h;
        bodyDef.awake = def.i;
        bodyDef.fixedRotation = def.j;
        bodyDef.bullet = def.k;
        bodyDef.active = def.l;
        bodyDef.gravityScale = def.m;
        return new Body(this, world.createBody(bodyDef));
    }

    public void a(Body body) {
        world.destroyBody(body.body);
    }

    public void setContactListener(final ContactListener listener) {
        // A null listener is wrapped anyway and throws NullPointerException at the first contact;
        // libGDX treats null as no listener.
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                // A new Contact wraps each callback, where libGDX reuses one.
                listener.beginContact(new Contact(contact));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.endContact(new Contact(contact));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold manifold) {
                listener.preSolve(new Contact(contact), new Manifold());
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
                listener.postSolve(new Contact(contact), new ContactImpulse());
            }
        });
    }

    /**
     * Frees nothing; libGDX destroys the native world.
     */
    @Override
    public void dispose() {
    }
}
