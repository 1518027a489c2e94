// Stand-in for libGDX's box2d Contact, on jbox2d: b() getFixtureA, c() getFixtureB.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact contact;

    Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
    }

    public Fixture b() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    public Fixture c() {
        return (Fixture) contact.getFixtureB().getUserData();
    }
}
