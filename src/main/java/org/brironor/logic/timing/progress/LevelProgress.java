/*
 * Accumulates progress and, each time it passes threshold, raises level by increment, passing the
 * sum through IntMath.minInt against 100. getLevelFraction maps the 0–100 level onto 0–1, and
 * reset clears both level and progress.
 */
package org.brironor.logic.timing.progress;

import org.albedor.core.math.number.IntMath;

public class LevelProgress {
    protected float threshold;
    protected int increment;
    protected int level;
    protected float progress;

    public LevelProgress(float threshold, int increment) {
        this.setThreshold(threshold);
        this.setIncrement(increment);
        this.setLevel(0);
        this.setProgress(0.0F);
    }

    public float getThreshold() {
        return this.threshold;
    }

    public void setThreshold(float value) {
        this.threshold = value;
    }

    public void setIncrement(int value) {
        this.increment = value;
    }

    public int getIncrement() {
        return this.increment;
    }

    public void setProgress(float value) {
        this.progress = value;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * The test is strictly greater, so progress equal to threshold does not trigger. On trigger
     * all progress, including any excess, drops to 0, so one call raises level at most one step
     * however large delta is. Example: threshold 1 and increment 30 move level 0, 30, 60, 90, then
     * IntMath.minInt(120, 100).
     */
    public void advance(float delta) {
        this.setProgress(this.getProgress() + delta);
        if (this.getProgress() > this.getThreshold()) {
            this.setProgress(0.0F);
            // At or above 100 the step is skipped, but progress has still been reset.
            if (this.getLevel() < 100) {
                this.setLevel(this.getLevel() + this.getIncrement());
                this.setLevel(IntMath.minInt(this.getLevel(), 100));
            }
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public float getLevelFraction() {
        // Float division, so level 45 gives 0.45 rather than the integer 0.
        return this.getLevel() / 100.0F;
    }

    public void reset() {
        this.setLevel(0);
        this.setProgress(0.0F);
    }
}
