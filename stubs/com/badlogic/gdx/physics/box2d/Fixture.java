// Stand-in for libGDX's box2d Fixture, on jbox2d: a(Object) setUserData, e()/getUserData(),
// c() getFilterData.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    final org.jbox2d.dynamics.Fixture fixture;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture fixture) {
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    public void a(Object userData) {
        this.userData = userData;
    }

    public Object e() {
        return userData;
    }

    public Object getUserData() {
        return userData;
    }

    public Filter c() {
        // Builds a new Filter on every call; libGDX refills and returns one Filter kept per
        // fixture.
        org.jbox2d.dynamics.Filter data = fixture.getFilterData();
        Filter filter = new Filter();
        filter.a = (short) data.categoryBits;
        filter.b = (short) data.maskBits;
        filter.c = (short) data.groupIndex;
        return filter;
    }
}
