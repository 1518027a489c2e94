/*
 * Groups a LevelProgress and six CountdownTimer objects that are created together and reset
 * together. The constructor builds the progress counter with a tolerance of 0.001 and 5
 * iterations, and gives each timer one fixed float from the final constants. The getters and
 * setters let callers swap any of the seven objects. release() resets all seven.
 */
package com.beltebex.bounce.physics.state;

import org.brironor.logic.timing.progress.CountdownTimer;
import org.brironor.logic.timing.progress.LevelProgress;

/**
 * Holds one progress counter and six countdown timers.
 */
public class BodyShapes {
	private LevelProgress baseShape;
	private CountdownTimer leftShape, rightShape, topShape, bottomShape, sideShape, tipShape;

	/**
	 * Fixed constructor arguments: 0.001 and 5 go to the progress counter, and the rest go to the
	 * timers in declaration order (0.25, 10, 10, 12, 0.5, 1).
	 */
	private final float tolerance = 1.0f / 1000.0f, minSpacing = 1.0f / 4.0f, maxWidth = 10.0f, maxHeight = 10.0f,
			maxSpeed = 12.0f, damping = 1.0f / 2.0f, density = 1.0f;

	private final int iterations = 5;

	public BodyShapes() {
		setBaseShape(new LevelProgress(tolerance, iterations));
		setLeftShape(new CountdownTimer(minSpacing));
		setRightShape(new CountdownTimer(maxWidth));
		setTopShape(new CountdownTimer(maxHeight));
		setBottomShape(new CountdownTimer(maxSpeed));
		setSideShape(new CountdownTimer(damping));
		setTipShape(new CountdownTimer(density));
	}

	public LevelProgress getBaseShape() {
		return baseShape;
	}

	public void setBaseShape(LevelProgress baseShape) {
		this.baseShape = baseShape;
	}

	public void setLeftShape(CountdownTimer leftShape) {
		this.leftShape = leftShape;
	}

	public CountdownTimer getLeftShape() {
		return leftShape;
	}

	public void setRightShape(CountdownTimer rightShape) {
		this.rightShape = rightShape;
	}

	public CountdownTimer getRightShape() {
		return rightShape;
	}

	public void setTopShape(CountdownTimer topShape) {
		this.topShape = topShape;
	}

	public CountdownTimer getTopShape() {
		return topShape;
	}

	public void setBottomShape(CountdownTimer bottomShape) {
		this.bottomShape = bottomShape;
	}

	public CountdownTimer getBottomShape() {
		return bottomShape;
	}

	public void setSideShape(CountdownTimer sideShape) {
		this.sideShape = sideShape;
	}

	public CountdownTimer getSideShape() {
		return sideShape;
	}

	public void setTipShape(CountdownTimer tipShape) {
		this.tipShape = tipShape;
	}

	public CountdownTimer getTipShape() {
		return tipShape;
	}

	/**
	 * Resets the progress counter and every timer.
	 */
	public void release() {
		// Resets go through the getters, so whatever object a setter last installed is the one
		// reset.
		getBaseShape().reset();
		getLeftShape().reset();
		getRightShape().reset();
		getTopShape().reset();
		getBottomShape().reset();
		getSideShape().reset();
		getTipShape().reset();
	}
}
