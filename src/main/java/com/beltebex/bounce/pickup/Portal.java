package com.beltebex.bounce.pickup;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.albedor.core.graphics.render.TimedAnimation;
import org.albedor.core.math.layout.RectangleUtil;
import org.albedor.core.math.scale.VectorScale;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.obverel.lib.game.util.FixtureHelper;

public class Portal extends Pickup {
	private TimedAnimation tween;
	private boolean armed;
	private boolean triggered;
	private static final o size2 = new o(20f, 40f);
	private Fixture sensor;

	public Portal(WorldController owner, World w, RectangleMapObject mapObject, float unitScale) {
		super(owner, mapObject, unitScale);
		// A map object whose a() is not "Portal" fails here, before any body or fixture exists.
		if (!mapObject.a().equals("Portal")) {
			throw new RuntimeException("Object Not named as Portal");
		}
		// tween must be set before the second fixture is built, because getMove() reads its
		// current frame for that fixture's size.
		setBallType(new TimedAnimation(getOwner().getGame().portalAnimation));
		Body myBody = BodyFactory.createBodyWithFixture(w, new SceneBodyDef(SceneBodyDef.defaultType, VectorScale.divideVector(RectangleUtil.getCenter(mapObject.c()), getBounce()), 0, SceneBodyDef.scratchVectorAlt, 0, 0, 0, true, true, false, false, true, 1), new SceneFixtureDef(ShapeFactory.createBoxShape(size2.d, size2.e,
				getBounce(), o.c), 0.2f, 0.0f, 0.0f, true, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, this), true);
		setBody(myBody);
		// Wrapped with tag 202, this fixture fails the raw Pickup check in onContactBegin and
		// never activates the portal. Only the 20 by 40 body fixture does.
		Fixture sensorFixture = BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createBoxShape(getMove().s(), getMove().t(), getBounce(), o.c), 0.2f, 0.0f, 0.0f, false,
				(short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 202)), true);
		setSensor(sensorFixture);
		setArmed(false);
		setTriggered(false);
	}
	
	public void setSensor(Fixture sensorFixture) {
		this.sensor = sensorFixture;
	}

	@Override
	public n getMove() {
		return getGravity().currentFrame();
	}

	@Override
	public void applyTo(Ball ball) {
		ball.getRotation().setPaused(true);
		ball.getSize().addScore(4000);
		ball.getBounce().onReset();
	}

	/**
	 * This is empty, so finished is never cleared and a portal activates only once.
	 */
	@Override
	public void getSpeed() {

	}

	@Override
	public void setRadius(float dt) {
		super.setRadius(dt);
		advanceTween(dt);
	}

	@Override
	public void applyRotation(PositionedSprite sprite) {
		float r = 0;
		// Only Up turns the sprite by 180. Every other direction uses 0.
		switch (getScale()) {
		case Up:
			r = 180;
			break;
		default:
			r = 0;
			break;
		}
		sprite.e(r);
	}

	/**
	 * This runs only while armed. When the tween finishes, triggered blocks later runs, so the
	 * fixture is destroyed only once.
	 */
	public void advanceTween(float dt) {
		if (!isTriggered()) {
			if (reset()) {
				getGravity().advance(dt);
				if (getGravity().isFinished()) {
					setArmed(false);
					setTriggered(true);
					FixtureHelper.destroyFixture(getPhysicsBody(), getRegion());
				}
			}
		}
	}

	public TimedAnimation getGravity() {
		return tween;
	}

	public void setArmed(boolean b) {
		armed = b;
	}

	public void setBallType(TimedAnimation b) {
		tween = b;
	}

	public Fixture getRegion() {
		return sensor;
	}

	public boolean reset() {
		return armed;
	}

	public boolean isTriggered() {
		return triggered;
	}

	public void setTriggered(boolean b) {
		triggered = b;
	}

}
