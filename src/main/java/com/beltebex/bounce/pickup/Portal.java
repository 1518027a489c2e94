/*
 * Builds an exit portal from a map rectangle: a fixed-size box whose contacts activate the portal,
 * plus a door fixture sized from the current animation frame. Activation pauses the ball's
 * rotation and scores the exit. Because rearm is empty, later contacts are ignored once finished
 * is set. Separately, while armed is set, each update plays the animation. When the animation
 * ends, the door fixture is destroyed and triggered stays set, so advanceTween does nothing
 * afterwards.
 */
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
	private Fixture door;

	public Portal(WorldController owner, World w, RectangleMapObject mapObject, float unitScale) {
		super(owner, mapObject, unitScale);
		// Any value of mapObject.a() other than Portal makes construction throw.
		if (!mapObject.a().equals("Portal")) {
			throw new RuntimeException("Object Not named as Portal");
		}
		// tween must be set before the second fixture is built, because getRegion() reads its
		// current frame for that fixture's size.
		setTween(new TimedAnimation(getOwner().getAssets().portalAnimation));
		// The body is centred on the map rectangle, divided by getUnitScale(). Its first box uses
		// the fixed size2 and has the raw portal as user data, which routes contacts to activate.
		Body myBody = BodyFactory.createBodyWithFixture(w, new SceneBodyDef(SceneBodyDef.defaultType, VectorScale.divideVector(RectangleUtil.getCenter(mapObject.c()), getUnitScale()), 0, SceneBodyDef.scratchVectorAlt, 0, 0, 0, true, true, false, false, true, 1), new SceneFixtureDef(ShapeFactory.createBoxShape(size2.d, size2.e,
				getUnitScale(), o.c), 0.2f, 0.0f, 0.0f, true, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, this), true);
		setBody(myBody);
		// The door box is tagged 202 and kept in door, so advanceTween can remove it later.
		Fixture doorFixture = BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createBoxShape(getRegion().s(), getRegion().t(), getUnitScale(), o.c), 0.2f, 0.0f, 0.0f, false,
				(short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 202)), true);
		setDoor(doorFixture);
		setArmed(false);
		setTriggered(false);
	}
	
	public void setDoor(Fixture doorFixture) {
		this.door = doorFixture;
	}

	@Override
	public n getRegion() {
		return getTween().currentFrame();
	}

	@Override
	public void applyTo(Ball ball) {
		ball.getRotation().setPaused(true);
		ball.getSession().addScore(4000);
		ball.getListener().onReset();
	}

	@Override
	public void rearm() {

	}

	@Override
	public void update(float dt) {
		// super.update runs advance first, so finished can flip in the same frame in which the
		// tween moves.
		super.update(dt);
		advanceTween(dt);
	}

	@Override
	public void applyRotation(PositionedSprite sprite) {
		// Example: direction Up gives 180, while Left or any other direction gives 0; the value is
		// then passed to the sprite.
		float r = 0;
		switch (getDirection()) {
		case Up:
			r = 180;
			break;
		default:
			r = 0;
			break;
		}
		sprite.e(r);
	}

	public void advanceTween(float dt) {
		if (!isTriggered()) {
			if (isArmed()) {
				getTween().advance(dt);
				// When the animation ends, clearing armed and setting triggered stop further
				// advances, so the door fixture is destroyed only once.
				if (getTween().isFinished()) {
					setArmed(false);
					setTriggered(true);
					FixtureHelper.destroyFixture(getPhysicsBody(), getDoor());
				}
			}
		}
	}

	public TimedAnimation getTween() {
		return tween;
	}

	public void setArmed(boolean b) {
		armed = b;
	}

	public void setTween(TimedAnimation b) {
		tween = b;
	}

	public Fixture getDoor() {
		return door;
	}

	public boolean isArmed() {
		return armed;
	}

	public boolean isTriggered() {
		return triggered;
	}

	public void setTriggered(boolean b) {
		triggered = b;
	}

}
