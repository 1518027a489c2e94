/*
 * Runs a two-step lifecycle for collectible objects. A contact passed to dispatchContact reaches
 * onContact, which hands the touching Ball to collect(). While the pickup is not consumed,
 * collect() sets collected, calls the subclass apply() and notifies the ball's listener. On the
 * next update, expire() turns collected into consumed and calls onExpire() once. updateAll steps
 * each pickup and hands destroyed ones to the group by index, and drawAll renders them in order.
 */
package com.beltebex.bounce.pickups;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.beltebex.bounce.game.objects.GameObject;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.defs.TaggedValue;

/**
 * A pickup that is collected on contact with a ball, applies its effect and then expires.
 */
public abstract class Pickup extends GameObject {

	protected boolean collected, consumed;

	public Pickup(WorldController world, Direction direction,
			float radius) {
		super(world, direction, radius);
		this.setCollected(false);
		this.setConsumed(false);
	}

	public static void updateAll(float deltaTime,
			com.badlogic.gdx.utils.a_2<Pickup> pickups) {
		for (int i = 0; i < pickups.b; i++) {
			pickups.a(i).update(deltaTime);
			// i-- passes the current index and then steps back, so the loop visits the same index
			// again on its next pass.
			if (pickups.a(i).isDestroyed())
				pickups.b(i--);
		}
	}

	public abstract void apply(Ball bounce);

	public static void dispatchContact(Fixture self,
			Fixture object) {
		// Only fixture self is checked; the other fixture is expected to hold a Ball.
		if (TaggedValue.holdsType(self.e(), Pickup.class))
			TaggedValue.castOrUnwrap(self.e(), Pickup.class)
					.onContact(self, object);
	}

	public static void drawAll(PositionedSprite graphic,
			b batch, com.badlogic.gdx.utils.a_2<Pickup> pickups) {
		for (int i = 0; i < pickups.b; i++)
			pickups.a(i).renderBall(graphic, batch);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		this.expire(dt);
	}

	/**
	 * Called once after the pickup has been consumed. Does nothing by
	 * default.
	 */
	public void onExpire() {
		/* does nothing by default */}

	public void onContact(Fixture self, Fixture object) {
		Pickup pickup = TaggedValue.castOrUnwrap(self.e(),
				Pickup.class);
		pickup.collect(TaggedValue.unwrapAs(object.e(), Ball.class));
	}

	public void collect(Ball ball) {
		// Only consumed blocks this path, not collected, so each call before expire() runs apply()
		// and onReset() again.
		if (!this.isConsumed()) {
			this.setCollected(true);
			this.apply(ball);
			ball.getListener().onReset();
		}
	}

	public void expire(float radius) {
		// A contact sets collected. The next update sees collected true and consumed false, flips
		// both and calls onExpire. Later updates see consumed true and skip.
		if (!this.isConsumed() && this.isCollected()) {
			this.setCollected(false);
			this.setConsumed(true);
			this.onExpire();
		}
	}

	public void setCollected(boolean collected) {
		this.collected = collected;
	}

	public void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}

	public boolean isCollected() {
		return collected;
	}

	public boolean isConsumed() {
		return consumed;
	}
}
