/*
 * Steps through a color palette on a timer and writes the chosen color into one reusable Color.
 * update accumulates delta and, each time the total passes duration, moves frameIndex forward and
 * reverseIndex backward by one, wrapping via nextIndex and previousIndex. sampleColor picks one of
 * four index rules from the circular and reversed flags and, with blend on, mixes that entry with
 * a neighbour by elapsed/duration, so each sample reflects the state left by the last update.
 */
package org.albedor.game.effects.colors;

import com.badlogic.gdx.graphics.Color;

import org.albedor.core.graphics.ColorUtil;

/**
 *
 * Cycles through a palette of colors over time, optionally blending
 * between neighbouring entries.
 *
 */

public class ColorCycler {

    /**
     * Indices stored in this class are expected in 0..length-1, since the reversed branches of
     * sampleColor index the array with them directly.
     */
    protected Color[] colors;

    /**
     * Length of one palette step in the same units as update's delta, and also the divisor of the
     * blend fraction.
     */
    protected float duration;

    protected boolean circular;

    protected boolean reversed;

    protected boolean blend;

    protected float elapsed;

    protected int frameIndex;

    protected int reverseIndex;

    protected Color current;

    public ColorCycler(Color[] colors,
                       float duration,
                       boolean circular,
                       boolean reversed,
                       boolean blend) {
        setColors(colors);
        setDuration(duration);
        setCircular(circular);
        setReversed(reversed);
        setBlend(blend);

        setElapsed(0f);
        setFrameIndex(0);
        setReverseIndex(0);

        setCurrent(new Color());
    }

    /**
     * Applies nextIndex step times: with 4 colors advanceIndex(2, 3) goes 2, 3, 0, 1 and returns
     * 1; a step of zero or less returns index as given.
     */
    public int advanceIndex(int index,
                            int step) {
        while (step-- > 0) {
            index = nextIndex(index);
        }
        return index;
    }


    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setCurrent(Color current) {
        this.current = current;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public void setColors(Color[] colors) {
        this.colors = colors;
    }

    public Color[] getColors() {
        return this.colors;
    }

    public float getDuration() {
        return this.duration;
    }

    /**
     * Same walk with previousIndex: with 4 colors retreatIndex(1, 2) goes 1, 0, 3 and returns 3.
     */
    public int retreatIndex(int index,
                            int step) {
        while (step-- > 0) {
            index = previousIndex(index);
        }
        return index;
    }

    public void setElapsed(float elapsed) {
        this.elapsed = elapsed;
    }

    public void setReverseIndex(int reverseIndex) {
        this.reverseIndex = reverseIndex;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * Any index at or past the last slot becomes 0, so with 4 colors 3 gives 0 and 1 gives 2.
     */
    public int nextIndex(int index) {
        if (index >= getColors().length - 1) {
            index = 0;
        } else {
            index += 1;
        }
        return index;
    }

    /**
     * Advances the timer; once a full duration has passed, both indices
     * move one step and the timer restarts.
     */
    public void update(float delta) {
        setElapsed(getElapsed() + delta);

        // Strict test: elapsed equal to duration does not step yet, so after update elapsed never
        // exceeds a positive duration and the fraction tops out at 1; at most one step happens per
        // call however large delta is.
        if (getElapsed() > getDuration()) {
            // Overshoot past duration is dropped, not carried into the next step.
            setElapsed(0);

            setFrameIndex(nextIndex(getFrameIndex()));
            setReverseIndex(previousIndex(getReverseIndex()));
        }
    }

    public void setBlend(boolean blend) {
        this.blend = blend;
    }

    public boolean isCircular() {
        return this.circular;
    }

    /**
     * Values of 0 or below wrap to the last slot, so with 4 colors 0 gives 3 and 2 gives 1.
     */
    public int previousIndex(int index) {
        if (index <= 0) {
            index = getColors().length;
        }
        index -= 1;

        return index;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    /**
     * Writes the color for the given offset into the shared current color
     * and returns it.
     */
    public Color sampleColor(int trail) {
        // Circular forward: the base index starts at trail and steps back frameIndex times, and
        // the blend target is the entry before it; with 4 colors, frameIndex 1 and trail 2 the
        // base is 1 and the target 0, and elapsed 0.25 of duration 0.5 gives fraction 0.5.
        if (isCircular()) {
            if (!isReversed()) {
                if (isBlend()) {
                    ColorUtil.lerp(
                            getCurrent(),
                            getColors()[
                                    retreatIndex(
                                            trail,
                                            getFrameIndex()
                                    )
                                    ],
                            getColors()[
                                    previousIndex(
                                            retreatIndex(
                                                    trail,
                                                    getFrameIndex()
                                            )
                                    )
                                    ],
                            getElapsed() / getDuration()
                    );
                } else {
                    getCurrent()
                        .set(
                                getColors()[
                                        retreatIndex(
                                                trail,
                                                getFrameIndex()
                                        )
                                        ]
                        );
                }
            } else {
                // Circular reversed sampling reads reverseIndex alone, ignoring trail, and blends
                // toward the entry before it.
                if (!isBlend()) {
                    getCurrent()
                        .set(getColors()[getReverseIndex()]);
                } else {
                    ColorUtil.lerp(
                            getCurrent(),
                            getColors()[getReverseIndex()],
                            getColors()[previousIndex(getReverseIndex())],
                            getElapsed() / getDuration()
                    );
                }
            }
        } else {
            // Non-circular forward sampling starts at frameIndex and steps forward trail times,
            // blending toward the next entry: with 4 colors, frameIndex 1 and trail 2 the base is
            // 3 and the target wraps to 0.
            if (!isReversed()) {
                if (isBlend()) {
                    ColorUtil.lerp(
                            getCurrent(),
                            getColors()[advanceIndex(getFrameIndex(), trail)],
                            getColors()[
                                    nextIndex(
                                            advanceIndex(getFrameIndex(), trail)
                                    )
                                    ],
                            getElapsed() / getDuration()
                    );
                } else {
                    getCurrent()
                        .set(getColors()[advanceIndex(getFrameIndex(), trail)]);
                }
            } else {
                // Non-circular reversed sampling uses frameIndex alone, ignoring trail, and blends
                // toward the next entry.
                if (!isBlend()) {
                    getCurrent()
                        .set(getColors()[getFrameIndex()]);
                } else {
                    ColorUtil.lerp(
                            getCurrent(),
                            getColors()[getFrameIndex()],
                            getColors()[nextIndex(getFrameIndex())],
                            getElapsed() / getDuration()
                    );
                }
            }
        }

        // Callers holding the result see it change on the next sampleColor call; copy it to keep a
        // value.
        return getCurrent();
    }

    public boolean isBlend() {
        return this.blend;
    }

    public float getElapsed() {
        return this.elapsed;
    }

    public int getFrameIndex() {
        return this.frameIndex;
    }

    public int getReverseIndex() {
        return this.reverseIndex;
    }

    public Color getCurrent() {
        return this.current;
    }

}
