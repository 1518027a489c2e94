package org.app.client.ui.screen;

import org.a.b.ads.AdController;
import org.app.client.ui.dialog.DialogFactory;
import org.app.client.ui.refresh.Refreshable;
import org.app.client.ui.timer.Ticker;

/**
 * Bundles dialogs, refresh and the ticker with AdController, plus onUpdate.
 */
public interface MainScreen extends AdController, DialogFactory, Refreshable, Ticker {
    void onUpdate();
}
