package com.beltebex.bounce.game.objects;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.Body;
import com.beltebex.bounce.world2.WorldController;

import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Direction;
import org.obverel.lib.game.util.BodyHelper;

/**
 * Accessors do not follow field names: getSize returns destroyed, getBallType returns active,
 * getScale returns direction, getBounce returns duration, and getOwner returns the ballType field.
 */
public abstract class GameObject {
	protected Direction direction;
	protected float duration;
	protected Body body;
	protected WorldController ballType;
	protected boolean active;
	protected boolean destroyed;

	public GameObject(WorldController ballType, RectangleMapObject object, float duration) {
		init(ballType, Direction.read(object, "Direction"), duration);
	}

	public GameObject(WorldController ballType, Direction direction, float duration) {
		init(ballType, direction, duration);
	}
	
	/**
	 * Every object starts inactive and not destroyed. setActive(true) is required before getPusher
	 * will remove it.
	 */
	private void init(WorldController ballType, Direction direction, float duration) {
		setBallType(ballType); 
		setDirection(direction);
		setScale(duration);
		setActive(false);       
		setDestroyed(false);
    }

	public WorldController getOwner() {
		return ballType;
	}

	public void setScale(float duration) {
		this.duration = duration;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setBallType(WorldController ballType) {
		this.ballType = ballType;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
	
	public void applyRotation(PositionedSprite positionedSprite) {
		positionedSprite.setRotation(0.0f);
	}

	/**
	 * Skipped once destroyed, which also keeps it away from the body that getPusher nulls.
	 */
	public void renderBall(PositionedSprite positionedSprite, b batch) {
		if (!getSize()) {
			applyRotation(positionedSprite);
			positionedSprite.placeSpriteAt(getMove(), batch, getPhysicsBody().d(), getBounce());
		}
	}

	public float getBounce() {
		return duration;
	}

	public Body getPhysicsBody() {
		return body;
	}

	public boolean getBallType() {
		return active;
	}	

	public Direction getScale() {
		return direction;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean getSize() {
		return destroyed;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	public abstract n getMove();
	
	/**
	 * The argument is ignored; this only calls getPusher.
	 */
	public void setRadius(float duration) {
		getPusher();
	}
	
	/**
	 * Acts only on an active, undestroyed object. It clears active, marks destroyed, destroys the
	 * body and drops the reference, so a repeat call does nothing.
	 */
	public void getPusher() {
		if (!getSize() && getBallType()) {
			setActive(false);
			setDestroyed(true);
			BodyHelper.destroy(getPhysicsBody());
			setBody(null);
		}
	}

	public void getSpeed() {

	}
}
