package org.app.game.ui.stage.action.sequence;

/**
 * A Step determines an action to be executed in
 * a given point within a sequence at game time.
 */
public interface Step {

    /**
     * Called by ActionSequence once the first action of its step has finished.
     */
    void execute();
}
