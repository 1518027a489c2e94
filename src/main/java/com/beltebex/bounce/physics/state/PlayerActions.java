/*
 * Turns button presses into flags on the owner ball's speed object. Left and right are kept
 * mutually exclusive. A new direction press, or a release, restarts the base-shape timer that
 * PlayerController advances to ramp horizontal speed.
 */
package com.beltebex.bounce.physics.state;

import com.beltebex.bounce.game.objects.ball.Ball;

/**
 * controls player actions for movement
 */
public class PlayerActions
{
	private Ball owner;
	
	public PlayerActions(final Ball owner)
	{
		setOwner(owner);
	}
	
	public Ball getOwner()
	{
		return owner;
	}
	
	public void setOwner(final Ball owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Acts only on a fresh press. Calling it again while left is already held leaves the timer
	 * running, so the speed ramp continues.
	 */
	public void pressLeft()
	{
		if (!getOwner().getSpeed().isLeftPressed())
			{
				getOwner().getSpeed().setLeftPressed(true);
				getOwner().getSpeed().setRightPressed(false);
				getOwner().getTimers().getBaseShape().reset();
			}
	}
	
	public void pressRight()
	{
		if (!getOwner().getSpeed().isRightPressed())
			{
				getOwner().getSpeed().setLeftPressed(false);
				getOwner().getSpeed().setRightPressed(true);
				getOwner().getTimers().getBaseShape().reset();
			}
	}
	
	/**
	 * Only sets the flag. PlayerController.handleJump consumes the flag and clears it on its next
	 * run.
	 */
	public void pressJump()
	{
		getOwner().getSpeed().setJumpPressed(true);
	}
	
	public void releaseAll()
	{
		getOwner().getSpeed().setLeftPressed(false);
		getOwner().getSpeed().setRightPressed(false);
		getOwner().getTimers().getBaseShape().reset();
	}

}
