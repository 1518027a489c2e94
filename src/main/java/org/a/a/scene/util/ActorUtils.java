/*
 * Static helpers that place, centre, show, hide and toggle touch handling on libgdx actors,
 * forwarding writes to Actor's short-named methods and the centring arithmetic to AlignmentUtil.
 * Several overloads first write a coordinate and then call a centring method that reads it, so the
 * write has to come first. The varargs helpers apply one value to each actor passed, in order.
 */
package org.a.a.scene.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.albedor.core.math.layout.AlignmentUtil;

public class ActorUtils extends Actor
{

	/**
	 * Delegates to AlignmentUtil.midpoint with m() and o(); centerHorizontally passes its width in
	 * here.
	 */
	public static float getCenteredX(Actor actor, float width)
	{
		return AlignmentUtil.midpoint(actor.m(), actor.o(), width);
	}
	
	public static void setPosition(Actor actor, float x, float y)
	{
		actor.a(x, y);
	}

	/**
	 * The centring step runs after setPosition so it reads the values just written; swapping the
	 * two calls changes the result.
	 */
	public static void centerHorizontally(Actor actor, float x, float y, float width)
	{
		setPosition(actor, x, y);
		centerHorizontally(actor, width);
	}

	public static void setBounds(Actor actor, float x, float y, float w, float h)
	{
		actor.a(x, y);
		actor.c(w, h);
	}
	
	/**
	 * An empty call changes nothing, and a null element throws NullPointerException after the
	 * earlier actors have already been changed.
	 */
	public static void setTouchable(Touchable touchable, Actor... actors)
	{
		for (int i = 0; i < actors.length; i++)
		{
			actors[i].a(touchable);
		}
	}

	public static void setVisible(boolean visible, Actor... actors)
	{
		for (int i = 0; i < actors.length; i++)
		{
			actors[i].a(visible);
		}
	}

	public static void enable(Actor... actors)
	{
		setTouchable(Touchable.enabled, actors);
	}

	public static void disable(Actor... actors)
	{
		setTouchable(Touchable.disabled, actors);
	}

	public static void show(Actor... actors)
	{
		setVisible(true, actors);
	}

	public static void hide(Actor... actors)
	{
		setVisible(false, actors);
	}

	/**
	 * Mirrors centerHorizontally, using n(), p() and the one-argument actor.c in place of m(), o()
	 * and actor.b.
	 */
	public static void centerVertically(Actor actor, float height)
	{
		actor.c(getCenteredY(actor, height));
	}
	
	public static float getCenteredY(Actor actor, float height)
	{
		return AlignmentUtil.midpointY(actor.n(), actor.p(), height);
	}
	
	public static float getRightX(Actor actor)
	{
		return AlignmentUtil.rightX(actor.m(), actor.o());
	}

	public static void centerHorizontally(Actor actor, float width)
	{
		actor.b(getCenteredX(actor, width));
	}
	
	/**
	 * Subtracts o() and then offset from rightX; for example, rightX 300, o() 50 and offset 10
	 * give 240, which is passed to actor.b.
	 */
	public static void setXFromRight(Actor actor, float rightX, float offset)
	{
		actor.b((rightX - actor.o()) - offset);
	}
	
	/**
	 * Only the offsets are scaled, and the y value ignores relativeActor. Example: right edge 200,
	 * offsetX 10, offsetY 5, scale 2 give (220, 10).
	 */
	public static void setPositionRelativeTo(Actor actor, Actor relativeActor, float offsetX, float offsetY, float scale)
	{
		actor.a(getRightX(relativeActor) + offsetX * scale, offsetY * scale);
	}
		
	/**
	 * Writes x with actor.b before centring; the centring step then reads m() and o() and writes
	 * actor.b again.
	 */
	public static void centerHorizontally(Actor actor, float x, float width)
	{
		actor.b(x);
		centerHorizontally(actor, width);
	}

	public static void centerIn(Actor actor, float x, float y, float width, float height)
	{
		setPosition(actor, x, y);
		centerIn(actor, width, height);
	}
	
	/**
	 * Runs the horizontal step before the vertical one; the overload that takes x and y first
	 * writes both through setPosition.
	 */
	public static void centerIn(Actor actor, float width, float height)
	{
		centerHorizontally(actor, width);
		centerVertically(actor, height);
	}
	
	/**
	 * Writes y with the one-argument actor.c; centerVertically then recomputes from n() and p()
	 * and writes actor.c again.
	 */
	public static void centerVertically(Actor actor, float y, float height)
	{
		actor.c(y);
		centerVertically(actor, height);
	}

	public static float getCenterY(Actor actor)
	{
		return AlignmentUtil.centerY(actor.n(), actor.p());
	}

	public static float getTopY(Actor actor)
	{
		return AlignmentUtil.topY(actor.n(), actor.p());
	}

	public static float getCenterX(Actor actor)
	{
		return AlignmentUtil.centerX(actor.m(), actor.o());
	}
	
	/**
	 * Allocates a new Vector2 on each call from o() and p().
	 */
	public static Vector2 getSize(Actor actor)
	{
		return new Vector2(actor.o(), actor.p());
	}
	
	public static Vector2 getCenterPoint(Actor actor)
	{
		return AlignmentUtil.centerPoint(actor.m(), actor.n(), actor.o(), actor.p());
	}

	/**
	 * Sets the origin of this actor to its center
	 */
	public static void centerOrigin(Actor actor)
	{
		// Uses float division, so odd sizes keep the half: o() 31 and p() 20 give 15.5 and 10.
		actor.d(actor.o() / 2, actor.p() / 2);
	}

	/**
	 * Builds a fresh Actor and copies fifteen values one at a time, each read from a getter of
	 * actor and written through a setter overload of newActor chosen by argument type; A()'s value
	 * goes through cpy() first.
	 */
	public static Actor copyAttributes(Actor actor)
	{
		Actor newActor = new Actor();
		newActor.a(actor.B());
		newActor.a(actor.j());
		newActor.a(actor.k());
		newActor.b(actor.E());
		newActor.b(actor.m());
		newActor.c(actor.n());
		newActor.d(actor.o());
		newActor.e(actor.p());
		newActor.f(actor.v());
		newActor.g(actor.w());
		newActor.h(actor.x());
		newActor.i(actor.y());
		newActor.j(actor.z());
		newActor.a(actor.A().cpy());
		newActor.a(actor.l());
		return newActor;
	}
}
