/*
 * Builds a dynamic thorn body from a map rectangle named ThornMobile and drives it back and forth.
 * The constructor reads Direction, OffsetX, OffsetY, VelocityX and VelocityY from the map object,
 * scaled by the unit scale. It then creates the body with a fixture tagged 300 and sets its
 * starting velocity. When that fixture stops touching one tagged 301, onEndContact sets moving.
 * The next update calls reverse(), which negates both velocity components, pushes them to the body
 * and clears moving, so each such separation yields one reversal.
 */
package com.beltebex.bounce.hazards;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.world2.WorldController;
import org.albedor.core.math.scale.VectorScale;
import org.albedor.core.math.layout.RectangleUtil;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.properties.Direction8;
import org.brironor.world.box2d.properties.FloatReader;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.obverel.lib.game.util.BodyHelper;

public class MovingThorn extends Hazard {
	@Override
	public void update(float radius) {
		// Each step just asks reverse() to act; it changes nothing unless onEndContact has set
		// moving since the last reversal.
		reverse();
	}

	private static final o offset;

	static {
		// Added to the region's s() and t() values when the box shape is built, so each drops by 1
		// before scaling.
		offset = new o(-1f * 1.0f, -1f * 1.0f);
	}

	/**
	 * Marks the thorn for reversal when a fixture tagged 300 stops touching one tagged 301.
	 */
	@Override
	public void onEndContact(Fixture self, Fixture other) {
		// unwrapAs on self's value yields this same thorn, since the constructor tags its only
		// fixture with this and 300.
		if (TaggedValue.hasTag(self.e(), 300)
				&& TaggedValue.hasTag(other.e(), 301))
			TaggedValue.unwrapAs(self.e(),
					MovingThorn.class).setMoving(true);
	}

	/**
	 * Offsets shift the body's start position; the velocities hold the current signed components,
	 * which reverse() negates.
	 */
	private float offsetX, offsetY, velocityX, velocityY;
	private boolean moving;
	private Direction8 direction;

	public MovingThorn(WorldController parent, World world,
			RectangleMapObject data, float radius) {
		super(parent, Direction.Up, radius);

		// Any map object whose a() value is not ThornMobile is rejected with a RuntimeException
		// before a body is made.
		if (!data.a().equals("ThornMobile"))
			throw new RuntimeException("Object Not named as ThornMobile");

		// Direction is read first because both velocity components below are taken from
		// getMoveDirection().
		this.setDirection(Direction8.read(data, "Direction"));
		this.setOffsetX(FloatReader
				.read(data, "OffsetX", this.getUnitScale()));
		this.setOffsetY(FloatReader
				.read(data, "OffsetY", this.getUnitScale()));
		this.setVelocityX(BodyHelper.getHorizontalComponent(FloatReader.read(data,
				"VelocityX", this.getUnitScale()),
				this.getMoveDirection()));
		this.setVelocityY(BodyHelper.getVerticalComponent(FloatReader.read(data,
				"VelocityY", this.getUnitScale()),
				this.getMoveDirection()));
		this.setMoving(false);

		// The position is the rectangle's center divided by the unit scale and then combined with
		// the offsets through c(). The fixture carries this thorn with tag 300, which both contact
		// handlers check.
		this.setBody(BodyFactory.createBodyWithFixture(
				world,
				new SceneBodyDef(BodyType.DynamicBody, VectorScale
						.divideVector(RectangleUtil.getCenter(data.c()),
								this.getUnitScale()).c(
								this.getOffsetX(), this.getOffsetY()), 0.0f,
						SceneBodyDef.scratchVectorAlt, 0.0f, 0.0f, 0.0f, true,
						true, false, false, true, 0.0f),
				new SceneFixtureDef(ShapeFactory.createBoxShape(getRegion().s()
						+ MovingThorn.offset.d, getRegion().t() + MovingThorn.offset.e, this.getUnitScale(),
						o.c), 0.2f, 0.0f, 0.0f,
						true, (short) 8,
						(short) -1, (short) 0, new TaggedValue(this,
								300)), true));

		// The starting velocity goes straight to the body; moving stays false until a 300/301
		// separation.
		BodyHelper.setVelocity(this.getPhysicsBody(), this.getVelocityX(),
				this.getVelocityY());
	}

	public void setDirection(Direction8 direction) {
		this.direction = direction;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	@Override
	public n getRegion() {
		return getOwner().getAssets().dynThorn;
	}

	public Direction8 getMoveDirection() {
		return direction;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public boolean isMoving() {
		return moving;
	}

	/**
	 * Negating keeps the speed and flips the heading, for example (3, 0) becomes (-3, 0). Clearing
	 * moving first means one request gives one flip.
	 */
	public void reverse() {
		if (this.isMoving()) {
			this.setMoving(false);
			this.setVelocityX(-getVelocityX());
			this.setVelocityY(-getVelocityY());
			BodyHelper.setVelocity(this.getPhysicsBody(), this.getVelocityX(),
					this.getVelocityY());
		}
	}
}
