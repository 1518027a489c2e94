/*
 * Static edge helpers for a viewport that treat viewport.b().a as a centre point, with fields a
 * and b on the two axes, and half of c() and d() as the distance to each edge. Getters add or
 * subtract that half; setters move the centre so the named edge lands on the given value; the
 * ensure methods move it only when the edge lies beyond the limit.
 */
package org.a.a.util.geom;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.d;

import org.obverel.core.GlUtils;
import org.albedor.core.math.PointUtil;

public class ActorBounds extends d
{

	/**
	 * Shared scratch vector that getPivot overwrites on each call instead of allocating one.
	 */
	private static Vector2 tmpVector = new Vector2();
	private static Vector3 tmpRect = new Vector3();

	public static void centerOrigin(d viewport)
	{
		viewport.b().a.a(viewport.c() / 2, viewport.d() / 2, 0);
	}

	/**
	 * Example: centre a of 100 and c() of 40 give a left edge of 80 and a right edge of 120.
	 */
	public static float getLeft(d viewport)
	{
		return viewport.b().a.a - viewport.c() / 2;
	}

	public static float getRight(d viewport)
	{
		return viewport.b().a.a + viewport.c() / 2;
	}

	public static float getBottom(d viewport)
	{
		return viewport.b().a.b - viewport.d() / 2;
	}

	public static float getTop(d viewport)
	{
		return viewport.b().a.b + viewport.d() / 2;
	}

	public static void setLeft(d viewport, float value)
	{
		PointUtil.setX(viewport.b().a, value + viewport.c() / 2);
	}

	public static void setRight(d viewport, float value)
	{
		PointUtil.setX(viewport.b().a, value - viewport.c() / 2);
	}

	public static void setBottom(d viewport, float value)
	{
		PointUtil.setY(viewport.b().a, value + viewport.d() / 2);
	}

	public static void setTop(d viewport, float value)
	{
		PointUtil.setY(viewport.b().a, value - viewport.d() / 2);
	}

	public static Vector2 getPivot(d viewport)
	{
		tmpVector.a(GlUtils.input.a(), GlUtils.input.b());
		return viewport.a(tmpVector);
	}

	/**
	 * Clamps in the order left, bottom, right, top, so when the limits are narrower than the
	 * extent the later side wins: with left 0, right 30 and c() 40, the centre moves first to 20
	 * and then back to 10, which leaves the left edge at -10.
	 */
	public static void setEdges(d viewport, float left, float bottom,
			float right, float top)
	{
		ensureLeft(viewport, left);
		ensureBottom(viewport, bottom);
		ensureRight(viewport, right);
		ensureTop(viewport, top);
	}

	public static void ensureLeft(d viewport, float value)
	{
		if (getLeft(viewport) < value)
		{
			setLeft(viewport, value);
		}
	}

	public static void ensureRight(d viewport, float value)
	{
		if (getRight(viewport) > value)
		{
			setRight(viewport, value);
		}
	}

	public static void ensureBottom(d viewport, float value)
	{
		if (getBottom(viewport) < value)
		{
			setBottom(viewport, value);
		}
	}

	public static void ensureTop(d viewport, float value)
	{
		if (getTop(viewport) > value)
		{
			setTop(viewport, value);
		}
	}
}
