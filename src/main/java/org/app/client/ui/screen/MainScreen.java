package org.app.client.ui.screen;

import org.a.b.ads.AdController;
import org.app.client.ui.dialog.DialogFactory;
import org.app.client.ui.refresh.Refreshable;
import org.app.client.ui.timer.Ticker;

/**
 * Bundles dialogs, refresh and the ticker with AdController, plus onUpdate, the sign-in state and
 * leaderboard score the level's end uses, and the leaderboard and store page the main menu opens.
 */
public interface MainScreen extends AdController, DialogFactory, Refreshable, Ticker {
    void onUpdate();

    boolean isSignedIn();

    void submitScore(long score);

    void showLeaderboard();

    void rateGame();
}
