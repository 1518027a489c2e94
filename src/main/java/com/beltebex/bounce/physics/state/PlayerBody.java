/*
 * Builds and owns the Box2D dynamic body for a ball and its five fixtures, and rebuilds the
 * form-dependent ones when the ball changes size. The constructor places the body using a map
 * rectangle's centre and the owner's scale, then attaches a top circle, a bottom box, a left box,
 * a right circle and a feet circle. Each fixture carries a TaggedValue holding the owner and an id
 * from 1 to 5, which tells them apart. The three recreate methods destroy and rebuild only the
 * top, bottom and left fixtures; right and feet keep their identity for the body's whole life.
 */
package com.beltebex.bounce.physics.state;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.game.objects.ball.Ball;
import org.albedor.core.math.scale.VectorScale;
import org.albedor.core.math.layout.RectangleUtil;
import org.brironor.world.box2d.properties.Size;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.factory.ShapeFactory;
import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.obverel.lib.game.util.BodyHelper;

public class PlayerBody
{

	/** player owning these fixtures */
	private Ball owner;
	
	private Body body;

	private Fixture topFixture;
	private Fixture bottomFixture;
	private Fixture leftFixture;
	private Fixture rightFixture;
	private Fixture feetFixture;

	/**
	 * Public because PlayerController reads it as the small form's divisor in updateRotation. It
	 * is also the top circle's size argument for the small form.
	 */
	public final float smallHeight = 19f;
	/**
	 * Serves as the big form's top circle size and its rotation divisor, in the same way
	 * smallHeight serves the small form.
	 */
	public final float bigHeight = 26f;

	/**
	 * Used both as the right circle's size and as the feet circle's downward offset. Changing it
	 * therefore moves the feet as well as resizing the right circle.
	 */
	private final float radius = 10f;
	private final float halfWidth = 2.5f;

	/**
	 * Gives the bottom box its dimensions in every build path. smallSize plays the same part for
	 * the left box.
	 */
	private final Vector2 bigSize = new Vector2(20f, 10f);
	private final Vector2 smallSize = new Vector2(20f, 10f);
	private final float gravity = -10f;
	private final float originX = 0f;
	private final float originY = 0f;

	/**
	 * Shared by every top circle built in this class, in both the big and the small form.
	 */
	private final float friction = 0.325f;
	private final float restitution = 0.325f;
	private final float density = 0f;

	private final float mass = 2f;
	
