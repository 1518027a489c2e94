/*
 * Plain holder of boolean flags for the ball: three that mirror held buttons and seven request or
 * state flags, each with a getter and setter and no logic. The constructor delegates to reset, so
 * a new object and a reset one are identical, and a new flag must also be cleared in reset to keep
 * that true.
 */
package com.beltebex.bounce.game.objects.ball.state;

/**
 * The ball's input and request flags: the buttons held, and the one-shot requests that pickups and
 * hazards set and PlayerController consumes on its next update.
 */
public class Speed {
	/**
	 * These follow input state and stay true for as long as they are set; nothing in this class
	 * clears them apart from reset.
	 */
	private boolean leftPressed, rightPressed, jumpPressed;
	private boolean growRequested, shrinkRequested, duckRequested, glideRequested, springRequested;
	/**
	 * jumpRequested and jumping are independent fields; setting one never changes the other.
	 */
	private boolean jumpRequested, jumping;

	public Speed() {
		reset();
	}

	/**
	 * Goes through the setters rather than the fields, so a subclass that overrides a setter also
	 * sees the reset.
	 */
	public void reset() {
		setLeftPressed(false);
		setRightPressed(false);
		setJumpPressed(false);
		setGrowRequested(false);
		setShrinkRequested(false);
		setDuckRequested(false);
		setGlideRequested(false);
		setSpringRequested(false);
		setJumpRequested(false);
		setJumping(false);
	}

	public boolean isLeftPressed() {
		return leftPressed;
	}

	public void setLeftPressed(boolean leftPressed) {
		this.leftPressed = leftPressed;
	}

	public boolean isRightPressed() {
		return rightPressed;
	}

	public void setRightPressed(boolean rightPressed) {
		this.rightPressed = rightPressed;
	}

	public boolean isJumpPressed() {
		return jumpPressed;
	}

	public void setJumpPressed(boolean jumpPressed) {
		this.jumpPressed = jumpPressed;
	}

	public boolean isGrowRequested() {
		return growRequested;
	}

	public void setGrowRequested(boolean growRequested) {
		this.growRequested = growRequested;
	}

	public boolean isShrinkRequested() {
		return shrinkRequested;
	}

	public void setShrinkRequested(boolean shrinkRequested) {
		this.shrinkRequested = shrinkRequested;
	}

	public boolean isDuckRequested() {
		return duckRequested;
	}

	public void setDuckRequested(boolean duckRequested) {
		this.duckRequested = duckRequested;
	}

	public boolean isGlideRequested() {
		return glideRequested;
	}

	public void setGlideRequested(boolean glideRequested) {
		this.glideRequested = glideRequested;
	}

	public boolean isSpringRequested() {
		return springRequested;
	}

	public void setSpringRequested(boolean springRequested) {
		this.springRequested = springRequested;
	}

	/** Set by a hazard contact; PlayerController pops the ball on its next update. */
	public boolean isJumpRequested() {
		return jumpRequested;
	}

	public void setJumpRequested(boolean jumpRequested) {
		this.jumpRequested = jumpRequested;
	}

	public boolean isJumping() {
		return jumping;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}
}
