/*
 * Runs the per-frame movement rules for a ball. update() calls fourteen steps in a fixed order.
 * Each step reads flags on the owner's speed and rotation objects, counters from its input object
 * and several owner timers, then writes the physics body's velocity or the owner's state. Request
 * flags set elsewhere (jump press, grow, shrink, duck, glide, spring, jump request) are each
 * consumed once and cleared, and each timed state they start ends when its timer finishes.
 * Horizontal speed ramps with the base-shape timer up to a cap. Jump speed depends on the form,
 * the input counters and a tick timer.
 */
package com.beltebex.bounce.physics.state;

import com.beltebex.bounce.game.objects.ball.Ball;
import org.albedor.core.math.number.IntMath;
import org.albedor.core.math.scale.VectorScale;
import org.brironor.world.box2d.properties.Size;
import org.obverel.lib.game.util.BodyHelper;

public class PlayerController
{

	/** player this composite belongs to */
	private Ball owner;
	
	/**
	 * Used only as the divisor for horizontal velocity in applyFriction.
	 */
	private final float kickImpulse = 1.175f;
	
	/**
	 * Divides vertical velocity in one branch of applyBounceImpulse: the big form with both
	 * bounces and size changes positive. For example, a vertical velocity of 6 becomes 5.
	 */
	private final float bounceDamping = 1.2f;
	
	/**
	 * The cap applies while the ball is not solid. updateDuck's solid state raises it to
	 * boostMaxSpeed.
	 */
	private final float normalMaxSpeed = 3.75f;
	private final float boostMaxSpeed = 5.0f;
	private final float smallJumpSpeed = 5.75f;
	
	private final float smallJumpBase = 6.75f;
	private final float bigJumpBase = 8.0f;
	private final float bigJumpFactor = 2.0f;
	
	private final float jumpFactor = 5.0f;
	
	private final float zeroSpeed = 0.0f;
	private final float reverseDirection = -1.0f;
	private final float unitSpeed = 1.0f;
	private final float unitScale = 1.0f;
	
	/**
	 * These factors and noSlide are multiplied by direction and passed to the body's a() call in
	 * applyBounceImpulse. noSlide makes that argument zero.
	 */
	private final float spinFactor = 1.5f;
	private final float swingFactor = 1.5f;
	private final float slideFactor = 1.5f;
	private final float noSlide = 0.0f;
	
