/*
 * scene2d Stage that tracks, for each index from 0 to count-1, two state flags (active and
 * selected), six once-only guard flags and six enabling flags, and turns changes in them into hook
 * calls. enter and exit set the state and call update at once, and the a(delta) override also
 * calls update for every index while dirty is set. update fires a hook only when its enabling flag
 * is true and its guard is clear, then sets the guard, so repeated updates call each hook once per
 * enter or exit. Subclasses override the no-argument hooks or the index-taking wrappers.
 */
package org.app.game.ui.stage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Arrays;

/**
 * Keeps per-index state in parallel boolean arrays, each created with length count. Every index
 * argument must be in [0, count), or the array access throws. A count of 0 gives empty arrays, and
 * the loops over all indices do nothing.
 */
public abstract class IndexedStateStage extends Stage {

    /**
     * Bounds the loops in updateAll and resetAll; it is not checked against the array lengths.
     */
    protected int count;
    protected boolean[] activeFlags;
    protected boolean[] selectedFlags;
    protected boolean[] focusFlags;
    protected boolean[] touchFlags;
    protected boolean[] dragFlags;
    protected boolean[] dropFlags;
    protected boolean[] holdFlags;
    protected boolean[] lockFlags;
    /**
     * Nothing in this class clears dirty, so unless a subclass calls setDirty(false), every
     * a(delta) call runs update over all indices; the guards keep that from repeating hooks.
     */
    protected boolean dirty;

    /**
     * Each of these enables exactly one hook in update: loaded gates press, ready gates focus
     * gain, hidden gates onLocked, saved gates release, done gates focus loss and enabled gates
     * onLeave. Setting one false suppresses that hook without touching its guard.
     */
    protected boolean[] readyFlags;
    protected boolean[] doneFlags;
    protected boolean[] hiddenFlags;
    protected boolean[] enabledFlags;
    protected boolean[] loadFlags;
    protected boolean[] savedFlags;


    public IndexedStateStage(int count, Viewport viewport, Batch batch) {
        super(viewport, batch);
        // A negative count throws NegativeArraySizeException here, when the first array is
        // created.
        initStates(count);
    }

    private void initStates(int count) {
        setCount(count);
        setActiveFlags(new boolean[count]);
        setSelectedFlags(new boolean[count]);
        setFocusFlags(new boolean[count]);
        setTouchFlags(new boolean[count]);
        setDragFlags(new boolean[count]);
        setDropFlags(new boolean[count]);
        setHeldFlags(new boolean[count]);
        setLockFlags(new boolean[count]);
        // Dirty starts true, so the first call to a(delta) runs updateAll over every index.
        setDirty(true);

        setReadyFlags(new boolean[count]);
        setDoneFlags(new boolean[count]);
        setHiddenFlags(new boolean[count]);
        setEnabledFlags(new boolean[count]);
        setLoadFlags(new boolean[count]);
        setSavedFlags(new boolean[count]);

        Arrays.fill(getActiveFlags(), false);
        Arrays.fill(getSelectedFlags(), false);
        Arrays.fill(getFocusFlags(), false);
        Arrays.fill(getTouchFlags(), false);
        Arrays.fill(getDragFlags(), false);
        Arrays.fill(getDropFlags(), false);
        Arrays.fill(getHoldFlags(), false);
        Arrays.fill(getLockFlags(), false);

        // These six groups start true, so update's first condition in each block holds until a
        // subclass clears it.
        Arrays.fill(getReadyFlags(), true);
        Arrays.fill(getDoneFlags(), true);
        Arrays.fill(getHiddenFlags(), true);
        Arrays.fill(getEnabledFlags(), true);
        Arrays.fill(getLoadFlags(), true);
        Arrays.fill(getSavedFlags(), true);

    }

    public boolean isLocked(int index) {
        return getLockFlags()[index];
    }

    /**
     * Clears the ten flags that update and the transition methods use as branch switches and
     * once-only guards. The six true-initialised groups are left as they are.
     */
    public void resetState(int index) {
        setActive(index, false);
        setSelected(index, false);
        setFocused(index, false);
        setTouched(index, false);
        setDragged(index, false);
        setDropped(index, false);
        setHeld(index, false);

        setLocked(index, false);
    }

    /**
     * Clears lock, touch and drop, the guards of the selected branch, so those hooks can fire
     * again after a later select. Held, focused and dragged stay set, so hooks of the active
     * branch that already fired will not repeat.
     */
    public void activate(int index) {
        setActive(index, true);
        setSelected(index, false);

        setLocked(index, false);
        setTouched(index, false);
        setDropped(index, false);
    }

    /**
     * This mirrors activate: it clears the guards of the active branch and leaves those of the
     * selected branch set.
     */
    public void select(int index) {
        setSelected(index, true);
        setActive(index, false);

        setHeld(index, false);
        setFocused(index, false);
        setDragged(index, false);
    }

