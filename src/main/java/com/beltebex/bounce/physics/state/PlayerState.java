/*
 * Holds a ball's life count, which starts at 3, and its current Size form. loseLife and gainLife
 * step the count by one with no bounds, so lives can fall below zero.
 */
package com.beltebex.bounce.physics.state;

import org.brironor.world.box2d.properties.Size;

public class PlayerState
{
	private int lives;
	
	private Size form;
	
	public PlayerState(Size form)
	{
		setLives(3);
		setForm(form);
	}
	
	public int getLives()
	{
		return lives;
	}
	
	public void setLives(final int lives)
	{
		this.lives = lives;
	}
	
	public void setForm(final Size form)
	{
		this.form = form;
	}
	
	public Size getForm()
	{
		return form;
	}
	
	public void resetLives(final int count)
	{
		setLives(count);
	}
	
	public void loseLife()
	{
		setLives(getLives() - 1);
	}
	
	public void gainLife()
	{
		setLives(getLives() + 1);
	}
	
	public void tick()
	{
		
	}

}