	public PlayerController(final Ball owner)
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
	 * Runs only while left is held. It advances the ramp timer and drops any rightward velocity to
	 * 0. Within the cap, it sets vx to -max times the timer's level fraction; for example, max
	 * 3.75 and fraction 0.4 give -1.5. If |vx| is already above the cap, that set is skipped and
	 * the final check pins vx to -max instead.
	 */
	public void moveLeft(final float deltaTime)
	{
		if (getOwner().getSpeed().isLeftPressed()) 
		{
		    getOwner().getTimers().getBaseShape().advance(deltaTime);
		    
		    // Zeroing rightward motion first means a reversal carries no momentum into the new
		    // direction.
		    if (BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) > zeroSpeed) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), zeroSpeed);
		    }
		    
		    if (Math.abs(BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody())) <= getMaxSpeed()) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), -getMaxSpeed() * getOwner().getTimers().getBaseShape().getLevelFraction());
		    }
		    
		    if (Math.abs(BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody())) > getMaxSpeed()) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), -getMaxSpeed());
		    }
		}
	}
	
	/**
	 * Mirrors moveLeft with the signs flipped. PlayerActions clears the other direction whenever
	 * one is pressed.
	 */
	public void moveRight(final float deltaTime)
	{
		if (getOwner().getSpeed().isRightPressed()) 
		{
		    getOwner().getTimers().getBaseShape().advance(deltaTime);
		    
		    if (BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) < zeroSpeed) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), zeroSpeed);
		    }
		    
		    if (Math.abs(BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody())) <= getMaxSpeed()) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), getMaxSpeed() * getOwner().getTimers().getBaseShape().getLevelFraction());
		    }
		    
		    if (Math.abs(BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody())) > getMaxSpeed()) 
		    {
		        BodyHelper.setVelocityX(getOwner().getPhysicsBody().getBody(), getMaxSpeed());
		    }
		}
	}
	
	/**
	 * The solid state, set by updateDuck for the right-shape timer's span, raises the cap from
	 * 3.75 to 5.
	 */
	public float getMaxSpeed()
	{
		if (!getOwner().getRotation().isSolid()) 
		{
	        return normalMaxSpeed;
	    }
	    else 
	    {
	        return boostMaxSpeed;
	    }
	}
	
	/**
	 * Checks bounces first, then pickups, then neither. With bounces, a big ball keeps its current
	 * vertical velocity instead of getting a fixed value. With pickups, a term from the tick timer
	 * is added to the base. For example, if minFloat yields 3, a small ball gets 6.75 + 6 = 12.75
	 * and a big one gets 8 + 6 = 14.
	 */
	public float getJumpSpeed()
	{
		if (getOwner().getInput().getBounces() > 0) 
		{
		    if (getOwner().getPlayerState().getForm() == Size.Small) 
		    {
		        return smallJumpSpeed;
		    }
		    return BodyHelper.getVelocityY(getOwner().getPhysicsBody().getBody());
		}
		else if (getOwner().getInput().getPickups() > 0) 
		{
		    if (getOwner().getPlayerState().getForm() == Size.Small) 
		    {
		        return smallJumpBase + IntMath.minFloat(getOwner().getTimer().getTicks(), jumpFactor) * 2;
		    }
		    return bigJumpBase + IntMath.minFloat(getOwner().getTimer().getTicks(), jumpFactor) * bigJumpFactor;
		}
		else 
		{
		    if (getOwner().getPlayerState().getForm() == Size.Small) 
		    {
		        return smallJumpBase;
		    }
		    
		    return bigJumpBase;
		}
	}
	
	/**
	 * Consumes the jump press once. When not touching ground, a jump fires only if the ball is not
	 * sleeping and the jumps counter is positive (the hits counter while hit). Firing sets
	 * sleeping and restarts the left-shape timer, so the next such jump waits for that timer to
	 * finish. When touching ground, the jump always fires. While hit, the jump speed is negated.
	 */
	public void handleJump(final float deltaTime)
	{
		if (getOwner().getSpeed().isJumpPressed()) 
		{
		    getOwner().getSpeed().setJumpPressed(false);
		    if (!getOwner().getRotation().isTouchingGround()) 
		    {
		        if (!getOwner().getRotation().isSleeping()) 
		        {
		            if (!getOwner().getRotation().isHit()) 
		            {
		                if (getOwner().getInput().getJumps() > 0) 
		                {
		                    getOwner().getRotation().setSleeping(true);
		                    getOwner().getTimers().getLeftShape().reset();
		                    BodyHelper.setVelocityY(getOwner().getPhysicsBody().getBody(), getJumpSpeed());
		                }
		            }
		            else 
		            {
		                if (getOwner().getInput().getHits() > 0) 
		                {
		                    getOwner().getRotation().setSleeping(true);
		                    getOwner().getTimers().getLeftShape().reset();
		                    BodyHelper.setVelocityY(getOwner().getPhysicsBody().getBody(), -getJumpSpeed());
		                }
		            }
		            
		            // Any air press that finds sleeping off advances the timer when pickups
		            // exist, whether or not a jump fired, raising later getJumpSpeed values.
		            if (getOwner().getInput().getPickups() > 0) 
		            {
		            	getOwner().getTimer().advance();
		            }
		        }
		    }
		    else 
		    {
		        if (!getOwner().getRotation().isHit()) 
		        {
		            BodyHelper.setVelocityY(getOwner().getPhysicsBody().getBody(), getJumpSpeed());
		        }
		        else 
		        {
		            BodyHelper.setVelocityY(getOwner().getPhysicsBody().getBody(), -getJumpSpeed());
		        }
		    }
		}
		else 
		{
		    // With no press, the timer restarts from zero once the relevant counter is
		    // positive: jumps normally, hits while a spring is requested.
		    if (!getOwner().getSpeed().isSpringRequested() ? getOwner().getInput().getJumps() > 0 :
		        																getOwner().getInput().getHits() > 0) 
		    {
		    	getOwner().getTimer().setTicks(0);
		    }
		}
		
		// This check runs on every call, pressed or not. With the relevant counter positive, ticks
		// go back to 0 when vy is exactly 0 or there are no pickups, so the pickup bonus builds
		// only while vy is nonzero. update() runs handleJump before updateSpring, so a spring
		// request seen here is one that updateSpring clears later in the same frame.
		if (!getOwner().getSpeed().isSpringRequested() ? 
			getOwner().getInput().getJumps() > 0 && (BodyHelper.getVelocityY(getOwner().getPhysicsBody().getBody()) == 0 || getOwner().getInput().getPickups() == 0) :
				getOwner().getInput().getHits() > 0 && (BodyHelper.getVelocityY(getOwner().getPhysicsBody().getBody()) == 0 || getOwner().getInput().getPickups() == 0)) 
		{
			getOwner().getTimer().setTicks(0);
		}
		
		// The left-shape timer advances every frame. When it finishes, the sleeping lockout set by
		// a jump ends.
		getOwner().getTimers().getLeftShape().advance(deltaTime);
		
		if (getOwner().getTimers().getLeftShape().isFinished()) 
		{
		    getOwner().getRotation().setSleeping(false);
		}
	}
	
	/**
	 * Acts only when neither direction is held. With deaths at 0, vx is zeroed outright. Otherwise
	 * vx is divided by kickImpulse on each call, so 2.35 becomes 2.0 and then about 1.70, decaying
	 * rather than stopping.
	 */
	public void applyFriction()
	{
		if (!getOwner().getSpeed().isLeftPressed() && !getOwner().getSpeed().isRightPressed()) 
		{
		    if (getOwner().getInput().getDeaths() == 0) 
		    {
		    	BodyHelper.stopHorizontal(getOwner().getPhysicsBody().getBody());
		    }
		    else 
		    {
		    	BodyHelper.divideVelocityX(getOwner().getPhysicsBody().getBody(), kickImpulse);
		    }
		}
	}
	
	/**
	 * A request sets solid and restarts the right-shape timer. Solid lasts until that timer
	 * finishes, and a new request part-way through starts the span over.
	 */
	public void updateDuck(final float deltaTime)
	{
		if (getOwner().getSpeed().isDuckRequested()) 
		{
		    getOwner().getSpeed().setDuckRequested(false);
		    getOwner().getRotation().setSolid(true);
		    getOwner().getTimers().getRightShape().reset();
		}
		if (getOwner().getRotation().isSolid()) 
		{
			getOwner().getTimers().getRightShape().advance(deltaTime);
			if (getOwner().getTimers().getRightShape().isFinished()) 
			{
				getOwner().getRotation().setSolid(false);
			}
		}
	}
	
	/**
	 * The request is cleared even when the ball is already Big. A grow request on a big ball is
	 * therefore dropped, not kept for later.
	 */
	public void grow()
	{
		if (getOwner().getSpeed().isGrowRequested()) 
		{
		    getOwner().getSpeed().setGrowRequested(false);
		    if (getOwner().getPlayerState().getForm() == Size.Small) 
		    {
		    	getOwner().getPlayerState().setForm(Size.Big);
		    	getOwner().getPhysicsBody().recreateBigFixtures();
		    }
		}
	}
	
	/**
	 * Sets touchingGround for the top-shape timer's span, so handleJump takes its on-ground branch
	 * meanwhile. Sleeping is cleared both when the span starts and when it finishes.
	 */
	public void updateGlide(final float deltaTime)
	{
		if (getOwner().getSpeed().isGlideRequested()) 
		{
		    getOwner().getSpeed().setGlideRequested(false);
		    getOwner().getRotation().setTouchingGround(true);
		    getOwner().getTimers().getTopShape().reset();
		    getOwner().getRotation().setSleeping(false);
		}
		
		if (getOwner().getRotation().isTouchingGround()) 
		{
			getOwner().getTimers().getTopShape().advance(deltaTime);
			if (getOwner().getTimers().getTopShape().isFinished()) 
			{
				getOwner().getRotation().setTouchingGround(false);
				getOwner().getRotation().setSleeping(false);
			}
		}
	}
	
	/**
	 * As in grow, the request is dropped when the ball is already Small.
	 */
	public void shrink()
	{
		if (getOwner().getSpeed().isShrinkRequested()) 
		{
		    getOwner().getSpeed().setShrinkRequested(false);
		    if (getOwner().getPlayerState().getForm() == Size.Big) 
		    {
		    	getOwner().getPlayerState().setForm(Size.Small);
		    	getOwner().getPhysicsBody().recreateSmallFixtures();
		    }
		}
	}
	
	/**
	 * A spring request sets hit for the bottom-shape timer's span. While hit, handleJump gates
	 * jumps on the hits counter and negates their speed, and applyBounceImpulse reverses
	 * direction.
	 */
	public void updateSpring(final float deltaTime)
	{
		if (getOwner().getSpeed().isSpringRequested()) 
		{
		    getOwner().getSpeed().setSpringRequested(false);
		    getOwner().getRotation().setHit(true);
		    getOwner().getTimers().getBottomShape().reset();
		}
		if (getOwner().getRotation().isHit()) 
		{
			getOwner().getTimers().getBottomShape().advance(deltaTime);
			if (getOwner().getTimers().getBottomShape().isFinished()) 
			{
				getOwner().getRotation().setHit(false);
			}
		}
	}
	
	/**
	 * Fires once per request, and only while the ball is not visible. Setting visible at once
	 * blocks repeats. Each launch takes one life from PlayerState and counts one on the session
	 * before the listener and the body are stopped.
	 */
	public void launch()
	{
		if (!getOwner().getRotation().isVisible() && getOwner().getSpeed().isJumpRequested()) 
		{
			getOwner().getSpeed().setJumpRequested(false);
		    getOwner().getSpeed().setJumping(true);
		    
		    getOwner().getRotation().setVisible(true);
		    
		    getOwner().getPlayerState().loseLife();
		    getOwner().getSession().countLifeLost();
		    
		    getOwner().getListener().onStop();
		    
		    BodyHelper.deactivate(getOwner().getPhysicsBody().getBody());
		}
	}
	
	/**
	 * Runs while jumping and not paused. At 0 or fewer lives it stops jumping, pauses and marks
	 * the ball destroyed. Otherwise it waits for the side-shape timer and then calls the owner's
	 * reset(). Starting from 3 lives, the third launch leaves 0 and lands in the first branch in
	 * that same frame, since launch runs just before this.
	 */
	public void updateBounce(final float deltaTime)
	{
		if (!getOwner().getRotation().isPaused() && getOwner().getSpeed().isJumping()) 
		{
			if (getOwner().getPlayerState().getLives() <= 0) 
			{
				getOwner().getSpeed().setJumping(false);
			    getOwner().getRotation().setPaused(true);
			    getOwner().getRotation().setDestroyed(true);
			}
			else 
			{
				getOwner().getTimers().getSideShape().advance(deltaTime);
				if (getOwner().getTimers().getSideShape().isFinished()) 
				{
					getOwner().reset();
				}
			}
		}
	}
	
	/**
	 * Runs every frame. Direction is -1 while hit and 1 otherwise, so the hit state mirrors every
	 * choice. Small form: both bounces and size changes positive uses spinFactor, both
	 * non-positive uses noSlide, and a mix uses swingFactor. Big form: both positive passes 0 to
	 * b(), uses slideFactor and damps vy. Bounces alone passes -direction to b(). With no bounces,
	 * the choice between noSlide and swingFactor depends on size changes.
	 */
	public void applyBounceImpulse()
	{
		float direction;
		if (getOwner().getRotation().isHit()) 
		{
		    direction = reverseDirection;
		}
		else 
		{
		    direction = unitSpeed;
		}
		if (getOwner().getPlayerState().getForm() == Size.Small) 
		{
		    if (getOwner().getInput().getBounces() > 0 && getOwner().getInput().getSizeChanges() > 0) 
		    {
		        getOwner().getPhysicsBody().getBody().b(unitSpeed * direction);
		        getOwner().getPhysicsBody().getBody().a(direction * spinFactor);
		        
		    }
		    else if (getOwner().getInput().getBounces() <= 0 && getOwner().getInput().getSizeChanges() <= 0) 
		    {
		        getOwner().getPhysicsBody().getBody().b(unitSpeed * direction);
		        getOwner().getPhysicsBody().getBody().a(direction * noSlide);
		    }
		    else 
		    {
		        getOwner().getPhysicsBody().getBody().b(unitSpeed * direction);
		        getOwner().getPhysicsBody().getBody().a(direction * swingFactor);
		    }
		}
		else if (getOwner().getInput().getBounces() > 0 && getOwner().getInput().getSizeChanges() > 0) 
		{
		    getOwner().getPhysicsBody().getBody().b(zeroSpeed * direction);
		    getOwner().getPhysicsBody().getBody().a(direction * slideFactor);
		    BodyHelper.setVelocityY(getOwner().getPhysicsBody().getBody(), BodyHelper.getVelocityY(getOwner().getPhysicsBody().getBody()) / bounceDamping);
		    return;
		}
		else if( getOwner().getInput().getBounces() > 0 && getOwner().getInput().getSizeChanges() <= 0)  
		{
		    getOwner().getPhysicsBody().getBody().b(-unitSpeed * direction);
		    getOwner().getPhysicsBody().getBody().a(direction * slideFactor);
		}
		else 
		{
		    if (getOwner().getInput().getSizeChanges() <= 0)
		    {
		    	getOwner().getPhysicsBody().getBody().b(unitSpeed * direction);
		    	getOwner().getPhysicsBody().getBody().a(direction * noSlide);
		    }
		    else 
		    {
		    	getOwner().getPhysicsBody().getBody().b(unitSpeed * direction);
		    	getOwner().getPhysicsBody().getBody().a(direction * swingFactor);
		    }
		}
	}
	
	/**
	 * Changes the rotation by vx times deltaTime, divided by the form's height converted through
	 * the owner's scale, all over π. For example, vx 2, deltaTime 0.5 and a converted height of 1
	 * change it by 1/π, about 0.318. Small balls add while hit and subtract otherwise. Big balls
	 * add when the else-if holds: if hit, both counters are non-positive; if not hit, either
	 * counter is positive.
	 */
	public void updateRotation(final float deltaTime)
	{
		float sizeFactor;
		if (getOwner().getPlayerState().getForm() == Size.Small) 
		{
		    // a small ball's spin direction depends only on the hit state
		    if (getOwner().getRotation().isHit()) 
		    {
		        sizeFactor = getOwner().getPhysicsBody().smallHeight;
		        getOwner().getRotation().setRotation(getOwner().getRotation().getRotation() + ((BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) * deltaTime) / VectorScale.divide(sizeFactor, getOwner().getScale())) / 
		            		(float) Math.PI);
		    }
		    else 
		    {
		        sizeFactor = getOwner().getPhysicsBody().smallHeight;
		        getOwner().getRotation().setRotation(getOwner().getRotation().getRotation() - ((BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) * deltaTime) / VectorScale.divide(sizeFactor, getOwner().getScale())) / 
		        		(float) Math.PI);
		    }
		}
		else if (getOwner().getRotation().isHit() ? getOwner().getInput().getBounces() <= 0 && getOwner().getInput().getSizeChanges() <= 0 :
		    getOwner().getInput().getBounces() > 0 || getOwner().getInput().getSizeChanges() > 0) 
		{
		    sizeFactor = getOwner().getPhysicsBody().bigHeight;
		    getOwner().getRotation().setRotation(getOwner().getRotation().getRotation() + ((BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) * deltaTime) / VectorScale.divide(sizeFactor, getOwner().getScale())) / 
		            		(float) Math.PI);
		}
		else 
		{
		    sizeFactor = getOwner().getPhysicsBody().bigHeight;
		    getOwner().getRotation().setRotation(getOwner().getRotation().getRotation() - ((BodyHelper.getVelocityX(getOwner().getPhysicsBody().getBody()) * deltaTime) / VectorScale.divide(sizeFactor, getOwner().getScale())) / 
		        (float) Math.PI);
		}
        
	}
	
	/**
	 * Advances the tip-shape timer on every frame, with no condition.
	 */
	public void updateSpin(final float deltaTime)
	{
		getOwner().getTimers().getTipShape().advance(deltaTime);
	}

	/**
	 * update all player composites:
	 * direction and speed based on input
	 * 
	 * @param deltaTime time passed since last frame
	 */
	public void update(final float deltaTime)
	{
	
		// The order matters. Direction handling runs before handleJump, grow and shrink run before
		// the timed states, and launch runs just before updateBounce so a lost life is handled in
		// the same frame. Rotation follows every step that changes vx.
		moveLeft(deltaTime);
		
		moveRight(deltaTime);
		
		// Handles jump logic.
		handleJump(deltaTime);
		
		// Apply friction to ball.
		applyFriction();
		
		// Apply growth to ball.
		grow();
		
		// Apply shrink to ball.
		shrink();
		
		// Update ducking state of ball.
		updateDuck(deltaTime);
		
		// Update gliding state of ball.
		updateGlide(deltaTime);
		
		// Update springing state of ball.
		updateSpring(deltaTime);
		
		// Starts player bounce state when ball is launched.
		launch();
		
		// Update bounce state of ball.
		updateBounce(deltaTime);
		
		// Applies impulse to balls relative to its bounce state.
		applyBounceImpulse();
		
		// Updates ball rotation during motion.
		updateRotation(deltaTime);
		
		// Update ball spin state.
		updateSpin(deltaTime);
	
	}
	
}