    // Hook for subclasses.
    public void onEnter() {
    }

    /**
     * onSelect runs before any flag changes. The update call then fires those hooks of the active
     * branch whose guards are clear.
     */
    public void enter(int index) {
        // On a new stage, enter(2) runs onSelect(2) and marks 2 active, then update calls onPress,
        // onFocusGain and onEnter in that order and sets held, focused and dragged; a second
        // enter(2) calls only onSelect, because those guards stay set.
        onSelect(index);
        activate(index);
        update(index);
    }

    // Hook for subclasses.
    public void onExit() {
    }

    /**
     * resetAll runs first, so onTouch sees every index cleared, and afterwards only this index is
     * selected.
     */
    public void exit(int index) {
        // Unlike enter, this clears every index, so any other index that was active or selected
        // loses that state and its guards.
        resetAll();
        onTouch(index);
        // Continuing from enter(2), exit(2) calls onTouch(2) and selects 2, then update calls
        // onRelease, onFocusLoss and onExit in that order, leaving locked, touched and dropped
        // set.
        select(index);
        update(index);
    }

    // Hook for subclasses.
    public void onFocusGain() {
    }

    // Hook for subclasses.
    public void onFocusLoss() {
    }

    // Hook for subclasses.
    public void onPress() {
    }

    // Hook for subclasses.
    public void onRelease() {
    }

    public int getCount() {
        return count;
    }

    /**
     * The arrays are returned by reference, so writes into them change the stage's state directly
     * and bypass activate and select.
     */
    public boolean[] getActiveFlags() {
        return activeFlags;
    }

    public boolean[] getSelectedFlags() {
        return selectedFlags;
    }

    @Override
    public void a(float delta) {
        // The superclass runs first, and flag-driven hooks follow in the same call.
        super.a(delta);

        // delta goes only to super.a; the flag pass does not use elapsed time.
        if (isDirty()) {
            updateAll();
        }
    }

    /**
     * The direct setters skip the guard clearing that activate and select do, so setting active
     * here for an index whose held, focused and dragged flags are set fires no active hooks.
     */
    public void setActive(int index, boolean active) {
        getActiveFlags()[index] = active;
    }

    public void setActiveFlags(boolean[] flags) {
        this.activeFlags = flags;
    }

    public boolean[] getFocusFlags() {
        return focusFlags;
    }

    public boolean[] getTouchFlags() {
        return touchFlags;
    }

    public boolean[] getDragFlags() {
        return dragFlags;
    }

    public boolean[] getDropFlags() {
        return dropFlags;
    }

    public boolean[] getHoldFlags() {
        return holdFlags;
    }

    public boolean[] getLockFlags() {
        return lockFlags;
    }


    public boolean isDirty() {
        return dirty;
    }

    public boolean[] getReadyFlags() {
        return readyFlags;
    }

    public boolean[] getDoneFlags() {
        return doneFlags;
    }

    public boolean[] getHiddenFlags() {
        return hiddenFlags;
    }

    public boolean[] getEnabledFlags() {
        return enabledFlags;
    }

    public boolean[] getLoadFlags() {
        return loadFlags;
    }

    public boolean[] getSavedFlags() {
        return savedFlags;
    }

    /**
     * getCount() bounds the loop, so any array replaced through a setter must be at least count
     * long.
     */
    public void updateAll() {
        for (int i = 0; i < getCount(); i++) {
            update(i);
        }
    }

    /**
     * Bounded by count like updateAll; it only clears flags and calls no hooks.
     */
    public void resetAll() {
        for (int i = 0; i < getCount(); i++) {
            resetState(i);
        }
    }

    public void setSelected(int index, boolean selected) {
        getSelectedFlags()[index] = selected;
    }

