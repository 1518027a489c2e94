/*
 * Mutable state record for a physics body: a rotation and seven flags, read and written only
 * through plain getters and setters with no checks or side effects. The constructor and reset
 * assign the same values, so an instance can be reused by calling reset instead of building a new
 * one.
 */
package com.beltebex.bounce.physics.state;

/**
 * Holds a rotation value and a set of boolean flags.
 */
public class BallStatus {
	/**
	 * Every field starts as 0 or false, first in the constructor and again in reset().
	 */
	private float rotation;

	/**
	 * The seven flags are independent and no setter touches another, so combinations such as hit
	 * while destroyed are stored as given.
	 */
	private boolean sleeping, solid, touchingGround, hit, visible, paused, destroyed;

	/**
	 * Sets the same values as reset(), so a new state and a reset one match; a new flag has to go
	 * in both places.
	 */
	public BallStatus() {
		setRotation(0.0f);

		setSleeping(false);
		setSolid(false);
		setTouchingGround(false);
		setHit(false);
		setVisible(false);
		setPaused(false);
		setDestroyed(false);
	}

	public float getRotation() {
		return rotation;
	}

	/**
	 * Stored as given, with no wrapping, so 720 stays 720 rather than becoming 0.
	 */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setSleeping(boolean sleeping) {
		this.sleeping = sleeping;
	}

	public void setSolid(boolean solid) {
		this.solid = solid;
	}

	public boolean isSleeping() {
		return sleeping;
	}

	public void setTouchingGround(boolean touchingGround) {
		this.touchingGround = touchingGround;
	}

	public boolean isSolid() {
		return solid;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}

	public boolean isTouchingGround() {
		return touchingGround;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isHit() {
		return hit;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/**
	 * Resets the rotation and all flags to their default values.
	 */
	public void reset() {
		// Visible is cleared here as well, so a reset body starts hidden until something sets it
		// again.
		setRotation(0.0f);

		setSleeping(false);
		setSolid(false);
		setTouchingGround(false);
		setHit(false);
		setVisible(false);
		setPaused(false);
		setDestroyed(false);
	}
}
