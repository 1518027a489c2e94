// Stand-in for libGDX's box2d ContactListener.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);

    void preSolve(Contact contact, Manifold manifold);

    void postSolve(Contact contact, ContactImpulse impulse);
}
