/*
 * Places a box pickup sized from the powerJump region that requests a glide on the ball when
 * touched. Contacts reach activate because the fixture's user data is the pickup itself. The base
 * rearm clears finished when the contact ends, so the magnet can fire again.
 */
package com.beltebex.bounce.pickup;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.albedor.core.math.scale.VectorScale;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.obverel.lib.game.util.BodyHelper;
import org.brironor.world.box2d.properties.Direction;

public class Magnet extends Pickup {

	public Magnet(WorldController owner, World w, o pos, Direction scale, float unitScale) {
		super(owner, scale, unitScale);
		// Position is divided by getUnitScale() and the box is sized from getRegion(). The raw pickup
		// as user data lets onContactBegin activate it.
		Body myBody = BodyFactory.createBodyWithFixture(w, new SceneBodyDef(SceneBodyDef.defaultType, VectorScale.divideVector(pos, getUnitScale()), 0, SceneBodyDef.scratchVectorAlt, 0, 0, 0, true, true, false, false, true, 1), new SceneFixtureDef(ShapeFactory.createBoxShape(getRegion().s(), getRegion().t(), getUnitScale(), o.c), 0.2f,
				0.0f, 0.0f, false, (short) 0x0004, (short) 0xFFFF, (short) 0, this), true);
		setBody(myBody);
		// The box is built facing Up and turned to getDirection().
		BodyHelper.rotateToward(getPhysicsBody(), Direction.Up, getDirection());
	}

	@Override
	public n getRegion() {
		return getOwner().getAssets().powerJump;
	}

	@Override
	public void applyTo(Ball ball) {
		// The tip-shape timer must have finished. It is reset before the glide request and
		// onStart, so a touch while the timer runs changes nothing.
		if (ball.getTimers().getTipShape().isFinished()) {
			ball.getTimers().getTipShape().reset();
			ball.getSpeed().setGlideRequested(true);
			ball.getListener().onStart();
		}
	}

	@Override
	public void renderBall(PositionedSprite s, b batch) {

	}
}
