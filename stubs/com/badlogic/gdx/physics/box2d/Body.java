// Stand-in for libGDX's box2d Body, on jbox2d: d() getPosition, b() getWorldCenter, e()
// getLinearVelocity, c() getAngle, a(x, y) setLinearVelocity, a(pos, angle) setTransform,
// a(boolean) setActive, a(Object) setUserData, a(float) setLinearDamping, b(float) setGravityScale,
// k() getWorld, i() getFixtureList, a(def) createFixture, a(Fixture)/destroyFixture.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.utils.a_2;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final World world;
    private final a_2<Fixture> fixtures = new a_2<>();
    private Object userData;

    Body(World world, org.jbox2d.dynamics.Body body) {
        this.world = world;
        this.body = body;
        body.setUserData(this);
    }

    public Vector2 d() {
        // Returns a new vector on every call, and b() and e() do the same, where libGDX reuses one
        // instance per body.
        Vec2 position = body.getPosition();
        return new Vector2(position.x, position.y);
    }

    public Vector2 b() {
        Vec2 center = body.getWorldCenter();
        return new Vector2(center.x, center.y);
    }

    public Vector2 e() {
        Vec2 velocity = body.getLinearVelocity();
        return new Vector2(velocity.x, velocity.y);
    }

    public float c() {
        return body.getAngle();
    }

    public void a(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    public void a(o position, float angle) {
        body.setTransform(new Vec2(position.d, position.e), angle);
    }

    public void a(boolean active) {
        body.setActive(active);
    }

    public void a(Object userData) {
        this.userData = userData;
    }

    public void a(float linearDamping) {
        body.setLinearDamping(linearDamping);
    }

    public void b(float gravityScale) {
        body.setGravityScale(gravityScale);
    }

    public World k() {
        return world;
    }

    public a_2<Fixture> i() {
        return fixtures;
    }

    public Fixture a(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fixtureDef = new org.jbox2d.dynamics.FixtureDef();
        fixtureDef.shape = def.a.shape();
        fixtureDef.friction = def.b;
        fixtureDef.restitution = def.c;
        fixtureDef.density = def.d;
        fixtureDef.isSensor = def.e;
        fixtureDef.filter.categoryBits = def.f.a & 0xFFFF;
        fixtureDef.filter.maskBits = def.f.b & 0xFFFF;
        fixtureDef.filter.groupIndex = def.f.c;
        Fixture fixture = new Fixture(body.createFixture(fixtureDef));
        fixtures.a(fixture);
        return fixture;
    }

    public void a(Fixture fixture) {
        body.destroyFixture(fixture.fixture);
        for (int i = 0; i < fixtures.b; i++) {
            if (fixtures.a(i) == fixture) {
                fixtures.b(i);
                break;
            }
        }
    }

    public void destroyFixture(Fixture fixture) {
        a(fixture);
    }
}
