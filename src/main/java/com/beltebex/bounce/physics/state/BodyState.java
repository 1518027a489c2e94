package com.beltebex.bounce.physics.state;

import com.badlogic.gdx.math.Vector2;
import org.brironor.world.box2d.properties.Size;

/**
 * Size and position are kept as the references passed in. All counters, ticks and score start at
 * zero.
 */
public class BodyState
{
	
	private Size size;
	private Vector2 position;
	
	private int jumpCount;
	private int hitCount;
	private int bounceCount;
	private int pickupCount;
	private int sizeCount;
	private int deathCount;
	
	private int ticks;
	private int score;
	
	public BodyState(final Size size, final Vector2 position)
	{
		setSize(size);
		setPosition(position);
		setJumpCount(0);
		setHitCount(0);
		setBounceCount(0);
		setPickupCount(0);
		setSizeCount(0);
		setDeathCount(0);
		setTicks(0);
		setScore(0);
	}
	
	public Size getSize()
	{
		return size;
	}
	
	public void setJumpCount(final int jumpCount)
	{
		this.jumpCount = jumpCount;
	}
	
	public void setPosition(final Vector2 position)
	{
		this.position = position;
	}
	
	public Vector2 getPosition()
	{
		return position;
	}
	
	public void setHitCount(final int hitCount)
	{
		this.hitCount = hitCount;
	}
	
	public void setBounceCount(final int bounceCount)
	{
		this.bounceCount = bounceCount;
	}
	
	public int getJumpCount()
	{
		return jumpCount;
	}
	
	public int getHitCount()
	{
		return hitCount;
	}
	
	public void setPickupCount(final int pickupCount)
	{
		this.pickupCount = pickupCount;
	}
	
	public int getBounceCount()
	{
		return bounceCount;
	}
	
	public void setSizeCount(final int sizeCount)
	{
		this.sizeCount = sizeCount;
	}
	
	public int getPickupCount()
	{
		return pickupCount;
	}
	
	public void setDeathCount(final int deathCount)
	{
		this.deathCount = deathCount;
	}
	
	public int getSizeCount()
	{
		return sizeCount;
	}
	
	public void setTicks(final int ticks)
	{
		this.ticks = ticks;
	}
	
	public int getDeathCount()
	{
		return deathCount;
	}
	
	public void setScore(final int score)
	{
		this.score = score;
	}
	
	public int getTicks()
	{
		return ticks;
	}
	
	/**
	 * Adds to the running score; negative values lower it.
	 */
	public void addScore(final int score)
	{
		setScore(getScore() + score);
	}
	
	public void clearAll()
	{
		
	}
	
	public int getScore()
	{
		return score;
	}
	
	public void setSize(final Size size)
	{
		this.size = size;
	}
	
	public void countJump()
	{
		setJumpCount(getJumpCount() + 1);
	}
	
	public void countHit()
	{
		setHitCount(getHitCount() + 1);
	}
	
	/**
	 * The result can be negative, e.g. 2 jumps and 5 hits give -3.
	 */
	public int jumpMinusHit()
	{
		return getJumpCount() - getHitCount();
	}
	
	public void countBounce()
	{
		setBounceCount(getBounceCount() + 1);
	}
	
	public void countPickup()
	{
		setPickupCount(getPickupCount() + 1);
	}
	
	public int bounceMinusPickup()
	{
		return getBounceCount() - getPickupCount();
	}
	
	public void countSize()
	{
		setSizeCount(getSizeCount() + 1);
	}
	
	public void countDeath()
	{
		setDeathCount(getDeathCount() + 1);
	}
	
	public int sizeMinusDeath()
	{
		return getSizeCount() - getDeathCount();
	}
	
	public void countTick()
	{
		setTicks(getTicks() + 1);
	}
	
	/**
	 * Ignores the score field. For example, 4 bounces, 1 pickup, 2 size changes, 3 deaths and 10
	 * ticks give 3 + (-1) + 10 = 12.
	 */
	public int totalScore()
	{
		return bounceMinusPickup() + sizeMinusDeath() + getTicks();
	}
	
}