    public void setSelectedFlags(boolean[] flags) {
        this.selectedFlags = flags;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setFocusFlags(boolean[] focusFlags) {
        this.focusFlags = focusFlags;
    }

    public void setFocused(int index, boolean focused) {
        getFocusFlags()[index] = focused;
    }

    public void setTouchFlags(boolean[] touchFlags) {
        this.touchFlags = touchFlags;
    }

    public void onSelect(int index) {
    }

    public void setTouched(int index, boolean touched) {
        getTouchFlags()[index] = touched;
    }

    public void onTouch(int index) {
    }

    public void setDragged(int index, boolean dragged) {
        getDragFlags()[index] = dragged;
    }

    public void setDragFlags(boolean[] dragFlags) {
        this.dragFlags = dragFlags;
    }

    public void setDropFlags(boolean[] dropFlags) {
        this.dropFlags = dropFlags;
    }

    public boolean isHidden(int index) {
        return getHiddenFlags()[index];
    }

    public void setDropped(int index, boolean dropped) {
        getDropFlags()[index] = dropped;
    }

    public void setHeldFlags(boolean[] holdFlags) {
        this.holdFlags = holdFlags;
    }

    public boolean isEnabled(int index) {
        return getEnabledFlags()[index];
    }

    public void setHeld(int index, boolean held) {
        getHoldFlags()[index] = held;
    }

    /**
     * The index is dropped; the no-argument hook cannot tell which index triggered it.
     */
    public void onLocked(int index) {
        onEnter();
    }

    public void setLocked(int index, boolean locked) {
        getLockFlags()[index] = locked;
    }

    public void setLockFlags(boolean[] lockFlags) {
        this.lockFlags = lockFlags;
    }

    public void setReadyFlags(boolean[] readyFlags) {
        this.readyFlags = readyFlags;
    }

    public void onLeave(int index) {
        onExit();
    }

    public void setDoneFlags(boolean[] doneFlags) {
        this.doneFlags = doneFlags;
    }

    public boolean isLoaded(int index) {
        return getLoadFlags()[index];
    }

    public void setHiddenFlags(boolean[] hiddenFlags) {
        this.hiddenFlags = hiddenFlags;
    }

    public boolean isSaved(int index) {
        return getSavedFlags()[index];
    }

    /**
     * The index-taking wrappers are what update calls; overriding one of them instead of the plain
     * hook gives a subclass the index, and leaving out the super call drops the plain hook.
     */
    public void onPressHook(int index) {
        onPress();
    }

    public void setEnabledFlags(boolean[] enabledFlags) {
        this.enabledFlags = enabledFlags;
    }

    public void onReleaseHook(int index) {
        onRelease();
    }

    public void setLoadFlags(boolean[] loadFlags) {
        this.loadFlags = loadFlags;
    }

    public void setSavedFlags(boolean[] savedFlags) {
        this.savedFlags = savedFlags;
    }

    public boolean isReady(int index) {
        return getReadyFlags()[index];
    }

    public boolean isDone(int index) {
        return getDoneFlags()[index];
    }

    public void onFocusGainHook(int index) {
        onFocusGain();
    }

    public void onFocusLossHook(int index) {
        onFocusLoss();
    }


    /**
     * Changing count does not resize the arrays: a larger count makes updateAll and resetAll throw
     * ArrayIndexOutOfBoundsException at the first index past the arrays, and a smaller one leaves
     * the higher indices out of both loops.
     */
    public void setCount(int count) {
        this.count = count;
    }

    // Each hook fires once: its flag is set before the hook runs and cleared again by activate/select/resetState.
    public void update(int index) {
        // If an index is both active and selected, which only the direct setters allow, both
        // branches run, the active branch first.
        if (isActive(index)) {
            // Each hook's guard flag is named after a different state than the hook. Held guards
            // press, focused guards focus gain and dragged guards onLocked.
            if (isLoaded(index) && !isHeld(index)) {
                // The guard is set before the hook is called, so a hook that itself calls update
                // or updateAll for this index does not fire again.
                setHeld(index, true);
                onPressHook(index);
            }

            // The three checks are independent, so clearing ready, for example, skips only focus
            // gain while press and onLocked still fire.
            if (isReady(index) && !isFocused(index)) {
                setFocused(index, true);
                onFocusGainHook(index);
            }

            if (isHidden(index) && !isDragged(index)) {
                setDragged(index, true);
                onLocked(index);
            }
        }


        // During exit, select has already cleared active, so only this branch can fire for that
        // index.
        if (isSelected(index)) {
            // Lock guards release, touched guards focus loss and dropped guards onLeave. After
            // this block isLocked(index) reports true.
            if (isSaved(index) && !isLocked(index)) {
                setLocked(index, true);
                onReleaseHook(index);
            }

            if (isDone(index) && !isTouched(index)) {
                setTouched(index, true);
                onFocusLossHook(index);
            }

            // With enabled cleared for an index, onLeave and so onExit never fire for it, and
            // dropped stays false.
            if (isEnabled(index) && !isDropped(index)) {
                setDropped(index, true);
                onLeave(index);
            }
        }
    }

    public boolean isActive(int index) {
        return getActiveFlags()[index];
    }

    public boolean isSelected(int index) {
        return getSelectedFlags()[index];
    }

    public boolean isFocused(int index) {
        return getFocusFlags()[index];
    }

    public boolean isTouched(int index) {
        return getTouchFlags()[index];
    }

    public void onUpdate() {
    }

    public boolean isDragged(int index) {
        return getDragFlags()[index];
    }

    public boolean isDropped(int index) {
        return getDropFlags()[index];
    }

    public boolean isHeld(int index) {
        return getHoldFlags()[index];
    }
}
