/*
 * Makes a pickup body at the scaled position with a circle fixture, with this object attached as
 * the fixture's value. On collection, apply() stores the ball's form and the body's d() value in
 * the session, counts a checkpoint and adds 500 points. getRegion switches from checkpoint to
 * checkpointCatched once consumed. onExpire then calls FixtureHelper.destroyFixtures on the body.
 */
package com.beltebex.bounce.pickups;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.math.scale.VectorScale;
import org.albedor.core.math.layout.AlignmentUtil;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.obverel.lib.game.util.FixtureHelper;

/**
 * A pickup that shows another region once consumed and then loses its fixtures.
 */
public class Bomb extends Pickup {
	public Bomb(WorldController world, World physics,
			o position, float radius) {
		super(world, Direction.Up, radius);

		SceneBodyDef bodyConfiguration;
		SceneFixtureDef fixtureConfiguration;

		bodyConfiguration = new SceneBodyDef(SceneBodyDef.defaultBodyType, VectorScale
				.divideVector(position, this.getUnitScale()), 0.0f,
				SceneBodyDef.scratchVectorAlt, 0.0f, 0.0f, 0.0f, true, true,
				false, false, true, 1.0f);
		// The shape is built from the region's s() and t() values plus 4 each, through
		// AlignmentUtil.averageHalf and the unit scale. This object, not a TaggedValue, is
		// attached to the fixture.
		fixtureConfiguration = new SceneFixtureDef(ShapeFactory
				.createCircleShape(AlignmentUtil.averageHalf(getRegion()
						.s() + 4.0f, getRegion().t() + 4.0f), this.getUnitScale(),
						o.c), 0.2f, 0f, 0f, true,
				(short) 16, (short) -1, (short) 0, this);

		this.setBody(BodyFactory.createBodyWithFixture(physics,
				bodyConfiguration, fixtureConfiguration, true));
	}

	@Override
	public void apply(Ball bounce) {
		// The 500 is added after countCheckpointTaken(), following both set calls.
		bounce.getSession().setSize(bounce.getPlayerState().getForm());
		bounce.getSession().setPosition(this.getPhysicsBody().d());
		bounce.getSession().countCheckpointTaken();
		bounce.getSession().addScore(500);
	}

	@Override
	public n getRegion() {
		// isConsumed() turns true only in Pickup.expire, one update after collection, so the
		// region switch lags the contact by one step.
		if (!this.isConsumed())
			return this.getOwner().getAssets().checkpoint;
		return this.getOwner().getAssets().checkpointCatched;
	}

	/**
	 * Pickup.expire calls this once, on the first update after collection.
	 */
	@Override
	public void onExpire() {
		/* Destroy the fixture */
		FixtureHelper.destroyFixtures(this.getPhysicsBody());
	}
}
