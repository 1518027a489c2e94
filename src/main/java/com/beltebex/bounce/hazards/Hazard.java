/*
 * Defines the shared base for hazard objects and static helpers that run over a group of them.
 * updateAll steps each hazard and hands destroyed ones to the group by index, and drawAll renders
 * each one in order. beginContact and endContact route a physics contact to the Hazard found in a
 * fixture's e() value through TaggedValue. beginContact looks at fixtureA alone.
 */
package com.beltebex.bounce.hazards;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.beltebex.bounce.game.objects.GameObject;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.defs.TaggedValue;

/**
 * Base class for hazards; a contact on a fixture tagged 300 flags the ball.
 */
public abstract class Hazard extends GameObject {

	public Hazard(WorldController world, Direction direction,
			float radius) {
		super(world, direction, radius);
	}

	public static void updateAll(float deltaTime,
			com.badlogic.gdx.utils.a_2<Hazard> hazards) {
		// Indices run downward from hazards.b - 1, and each hazard is updated before its
		// isDestroyed() check, so one destroyed during its own update is handled in the same pass.
		for (int i = hazards.b - 1; i >= 0; i--) {
			hazards.a(i).update(deltaTime);
			if (hazards.a(i).isDestroyed())
				hazards.b(i);
		}
	}

	public static void beginContact(Fixture fixtureA, Fixture fixtureB) {
		if (TaggedValue.holdsType(fixtureA.e(), Hazard.class))
			TaggedValue.castOrUnwrap(fixtureA.e(), Hazard.class)
					.onBeginContact(fixtureA, fixtureB);
	}

	public static void drawAll(PositionedSprite graphic,
			b batch, com.badlogic.gdx.utils.a_2<Hazard> hazards) {
		for (int i = 0; i < hazards.b; i++) {
			hazards.a(i).renderBall(graphic, batch);
		}
	}

	public static void endContact(Fixture fixtureA, Fixture fixtureB) {
		// Tries fixtureA, then fixtureB, swapping the arguments so the hazard's own fixture is
		// always passed as self.
		if (TaggedValue.holdsType(fixtureA.e(), Hazard.class))
			TaggedValue.castOrUnwrap(fixtureA.e(), Hazard.class).onEndContact(fixtureA, fixtureB);
		else if (TaggedValue.holdsType(fixtureB.e(), Hazard.class))
			TaggedValue.castOrUnwrap(fixtureB.e(), Hazard.class).onEndContact(fixtureB, fixtureA);
	}

	public void onBeginContact(Fixture self, Fixture other) {
		// Only a self fixture tagged 300 acts; other is then expected to carry a Ball, whose speed
		// gets a jump request.
		if (TaggedValue.hasTag(self.e(), 300)) {
			Ball ball = TaggedValue.unwrapAs(other.e(),
					Ball.class);
			ball.getSpeed().setJumpRequested(true);
		}
	}

	public void onEndContact(Fixture self, Fixture other) {
		/* does nothing by default */
	}
}