	/**
	 * Reads the owner's scale, PlayerState form and region while it runs, so the owner must
	 * already supply all three. Box2D does not allow fixtures to be created while the world is
	 * locked in a step.
	 */
	public PlayerBody(final Ball owner, final World world, final com.badlogic.gdx.maps.objects.RectangleMapObject actor)
	{
		
		setOwner(owner);
		
		// The spawn point is derived from the map rectangle's centre together with the owner's
		// scale. A change to either one moves where the ball appears.
		setBody(BodyFactory.createBody(world, 
				new SceneBodyDef(BodyDef.BodyType.DynamicBody,
					VectorScale.divideVector(RectangleUtil.getCenter(actor.c()), getOwner().getScale()),
					0f,
					SceneBodyDef.scratchVectorAlt,
					0f,
					0f,
					0f,
					true,
					true,
					true,
					false,
					true,
					1f
				)));

		// The form picks the top circle. Small uses smallHeight with a third argument of 0f, and
		// Big uses bigHeight with 2f. Of the fixtures, only the top circle passes false for the
		// boolean argument, and its friction argument differs from the other four's.
		setTopFixture(
				getOwner().getPlayerState().getForm() == Size.Small ? 
				
					BodyFactory.createFixture(getBody(),
						new SceneFixtureDef(ShapeFactory.createCircleShape(smallHeight, getOwner().getScale(), Vector2.Zero),
								0f,
								friction,
								0f,
								false,
								(short) 1,
								(short) 30,
								(short) 0,
								new TaggedValue(getOwner(), 1))
					, true) :
					
					BodyFactory.createFixture(getBody(),
						new SceneFixtureDef(ShapeFactory.createCircleShape(bigHeight, getOwner().getScale(), Vector2.Zero),
								0f,
								friction,
								2f,
								false,
								(short) 1,
								(short) 30,
								(short) 0,
								new TaggedValue(getOwner(), 1))
					, true)
			);
		
		
		// The box is offset by minus half the owner's region height. For example, a region 26 high
		// gives an offset of (0, -13). It depends only on the region, never on the form.
		setBottomFixture(BodyFactory.createFixture(getBody(),
					new SceneFixtureDef(
							ShapeFactory.createBoxShape(bigSize.x, bigSize.y, getOwner().getScale(), 
								new Vector2(0f, -getOwner().getRegion().getHeight() / 2)),
								0.2f,
								0f,
								0f,
								true,
								(short) 1,
								(short) 6,
								(short) 0,
								new TaggedValue(getOwner(), 2))
				, true));
		
		// Uses the same half-region-height offset as the bottom box but with a positive sign, so a
		// region 26 high gives (0, 13). It carries id 3.
		setLeftFixture(BodyFactory.createFixture(getBody(),
					new SceneFixtureDef(
							ShapeFactory.createBoxShape(smallSize.x, smallSize.y, getOwner().getScale(), 
								new Vector2(0f, getOwner().getRegion().getHeight() / 2)),
								0.2f,
								0f,
								0f,
								true,
								(short) 1,
								(short) 6,
								(short) 0,
								new TaggedValue(getOwner(), 3))
				, true));

		setRightFixture(BodyFactory.createFixture(getBody(),
					new SceneFixtureDef(
							ShapeFactory.createCircleShape(radius, getOwner().getScale(), Vector2.Zero),
							0.2f,
							0f,
							0f,
							true,
							(short) 1,
							(short) 4,
							(short) 0,
							new TaggedValue(getOwner(), 4))
				, true));

		// The feet circle is centred at (0, -radius), which is (0, -10) here. It carries id 5.
		setFeetFixture(BodyFactory.createFixture(getBody(),
					new SceneFixtureDef(
							ShapeFactory.createCircleShape(halfWidth, getOwner().getScale(), new Vector2(0f, -radius)),
							0.2f,
							0f,
							0f,
							true,
							(short) 1,
							(short) 2,
							(short) 0,
							new TaggedValue(getOwner(), 5))
				, true));
		
	}
	
	public Ball getOwner()
	{
		return owner;
	}
	
	public void setBody(final Body body)
	{
		this.body = body;
	}
	
	public void setTopFixture(final Fixture topFixture)
	{
		this.topFixture = topFixture;
	}

	public void setOwner(final Ball owner)
	{
		this.owner = owner;
	}
	
	public Body getBody()
	{
		return body;
	}
	
	public void setBottomFixture(final Fixture bottomFixture)
	{
		this.bottomFixture = bottomFixture;
	}
	
	public Fixture getTopFixture()
	{
		return topFixture;
	}

	public void setLeftFixture(final Fixture leftFixture)
	{
		this.leftFixture = leftFixture;
	}

	public Fixture getBottomFixture()
	{
		return bottomFixture;
	}
	
	public void setRightFixture(final Fixture rightFixture)
	{
		this.rightFixture = rightFixture;
	}
	
	public Fixture getLeftFixture()
	{
		return leftFixture;
	}
	
	public void setFeetFixture(final Fixture feetFixture)
	{
		this.feetFixture = feetFixture;
	}
	
