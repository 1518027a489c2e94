/*
 * Tracks elapsed time toward a duration. advance adds deltas and passes the sum through
 * IntMath.minFloat together with the duration. isFinished and getRemainingRatio read the two
 * fields. reset rewinds elapsed to zero and leaves duration unchanged.
 */
package org.brironor.logic.timing.progress;

import org.albedor.core.math.number.IntMath;

public class CountdownTimer {
    private float duration;
    private float elapsed;

    public CountdownTimer(float duration) {
        this.setDuration(duration);
        this.setElapsed(0.0F);
    }

    public float getDuration() {
        return this.duration;
    }

    public void setDuration(float value) {
        this.duration = value;
    }

    public float getElapsed() {
        return this.elapsed;
    }

    public void setElapsed(float value) {
        this.elapsed = value;
    }

    public void advance(float delta) {
        // Once elapsed reaches duration, this guard skips the update, so a finished timer stays
        // put. A zero duration counts as finished from construction.
        if (this.getElapsed() < this.getDuration()) {
            this.setElapsed(this.getElapsed() + delta);
            this.setElapsed(IntMath.minFloat(this.getElapsed(), this.getDuration()));
        }
    }

    public boolean isFinished() {
        return this.getElapsed() >= this.getDuration();
    }

    public float getRemainingRatio() {
        // Fraction left: duration 4 with elapsed 1 gives (4 - 1) / 4 = 0.75. A zero duration gives
        // 0 / 0, which is NaN, at elapsed 0.
        return (this.getDuration() - this.getElapsed()) / this.getDuration();
    }

    public void reset() {
        this.setElapsed(0.0F);
    }
}
