/*
 * Builds a pickup body at the scaled position with a circle fixture sized from the life region
 * plus 4 units, with this object as the fixture's value. Collecting it gives the ball's player
 * state one life, counts a life in the session, adds 1000 points and calls setActive(true).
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

/**
 * A pickup that applies its effect to the ball and then marks itself active.
 */
public class Powerup extends Pickup {
	public Powerup(WorldController world,
			World physics, o position, float radius) {
		super(world, Direction.Up, radius);

		SceneBodyDef bodyConfiguration;
		SceneFixtureDef fixtureConfiguration;

		bodyConfiguration = new SceneBodyDef(SceneBodyDef.defaultBodyType, VectorScale
				.divideVector(position, this.getUnitScale()), 0.0f,
				SceneBodyDef.scratchVectorAlt, 0.0f, 0.0f, 0.0f, true, true,
				false, false, true, 1.0f);
		// The circle is sized the same way as in Bomb, from the region's s() and t() values plus 4
		// each.
		fixtureConfiguration = new SceneFixtureDef(ShapeFactory
				.createCircleShape(AlignmentUtil.averageHalf(getRegion()
						.s() + 4.0f, getRegion().t() + 4.0f), this.getUnitScale(),
						o.c), 0.2f, 0f, 0f, true,
				(short) 16, (short) -1, (short) 0, this);

		this.setBody(BodyFactory.createBodyWithFixture(physics,
				bodyConfiguration, fixtureConfiguration, true));
	}

	@Override
	public void apply(Ball ball) {
		// Runs from Pickup.collect on each call made before consumption; the life, the count and
		// the 1000 points are applied together.
		ball.getPlayerState().gainLife();
		ball.getSession().countLifeTaken();
		ball.getSession().addScore(1000);
		this.setActive(true);
	}

	@Override
	public n getRegion() {
		// The region never changes, and the constructor reads it to size the circle, so getOwner()
		// must already work once super() returns.
		return this.getOwner().getAssets().life;
	}
}
