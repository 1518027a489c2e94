package org.app.game.ui.scene.widget.text.font;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import org.albedor.core.math.number.IntMath;

/**
 * Counts up from 0 toward value and draws count, not value. update must be called each frame for
 * it to move.
 */
public class CountingLabel extends IntLabel {

	private int count;								// label count head
	private float numerator;						// set default dividend
	private float denominator;						// set default divisor
	private float ratio;							// guide factor per step

	private boolean finished;						// finished with count cycle

	private float elapsed;							// time since last countdown / timing mark

	public CountingLabel(final int value, final BitmapFont font, 
			final float numer, final float denom) {
		super(value, font);

		// use ratio of two numbers to determine ux to scroll label
		// use default advance of 1 integer step at a time until target number reached
		// measure in number of steps on average

		this.init(numer, denom);
	}

	// structures

	@Override
	public void a( final Batch g, final float alpha ) {
		super.drawInt( g, alpha, getCount() );
	}

	public int getCount() { return count; }
	public float getNumerator() { return numerator; }
	public float getDenominator() { return denominator; }
	public float getRatio() { return ratio; }
	public boolean isFinished() { return finished; }
	public float getElapsed() { return elapsed; }

	/**
	 * ratio and value are kept, so the same count runs again from 0.
	 */
	public void reset() {
		setCount(0);
		setFinished(false);
		setElapsed(0f);
	}

	public void setFinished(boolean finished) { this.finished = finished; }

	public void setCount( final int i ) { count = i; }
	public void init( final float numer, final float denom ) {
		setCount(0);
		// setNumerator and setDenominator each recompute ratio, and the last line fixes ratio even
		// if denominator was still 0 in between.
		setNumerator(numer);
		setDenominator(denom);
		// ratio is the elapsed time needed per step; numer 1 with denom 20 gives 0.05. A denom of
		// 0 makes ratio infinite or NaN, which elapsed never reaches, so the count never moves.
		setRatio( getNumerator() / getDenominator() );
		setFinished(false);
		setElapsed(0f);
	}

	public void setNumerator(final float numerator) {
		this.numerator = numerator;
		setRatio( getNumerator() / getDenominator() );
	}

	public void setDenominator(final float denominator) {
		this.denominator = denominator;
		setRatio( getNumerator() / getDenominator() );
	}

	public void setRatio(final float ratio) { this.ratio = ratio; }
	public void setElapsed(final float elapsed) { this.elapsed = elapsed; }

	public void update(final float delta) {
		// set advancement of scrolling integer to rate provided

		if ( !isFinished() ) {

			setElapsed( getElapsed() + delta );

			if ( getElapsed() >= getRatio() ) {

				// A count already at or above value finishes without being lowered.
				if ( getCount() < getValue() ) {
					setCount( IntMath.minInt( getCount() + IntMath.divToInt( getElapsed(), getRatio() ), getValue() ) );

					if ( getCount() == getValue() ) {
						setFinished(true);
					}
				} else { setFinished(true); }

				// Any time left over beyond the steps taken is dropped, not carried into the next
				// step.
				setElapsed(0f);
			}
		}
	}
}
