/*
 * Base for world objects that own a physics body: it stores owner, direction, unit scale and body,
 * draws the subclass's region at the body, and removes the body on destroy. Subclasses supply
 * getRegion and may override applyRotation and rearm. An object goes from inactive to active to
 * destroyed, and update ends that path by calling destroy.
 */
package com.beltebex.bounce.game.objects;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.Body;
import com.beltebex.bounce.world2.WorldController;

import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Direction;
import org.obverel.lib.game.util.BodyHelper;

public abstract class GameObject {
	protected Direction direction;
	protected float unitScale;
	protected Body body;
	protected WorldController owner;
	protected boolean active;
	protected boolean destroyed;

	public GameObject(WorldController owner, RectangleMapObject object, float unitScale) {
		// Reads the direction from the map object's Direction property.
		init(owner, Direction.read(object, "Direction"), unitScale);
	}

	public GameObject(WorldController owner, Direction direction, float unitScale) {
		init(owner, direction, unitScale);
	}
	
	/**
	 * Every object starts inactive and not destroyed. setActive(true) is required before destroy
	 * will remove it.
	 */
	private void init(WorldController owner, Direction direction, float unitScale) {
		setOwner(owner); 
		setDirection(direction);
		setUnitScale(unitScale);
		setActive(false);       
		setDestroyed(false);
    }

	public WorldController getOwner() {
		return owner;
	}

	public void setUnitScale(float unitScale) {
		this.unitScale = unitScale;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setOwner(WorldController owner) {
		this.owner = owner;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
	
	/**
	 * The default keeps the sprite upright; subclasses can override it to set their own angle.
	 */
	public void applyRotation(PositionedSprite positionedSprite) {
		positionedSprite.setRotation(0.0f);
	}

	/**
	 * Skipped once destroyed, which also keeps it away from the body that destroy nulls.
	 */
	public void renderBall(PositionedSprite positionedSprite, b batch) {
		if (!isDestroyed()) {
			applyRotation(positionedSprite);
			positionedSprite.placeSpriteAt(getRegion(), batch, getPhysicsBody().d(), getUnitScale());
		}
	}

	public float getUnitScale() {
		return unitScale;
	}

	public Body getPhysicsBody() {
		return body;
	}

	public boolean isActive() {
		return active;
	}	

	public Direction getDirection() {
		return direction;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	/**
	 * Each subclass returns the region that renderBall draws.
	 */
	public abstract n getRegion();
	
	/**
	 * The argument is ignored; this only calls destroy.
	 */
	public void update(float delta) {
		destroy();
	}
	
	/**
	 * The guard makes repeat calls do nothing, so BodyHelper.destroy runs at most once for a body,
	 * and the reference is then nulled.
	 */
	public void destroy() {
		if (!isDestroyed() && isActive()) {
			setActive(false);
			setDestroyed(true);
			BodyHelper.destroy(getPhysicsBody());
			setBody(null);
		}
	}

	/**
	 * Empty by default, a hook subclasses may override.
	 */
	public void rearm() {

	}
}
