/*
 * Checks that a relocked level loses its saved score, using in-memory preference stores and a file
 * layout that reports every path as present.
 */
package com.beltebex.bounce.preferences;

import static org.junit.Assert.assertEquals;

import org.app.client.data.grid.layout.FileLayout;
import org.junit.Before;
import org.junit.Test;
import org.obverel.core.MemoryPreferences;

import java.util.Map;

public class BouncePreferencesTest {
    /**
     * exists is overridden to always return true, so the layout builds every episode and level
     * entry without any map files on disk.
     */
    private final FileLayout layout = new FileLayout(".tmx", "maps", "episode", "level",
            new String[] {"_easy", "_hard"}, new String[] {"1", "2"}, new String[] {"Easy", "Hard"}) {
        @Override
        public boolean exists(String path) {
            return true;
        }
    };
    private Map<String, MemoryPreferences> stores;

    @Before
    public void setUp() {
        // install returns the stores by name, so the test can read a raw key straight from a
        // store.
        stores = MemoryPreferences.install();
    }

    @Test
    public void scoresKeepLevelsPerEpisodeAndRestoreClearsTheScoreOfARelockedLevel() {
        ScoreStore scores = new BouncePreferences(layout, "1", new int[] {1, 1}, new int[] {3, 2}).getScores();
        assertEquals(3, scores.getCurrentStepCount());
        assertEquals(1, scores.getCurrentLevelCount());
        // A fresh store must already hold -1 under this key, since the default 5 is not returned.
        assertEquals(-1, stores.get("MyBouncePreferenceLevel").b("Status_0_3_1", 5));
        scores.clearAll();
        scores.setScore(0, 3, 0, 900);
        // revalidateAll runs after setScore, so the score of 900 is written and then must be
        // cleared when the level is relocked.
        scores.revalidateAll();
        scores.setPosition(0, 3);
        assertEquals(-1, scores.getCurrentStatus());
        assertEquals(0, scores.getCurrentScore());
    }
}
