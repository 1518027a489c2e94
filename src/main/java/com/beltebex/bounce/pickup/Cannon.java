/*
 * Builds a one-shot ring pickup from three circle fixtures on one body and draws it as a bottom
 * layer and a top layer. The constructor stores the size first, because the radius and the
 * vertical offsets of the outer circles depend on getSize() and getRegion(). Contact handling in
 * Pickup activates a cannon only through its centre fixture, tagged 201. applyTo then scores the
 * ring, and the next update sets finished, which swaps both drawn layers to their caught variants.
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
import org.albedor.core.math.layout.AlignmentUtil;
import org.albedor.core.math.scale.VectorScale;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.obverel.lib.game.util.BodyHelper;
import org.obverel.lib.game.util.SpriteHelper;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.properties.Size;

/**
 * A cannon fires only once. rearm is empty, so finished is never cleared and activate ignores
 * later contacts.
 */
public class Cannon extends Pickup {

	/**
	 * Chooses radius 5 or 6 for the fixtures and which regions are drawn. getRegion() already
	 * reads it during construction.
	 */
	private Size size;

	public Cannon(WorldController owner, World w, o pos, Direction scale, Size size, float unitScale) {
		super(owner, scale, unitScale);
		Body myBody;
		// The size must be stored before the fixtures are built, because getSize() picks the
		// radius and getRegion() gives the offsets.
		setSize(size);
		// Only Size.Small takes the radius-5 branch; every other value, null included, builds
		// radius-6 circles.
		if (getSize() == Size.Small) {
			/**
			 * Create Body and Fixture for Small Cannon
			 */
			myBody = BodyFactory.createBodyWithFixture(w, new SceneBodyDef(SceneBodyDef.defaultType, VectorScale.divideVector(pos, getUnitScale()), 0, SceneBodyDef.scratchVectorAlt, 0, 0, 0, true, true, false, false, true, 1), new SceneFixtureDef(ShapeFactory.createCircleShape(5, getUnitScale(), new o(0, AlignmentUtil.bottomFromCenter(5, getRegion().t()))), 0.2f, 0.0f, 0.0f, false, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 200)), true);
			// setBody must run before the next fixtures are built, since createFixture attaches
			// them to getPhysicsBody().
			setBody(myBody);
			// Mirrors the first circle with the same radius and tag 200 but the offset negated, so
			// the two outer circles sit on opposite sides of the centre.
			BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createCircleShape(5, getUnitScale(), new o(0, -AlignmentUtil.bottomFromCenter(5, getRegion().t()))), 0.2f, 0.0f, 0.0f, false, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 200)), true);
			// The centre circle differs by its true flag and tag 201. onContactBegin activates the
			// cannon only when the ball touches this fixture, not the tag-200 circles.
			BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createCircleShape(5, getUnitScale(), o.c), 0.2f, 0.0f, 0.0f, true, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 201)), true);
		} else {
			// Same three-circle layout as the Small branch, with radius 6 in place of 5.
			myBody = BodyFactory.createBodyWithFixture(w, new SceneBodyDef(SceneBodyDef.defaultType, VectorScale.divideVector(pos, getUnitScale()), 0, SceneBodyDef.scratchVectorAlt, 0, 0, 0, true, true, false, false, true, 1), new SceneFixtureDef(ShapeFactory.createCircleShape(6, getUnitScale(), new o(0, AlignmentUtil.bottomFromCenter(6, getRegion().t()))), 0.2f, 0.0f, 0.0f, false, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 200)), true);
			setBody(myBody);
			BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createCircleShape(6, getUnitScale(), new o(0, -AlignmentUtil.bottomFromCenter(6, getRegion().t()))), 0.2f, 0.0f, 0.0f, false, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 200)), true);
			BodyFactory.createFixture(getPhysicsBody(), new SceneFixtureDef(ShapeFactory.createCircleShape(6, getUnitScale(), o.c), 0.2f, 0.0f, 0.0f, true, (short) 0x0004, (short) 0xFFFF, (short) 0x0000, new TaggedValue(this, 201)), true);
		}
		// The fixtures are laid out for a cannon facing Left. This turns the body to
		// getDirection(), as applyRotation does for the sprite, so the body and the drawing agree.
		BodyHelper.rotateToward(getPhysicsBody(), Direction.Left, getDirection());
	}

	@Override
	public n getRegion() {
		// The result depends on finished and size. At construction finished is false, so the
		// offsets come from ringSmallBottom or ringBigBottom.
		if (!isFinished()) {
			if (getSize() == Size.Small) {
				return getOwner().getAssets().ringSmallBottom;
			} else {
				return getOwner().getAssets().ringBigBottom;
			}
		} else {
			// Once advance has set finished, the caught bottom region is drawn instead; the
			// fixture offsets built from the earlier region are not recomputed.
			if (getSize() == Size.Small) {
				return getOwner().getAssets().ringSmallCatchedBottom;
			} else {
				return getOwner().getAssets().ringBigCatchedBottom;
			}
		}
	}

	/**
	 * Reached from activate: counts the ring, adds 500 points and calls onReset on the ball's
	 * listener.
	 */
	@Override
	public void applyTo(Ball ball) {
		ball.getSession().countRingTaken();
		ball.getSession().addScore(500);
		ball.getListener().onReset();
	}

	@Override
	public void rearm() {

	}

	@Override
	public void applyRotation(PositionedSprite sprite) {
		SpriteHelper.rotateSprite(sprite, Direction.Left, getDirection());
	}

	@Override
	public void renderOverlay(PositionedSprite sprite, b batch) {
		// A destroyed cannon draws no top layer. Otherwise the sprite is rotated first, then the
		// top region is placed from the physics body using getUnitScale().
		if (!isDestroyed()) {
			applyRotation(sprite);
			sprite.placeSpriteAt(getTopRegion(), batch, getPhysicsBody().d(), getUnitScale());
		}
	}

	public Size getSize() {
		return size;
	}

	/**
	 * Top-layer counterpart of getRegion(), with the same choice by finished and size;
	 * renderOverlay draws it.
	 */
	public n getTopRegion() {
		if (!isFinished()) {
			if (getSize() == Size.Small) {
				return getOwner().getAssets().ringSmallTop;
			} else {
				return getOwner().getAssets().ringBigTop;
			}
		} else {
			if (getSize() == Size.Small) {
				return getOwner().getAssets().ringSmallCatchedTop;
			} else {
				return getOwner().getAssets().ringBigCatchedTop;
			}
		}
	}

	/**
	 * Only the constructor's call affects the fixtures; a later call changes just which regions
	 * are drawn.
	 */
	public void setSize(Size s) {
		size = s;
	}

}
