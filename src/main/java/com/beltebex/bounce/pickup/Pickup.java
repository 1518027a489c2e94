package com.beltebex.bounce.pickup;

import static com.beltebex.bounce.collision.HazardCollision.isHazard;
import static org.brironor.world.box2d.defs.TaggedValue.castOrUnwrap;
import static org.brironor.world.box2d.defs.TaggedValue.hasTag;
import static org.brironor.world.box2d.defs.TaggedValue.holdsType;
import static org.brironor.world.box2d.defs.TaggedValue.unwrapAs;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.a_2;
import com.beltebex.bounce.game.objects.GameObject;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Direction;

/**
 * A pickup moves from idle to pending on activate, then to finished on the next advance. Once
 * finished, it ignores activation until rearm clears the flag.
 */
public abstract class Pickup extends GameObject {

	/**
	 * True if the object has been picked up and is on standby to use
	 */
	protected boolean pending;

	/**
	 * used to finish after applying effect
	 */
	protected boolean finished;

	public Pickup(WorldController owner, Direction scale, float unitScale) {
		super(owner, scale, unitScale);
		setPending(false);
		setFinished(false);
	}

	public Pickup(WorldController owner, RectangleMapObject mapObject, float unitScale) {
		super(owner, mapObject, unitScale);
		setPending(false);
		setFinished(false);
	}

	public abstract void applyTo(Ball ball);

	/**
	 * update runs before the isDestroyed check, so the check sees this frame's state.
	 */
	public static void updateAll(float dt, a_2<Pickup> pickups) {
		for (int i = 0; i < pickups.b; i++) {
			pickups.a(i).update(dt);
			if (pickups.a(i).isDestroyed())
				pickups.b(i--);
		}
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		advance(dt);
	}

	/**
	 * pending is set before applyTo, so the pickup is used up even when applyTo changes nothing on
	 * the ball.
	 */
	public void activate(Ball ball) {
		if (!isFinished()) {
			setPending(true);
			applyTo(ball);
		}
	}

	/**
	 * dt is unused. A pending pickup finishes on the first advance after activation, and
	 * onFinished runs once at that point.
	 */
	public void advance(float dt) {
		if (!isFinished()) {
			if (isPending()) {
				setPending(false);
				setFinished(true);
				onFinished();
			}
		}
	}

	public void onFinished() {

	}

	public void setFinished(boolean b) {
		this.finished = b;

	}

	@Override
	public void rearm() {
		setFinished(false);
	}

	public boolean isPending() {
		return pending;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setPending(boolean b) {
		this.pending = b;

	}

	public static void renderAll(PositionedSprite sprite, b batch, a_2<Pickup> pickups) {
		for (int i = 0; i < pickups.b; i++)
			pickups.a(i).renderBall(sprite, batch);
	}

	/**
	 * Only fixture a is inspected, so the pickup's fixture must be passed first.
	 */
	public static void beginContact(Fixture a, Fixture b) {
		if (holdsType(a.e(), Pickup.class)) {
			Pickup p = castOrUnwrap(a.e(), Pickup.class);
			p.onContactBegin(a, b);
		}

	}

	public static void endContact(Fixture a, Fixture b) {
		if (holdsType(a.e(), Pickup.class)) {
			Pickup p = castOrUnwrap(a.e(), Pickup.class);
			p.onContactEnd(a, b);
		}

	}

	public void onContactBegin(Fixture a, Fixture b) {
		if (isHazard(a)) {
			if (hasTag(b.e(), 2)) {
				Ball ball = unwrapAs(b.e(), Ball.class);
				ball.getInput().countJump();
			} else if (hasTag(b.e(), 3)) {
				Ball ball = unwrapAs(b.e(), Ball.class);
				ball.getInput().countHit();
			}
		}

		// Against a tag-4 body, only a tag-201 fixture reacts. The other branch needs raw Pickup
		// user data, so fixtures wrapped in TaggedValue never reach it.
		if (hasTag(b.e(), 4)) {
			if (hasTag(a.e(), 201)) {
				Cannon cannon = unwrapAs(a.e(), Cannon.class);
				Ball ball = unwrapAs(b.e(), Ball.class);
				cannon.activate(ball);
			}
		} else if (a.e() instanceof Pickup) {
			Pickup pickup = (Pickup) a.e();
			Ball ball = unwrapAs(b.e(), Ball.class);
			pickup.activate(ball);
		}
	}

	public void onContactEnd(Fixture a, Fixture b) {
		if (isHazard(a)) {
			if (hasTag(b.e(), 2)) {
				Ball ball = unwrapAs(b.e(), Ball.class);
				ball.getInput().uncountJump();
			} else if (hasTag(b.e(), 3)) {
				Ball ball = unwrapAs(b.e(), Ball.class);
				ball.getInput().uncountHit();
			}
		}

		// Ending contact clears finished so the pickup can fire again, unless the subclass empties
		// rearm.
		if (a.e() instanceof Pickup) {
			Pickup pickup = (Pickup) a.e();
			pickup.rearm();
		}
	}

	public static void renderOverlayAll(PositionedSprite sprite, b batch, a_2<Pickup> pickups) {
		for (int i = 0; i < pickups.b; i++) {
			Pickup p = pickups.a(i);
			p.renderOverlay(sprite, batch);
		}
	}

	public void renderOverlay(PositionedSprite sprite, b batch) {

	}
}
