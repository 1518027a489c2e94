// Stand-in for libGDX's box2d ContactListener under its obfuscated name box2d.e: a(Contact)
// beginContact, b(Contact) endContact, a(Contact, d) preSolve, a(Contact, j) postSolve.
package com.badlogic.gdx.physics.box2d;

public interface e {
    void a(Contact contact);

    void b(Contact contact);

    void a(Contact contact, d manifold);

    void a(Contact contact, j impulse);
}
