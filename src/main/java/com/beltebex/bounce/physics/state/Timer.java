/*
 * A plain int tick counter with no upper bound. advance adds one, and both reset and the
 * constructor set it to zero.
 */
package com.beltebex.bounce.physics.state;

public class Timer
{
	private int ticks;
	
	public Timer()
	{
		setTicks(0);
	}
	
	public int getTicks()
	{
		return ticks;
	}
	
	public void setTicks(final int ticks)
	{
		this.ticks = ticks;
	}
	
	public void advance()
	{
		setTicks(getTicks() + 1);
	}
	
	public void reset()
	{
		setTicks(0);
	}
	
}
