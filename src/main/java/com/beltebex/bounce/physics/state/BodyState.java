/*
 * Tracks a run's rings, extra lives and checkpoints as placed and taken pairs, plus lives lost and
 * a running score, next to a size and a position. Each count method adds one to a single counter
 * through its setter. The matching "left" methods compute placed minus taken on every call; the
 * remaining amount is never stored, so it always reflects the latest counts. The score changes
 * only through setScore and addScore, while totalScore builds its own figure from the life and
 * checkpoint counters.
 */
package com.beltebex.bounce.physics.state;

import com.badlogic.gdx.math.Vector2;
import org.brironor.world.box2d.properties.Size;

/**
 * Size and position are kept as the references passed in. All counters and the score start at
 * zero.
 */
public class BodyState
{
	
	private Size size;
	private Vector2 position;
	
	private int ringsPlaced;
	private int ringsTaken;
	private int livesPlaced;
	private int livesTaken;
	private int checkpointsPlaced;
	private int checkpointsTaken;
	
	private int livesLost;
	private int score;
	
	public BodyState(final Size size, final Vector2 position)
	{
		setSize(size);
		setPosition(position);
		setRingsPlaced(0);
		setRingsTaken(0);
		setLivesPlaced(0);
		setLivesTaken(0);
		setCheckpointsPlaced(0);
		setCheckpointsTaken(0);
		setLivesLost(0);
		setScore(0);
	}
	
	public Size getSize()
	{
		return size;
	}
	
	public void setRingsPlaced(final int ringsPlaced)
	{
		this.ringsPlaced = ringsPlaced;
	}
	
	public void setPosition(final Vector2 position)
	{
		this.position = position;
	}
	
	public Vector2 getPosition()
	{
		return position;
	}
	
	public void setRingsTaken(final int ringsTaken)
	{
		this.ringsTaken = ringsTaken;
	}
	
	public void setLivesPlaced(final int livesPlaced)
	{
		this.livesPlaced = livesPlaced;
	}
	
	public int getRingsPlaced()
	{
		return ringsPlaced;
	}
	
	public int getRingsTaken()
	{
		return ringsTaken;
	}
	
	public void setLivesTaken(final int livesTaken)
	{
		this.livesTaken = livesTaken;
	}
	
	public int getLivesPlaced()
	{
		return livesPlaced;
	}
	
	public void setCheckpointsPlaced(final int checkpointsPlaced)
	{
		this.checkpointsPlaced = checkpointsPlaced;
	}
	
	public int getLivesTaken()
	{
		return livesTaken;
	}
	
	public void setCheckpointsTaken(final int checkpointsTaken)
	{
		this.checkpointsTaken = checkpointsTaken;
	}
	
	public int getCheckpointsPlaced()
	{
		return checkpointsPlaced;
	}
	
	public void setLivesLost(final int livesLost)
	{
		this.livesLost = livesLost;
	}
	
	public int getCheckpointsTaken()
	{
		return checkpointsTaken;
	}
	
	public void setScore(final int score)
	{
		this.score = score;
	}
	
	public int getLivesLost()
	{
		return livesLost;
	}
	
	/**
	 * Adds a signed delta, so a negative argument lowers the score. For example, a score of 40
	 * with addScore(-15) leaves 25. Plain int arithmetic applies, with no bounds check.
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
	
	public void countRingPlaced()
	{
		setRingsPlaced(getRingsPlaced() + 1);
	}
	
	public void countRingTaken()
	{
		setRingsTaken(getRingsTaken() + 1);
	}
	
	/**
	 * The result can be negative, e.g. 2 rings placed and 5 taken give -3.
	 */
	public int ringsLeft()
	{
		return getRingsPlaced() - getRingsTaken();
	}
	
	public void countLifePlaced()
	{
		setLivesPlaced(getLivesPlaced() + 1);
	}
	
	public void countLifeTaken()
	{
		setLivesTaken(getLivesTaken() + 1);
	}
	
	/**
	 * Uses the same placed-minus-taken rule as ringsLeft. For example, 3 placed and 1 taken give
	 * 2.
	 */
	public int livesLeft()
	{
		return getLivesPlaced() - getLivesTaken();
	}
	
	public void countCheckpointPlaced()
	{
		setCheckpointsPlaced(getCheckpointsPlaced() + 1);
	}
	
	public void countCheckpointTaken()
	{
		setCheckpointsTaken(getCheckpointsTaken() + 1);
	}
	
	/**
	 * Is zero whenever every placed checkpoint has been taken, for example 5 placed and 5 taken.
	 */
	public int checkpointsLeft()
	{
		return getCheckpointsPlaced() - getCheckpointsTaken();
	}
	
	/**
	 * This counter is separate from livesPlaced and livesTaken, so it never changes livesLeft.
	 */
	public void countLifeLost()
	{
		setLivesLost(getLivesLost() + 1);
	}
	
	/**
	 * Ignores the score field. For example, 4 lives placed, 1 taken, 2 checkpoints placed, 3 taken
	 * and 10 lives lost give 3 + (-1) + 10 = 12.
	 */
	public int totalScore()
	{
		return livesLeft() + checkpointsLeft() + getLivesLost();
	}
	
}
