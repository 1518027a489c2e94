/*
 * libGDX game object that keeps the platform it was given, creates its asset holder and progress
 * store in create, and then shows the splash screen. Screens reach these through the getters, so
 * they are null until create has run. dispose releases the asset holder after the superclass has
 * cleaned up.
 */
package com.beltebex.bounce;

import com.beltebex.bounce.assets.GameAssets;
import com.beltebex.bounce.preferences.BouncePreferences;
import com.beltebex.bounce.screens.SplashScreen;

import org.albedor.core.graphics.render.BatchHelper;
import org.app.client.data.grid.layout.FileLayout;
import org.app.client.ui.screen.MainScreen;
import org.obverel.core.ResourceScreen;

/**
 * The game's ApplicationListener: ResourceScreen creates the batch and shader holder on create.
 * The platform is the launcher: ads, confirm dialogs and sign-in.
 */
public class BounceGame extends ResourceScreen {
    private final MainScreen platform;
    private GameAssets levelManager;
    private BouncePreferences progress;

    public BounceGame(MainScreen platform) {
        this.platform = platform;
    }

    /**
     * Progress covers the shipped maps MyLevel/MyEpisode{1,2}/MyLevel{1,2}_{Easy,Medium,Hard}.tmx:
     * two episodes (rows) of two levels, difficulties 0 to 2. The splash loads the assets.
     */
    @Override
    public void create() {
        super.create();
        levelManager = new GameAssets();
        progress = new BouncePreferences(new FileLayout(".tmx", "MyLevel", "MyEpisode", "MyLevel",
                new String[] {"_Easy", "_Medium", "_Hard"}, new String[] {"1", "2"},
                new String[] {"Easy", "Medium", "Hard"}), "1", new int[] {2, 2}, new int[] {2, 2});
        // The splash is set last, after the progress store exists, so it can already use
        // getProgress.
        setScreen(new SplashScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        // Reads the field that create sets, so dispose relies on create having run.
        getLevelManager().dispose();
    }

    public MainScreen getPlatform() {
        return platform;
    }

    public GameAssets getLevelManager() {
        return levelManager;
    }

    public BatchHelper getBatch() {
        // Forwards to ResourceScreen's getModel, returned as a BatchHelper.
        return getModel();
    }

    public BouncePreferences getProgress() {
        return progress;
    }
}
