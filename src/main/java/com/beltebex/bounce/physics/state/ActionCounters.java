/*
 * Keeps six independent int tallies (jumps, hits, deaths, pickups, bounces, size changes). Every
 * count and uncount method goes through the matching getter and setter, so each one moves a tally
 * by exactly one. The constructor and resetAll put all six at zero. No tally has a floor or a
 * ceiling.
 */
package com.beltebex.bounce.physics.state;

public class ActionCounters
{
	private int jumps;
	private int hits;
	private int deaths;
	private int pickups;
	private int bounces;
	private int sizeChanges;
	
	public ActionCounters()
	{
		setJumps(0);
		setHits(0);
		setDeaths(0);
		setPickups(0);
		setBounces(0);
		setSizeChanges(0);
	}
	
	public int getJumps()
	{
		return jumps;
	}
	
	public void setJumps(final int jumps)
	{
		this.jumps = jumps;
	}
	
	public int getHits()
	{
		return hits;
	}
	
	public void setHits(final int hits)
	{
		this.hits = hits;
	}
	
	public int getDeaths()
	{
		return deaths;
	}
	
	public void setDeaths(final int deaths)
	{
		this.deaths = deaths;
	}
	
	public int getPickups()
	{
		return pickups;
	}
	
	public void setPickups(final int pickups)
	{
		this.pickups = pickups;
	}
	
	public int getBounces()
	{
		return bounces;
	}
	
	public void setBounces(final int bounces)
	{
		this.bounces = bounces;
	}
	
	public int getSizeChanges()
	{
		return sizeChanges;
	}
	
	public void setSizeChanges(final int sizeChanges)
	{
		this.sizeChanges = sizeChanges;
	}
	
	public void countJump()
	{
		setJumps(getJumps() + 1);
	}
	
	public void countHit()
	{
		setHits(getHits() + 1);
	}
	
	public void countDeath()
	{
		setDeaths(getDeaths() + 1);
	}
	
	public void countPickup()
	{
		setPickups(getPickups() + 1);
	}
	
	public void countBounce()
	{
		setBounces(getBounces() + 1);
	}
	
	public void countSizeChange()
	{
		setSizeChanges(getSizeChanges() + 1);
	}
	
	/**
	 * There is no floor here. Uncounting from 0 gives -1, so a later countJump brings it back to
	 * 0, not 1. The same holds for every uncount method below.
	 */
	public void uncountJump()
	{
		setJumps(getJumps() - 1);
	}
	
	public void uncountHit()
	{
		setHits(getHits() - 1);
	}
	
	public void uncountDeath()
	{
		setDeaths(getDeaths() - 1);
	}
	
	public void uncountPickup()
	{
		setPickups(getPickups() - 1);
	}
	
	public void uncountBounce()
	{
		setBounces(getBounces() - 1);
	}
	
	public void uncountSizeChange()
	{
		setSizeChanges(getSizeChanges() - 1);
	}
	
	/**
	 * Restores the all-zero state the constructor sets, so a reused instance reads the same as a
	 * fresh one.
	 */
	public void resetAll()
	{
		setJumps(0);
		setHits(0);
		setDeaths(0);
		setPickups(0);
		setBounces(0);
		setSizeChanges(0);
	}
	
}
