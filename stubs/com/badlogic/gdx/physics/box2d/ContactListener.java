// Stand-in for libGDX's box2d ContactListener: a(Contact)
// beginContact, b(Contact) endContact, a(Contact, Manifold) preSolve, a(Contact, ContactImpulse) postSolve.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void a(Contact contact);

    void b(Contact contact);

    void a(Contact contact, Manifold manifold);

    void a(Contact contact, ContactImpulse impulse);
}