	/**
	 * Always builds the big top circle, whatever form is stored. grow() calls it just after
	 * setting Size.Big. Afterwards the three fields point to new Fixture objects, so old
	 * references held elsewhere no longer belong to this body.
	 */
	public void recreateBigFixtures()
	{
		
		// Only the three form-dependent fixtures are removed; right and feet stay attached. Box2D
		// does not allow destroyFixture while the world is locked in a step.
		getBody().destroyFixture(getTopFixture());
		getBody().destroyFixture(getBottomFixture());
		getBody().destroyFixture(getLeftFixture());
		
		
		setTopFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createCircleShape(bigHeight, getOwner().getScale(), Vector2.Zero), 
						0f,
						friction,
						2f,
						false,
						(short) 1,
						(short) 30,
						(short) 0,
						new TaggedValue(getOwner(), 1)), true));

		setBottomFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(bigSize.x, bigSize.y, getOwner().getScale(), 
						new Vector2(0f, -getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 2)), true));

		setLeftFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(smallSize.x, smallSize.y, getOwner().getScale(), 
						new Vector2(0f, getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 3)), true));

	}

	/**
	 * The small counterpart, called by shrink(). Only the top circle differs from
	 * recreateBigFixtures: it uses smallHeight and 0f where that method uses bigHeight and 2f.
	 */
	public void recreateSmallFixtures()
	{

		getBody().destroyFixture(getTopFixture());
		getBody().destroyFixture(getBottomFixture());
		getBody().destroyFixture(getLeftFixture());

		setTopFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createCircleShape(smallHeight, getOwner().getScale(), Vector2.Zero), 
						0f,
						friction,
						0f,
						false,
						(short) 1,
						(short) 30,
						(short) 0,
						new TaggedValue(getOwner(), 1)), true));

		setBottomFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(bigSize.x, bigSize.y, getOwner().getScale(), 
						new Vector2(0f, -getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 2)), true));

		setLeftFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(smallSize.x, smallSize.y, getOwner().getScale(), 
						new Vector2(0f, getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 3)), true));

	}
	
	/**
	 * Chooses the top circle from the form currently held in the owner's PlayerState, so the form
	 * must be set before calling. Otherwise it matches the constructor's choices exactly.
	 */
	public void recreateFixtures()
	{
		getBody().destroyFixture(getTopFixture());
		getBody().destroyFixture(getBottomFixture());
		getBody().destroyFixture(getLeftFixture());
		
		
		setTopFixture(getOwner().getPlayerState().getForm() == Size.Small ? BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createCircleShape(smallHeight, getOwner().getScale(), Vector2.Zero), 
						0f,
						friction,
						0f,
						false,
						(short) 1,
						(short) 30,
						(short) 0,
						new TaggedValue(getOwner(), 1)), true) :
							
						BodyFactory.createFixture(getBody(), 
								new SceneFixtureDef(ShapeFactory.createCircleShape(bigHeight, getOwner().getScale(), Vector2.Zero), 
										0f,
										friction,
										2f,
										false,
										(short) 1,
										(short) 30,
										(short) 0,
										new TaggedValue(getOwner(), 1)), true));

		setBottomFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(bigSize.x, bigSize.y, getOwner().getScale(), 
						new Vector2(0f, -getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 2)), true));

		setLeftFixture(BodyFactory.createFixture(getBody(), 
				new SceneFixtureDef(ShapeFactory.createBoxShape(smallSize.x, smallSize.y, getOwner().getScale(), 
						new Vector2(0f, getOwner().getRegion().getHeight() / 2)), 
						0.2f,
						0f,
						0f,
						true,
						(short) 1,
						(short) 6,
						(short) 0,
						new TaggedValue(getOwner(), 3)), true));
		
	}
	
	/**
	 * Moves the body to the position held by getSession() and clears its velocity; the fixtures
	 * themselves are not changed.
	 */
	public void syncFixtures()
	{
		// Works on the body reached through getOwner().getPhysicsBody(), not through this
		// instance's own field.
		BodyHelper.setPosition(
				getOwner().getPhysicsBody().getBody(), 
				getOwner().getSession().getPosition());
		// Turns the body back on. PlayerController.launch deactivates it when a life is lost.
		BodyHelper.activate(getOwner().getPhysicsBody().getBody());
		BodyHelper.stop(getOwner().getPhysicsBody().getBody());
	}
	
}
