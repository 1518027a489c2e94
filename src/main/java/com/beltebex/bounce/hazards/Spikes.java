/*
 * Creates a spike body of the default body type at a scaled position, with one box fixture tagged
 * 300 so that Hazard.onBeginContact acts on it. When fount is true, the box is built from the
 * region's s() and t() values reduced by OFFSET; otherwise those values are used as they are.
 * After creation the body is rotated from Up toward the given direction. Drawing is left empty.
 */
package com.beltebex.bounce.hazards;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.graphics.render.PositionedSprite;
import org.albedor.core.math.scale.VectorScale;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.obverel.lib.game.util.BodyHelper;

/**
 * A hazard whose box shape can be shifted by a fixed offset; it draws nothing itself.
 */
public class Spikes extends Hazard {
	public Spikes(WorldController owner, World world,
			o position, Direction direction,
			boolean fount, float size) {
		super(owner, direction, size);

		SceneBodyDef bodyDef;
		SceneFixtureDef fixtureDef;

		// Both branches build the same body definition; only the fixture size differs.
		if (fount) {
			bodyDef = new SceneBodyDef(SceneBodyDef.defaultBodyType, VectorScale
					.divideVector(position, getUnitScale()), 0.0f,
					SceneBodyDef.scratchVectorAlt, 0.0f, 0.0f, 0.0f, true, true,
					false, false, true, 1.0f);
			fixtureDef = new SceneFixtureDef(ShapeFactory.createBoxShape(
					getRegion().s() + Spikes.OFFSET.d, getRegion().t() + Spikes.OFFSET.e, size,
					o.c), 0.2f, 0.0f, 0.0f, false,
					(short) 8, (short) -1, (short) 0,
					new TaggedValue(this, 300));
		} else {
			bodyDef = new SceneBodyDef(SceneBodyDef.defaultBodyType, VectorScale
					.divideVector(position, getUnitScale()), 0.0f,
					SceneBodyDef.scratchVectorAlt, 0.0f, 0.0f, 0.0f, true, true,
					false, false, true, 1.0f);
			fixtureDef = new SceneFixtureDef(ShapeFactory.createBoxShape(
					getRegion().s(), getRegion().t(), size, o.c),
					0.2f, 0.0f, 0.0f, false,
					(short) 8, (short) -1, (short) 0,
					new TaggedValue(this, 300));
		}
		setBody(BodyFactory.createBodyWithFixture(world, bodyDef, fixtureDef, true));

		// Rotation runs once the body exists, turning it from Up to getDirection(), so the
		// constructor's direction decides which way the spikes face.
		BodyHelper.rotateToward(this.getPhysicsBody(), Direction.Up,
				this.getDirection());
	}

	private static final o OFFSET;

	static {
		// Subtracts 14 from the s() value and 2 from the t() value in the fount branch.
		OFFSET = new o(-1f * 14.0f, -1f * 2.0f);
	}

	@Override
	public void renderBall(PositionedSprite graphic, b batch) {
		/* does nothing */
	}

	@Override
	public n getRegion() {
		return getOwner().getAssets().thorn;
	}
}
