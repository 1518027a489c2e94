package com.beltebex.bounce;

import org.app.client.ui.screen.MainScreen;
import org.obverel.core.ResourceScreen;

/**
 * The game's ApplicationListener: ResourceScreen creates the batch and shader holder on create.
 * The platform is the launcher: ads, confirm dialogs and sign-in.
 */
public class BounceGame extends ResourceScreen {
    private final MainScreen platform;

    public BounceGame(MainScreen platform) {
        this.platform = platform;
    }

    public MainScreen getPlatform() {
        return platform;
    }
}
