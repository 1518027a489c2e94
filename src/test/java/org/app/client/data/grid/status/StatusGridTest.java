/*
 * Exercises StatusGrid, which keeps a status for each row, column and layer of levels whose files
 * a FileLayout names. The layout's exists() is answered from the in-memory set files, and saved
 * statuses go to MemoryPreferences stores that are installed fresh before each test. In these
 * tests getStatus reads -1 for a locked level and 0 for an open one, and advance() after
 * setCurrentStatus opens the next level. The tests cover moving across rows, unlocking,
 * revalidation, version changes, and a missing level file.
 */
package org.app.client.data.grid.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.app.client.data.grid.layout.FileLayout;
import org.junit.Before;
import org.junit.Test;
import org.obverel.core.MemoryPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Rows are episodes, columns levels, layers difficulties: 2 episodes of 3 and 2 levels, 2 difficulties. */
public class StatusGridTest {
    /**
     * These are the paths that count as existing. setUp fills the set, and a test can remove a
     * path to make that level's file missing.
     */
    private final Set<String> files = new HashSet<>();
    /**
     * With these arguments the first level is maps/episode1/level1_easy.tmx: row 0 prints as
     * episode1, column 1 as level1, and layer 0 adds the _easy suffix.
     */
    private final FileLayout layout = new FileLayout(".tmx", "maps", "episode", "level",
            new String[] {"_easy", "_hard"}, new String[] {"1", "2"}, new String[] {"Easy", "Hard"}) {
        @Override
        public boolean exists(String path) {
            return files.contains(path);
        }
    };
    /**
     * install() creates new stores on every setUp, so statuses saved in one test are not seen by
     * the next.
     */
    private Map<String, MemoryPreferences> stores;

    /**
     * Counts onReset calls so a test can tell whether a version change triggered a reset; {3, 2}
     * matches three levels in row 0 and two in row 1.
     */
    static class Grid extends StatusGrid {
        int resets;

        Grid(FileLayout layout, String version) {
            super(layout, "grid", version, new int[] {3, 2}, new int[] {1, 1});
        }

        @Override
        public void onReset() {
            resets++;
        }
    }

    @Before
    public void setUp() {
        stores = MemoryPreferences.install();
        // Columns run from 1 to 3 - row, giving 3 levels in row 0 and 2 in row 1, each in both
        // layers: 10 paths in all.
        for (int row = 0; row < 2; row++) {
            for (int col = 1; col <= 3 - row; col++) {
                for (int layer = 0; layer < 2; layer++) {
                    files.add(layout.buildPath(row, col, layer));
                }
            }
        }
    }

    @Test
    public void nextAndPreviousLevelCrossIntoTheNeighbouringEpisode() {
        Grid grid = new Grid(layout, "1");
        assertEquals("maps/episode1/level1_easy.tmx", grid.getCurrentPath());
        assertFalse(grid.hasPrevious());
        // Column 3 is the last column of row 0, so moveNext continues into row 1, column 1.
        grid.setPosition(0, 3);
        assertTrue(grid.hasNext());
        grid.moveNext();
        assertEquals("maps/episode2/level1_easy.tmx", grid.getCurrentPath());
        assertTrue(grid.hasPrevious());
        grid.movePrev();
        assertEquals(0, grid.currentRow());
        assertEquals(3, grid.currentCol());
        // Row 1, column 2 is the final level of the grid, so there is nothing after it.
        grid.setPosition(1, 2);
        assertTrue(grid.isLast());
        assertFalse(grid.hasNext());
        assertEquals("2", grid.getRowName(1));
    }

    @Test
    public void finishingALevelOpensTheNextOneAndTheLastOneOpensTheNextEpisode() {
        Grid grid = new Grid(layout, "1");
        // At the start only the first level is open; the second is locked.
        assertEquals(0, grid.getStatus(0, 1));
        assertEquals(-1, grid.getStatus(0, 2));
        assertTrue(grid.isRowComplete(1));
        // Finishing with status 2 and calling advance opens only the next column, (0, 2), and
        // leaves (0, 3) locked.
        grid.setCurrentStatus(2);
        grid.advance();
        assertEquals(0, grid.getStatus(0, 2));
        assertEquals(-1, grid.getStatus(0, 3));
        grid.setPosition(0, 3);
        // Finishing the last column of row 0 opens the first level of row 1.
        grid.setCurrentStatus(1);
        grid.advance();
        assertFalse(grid.isRowComplete(1));
        assertEquals(0, grid.getStatus(1, 1));
        assertEquals(3, grid.countAvailableInLayer());
        // Statuses are kept per layer, and layer 1 has nothing open at row 1, column 1.
        grid.selectLayer(1);
        assertEquals(-1, grid.getStatus(1, 1));
    }

    @Test
    public void unlockAllOpensEveryLevelAndRestoreLocksThoseAfterAnUnfinishedOne() {
        Grid grid = new Grid(layout, "1");
        // The arguments are row, column, layer and status: (0, 1) in layer 0 gets status 3.
        grid.setStatus(0, 1, 0, 3);
        // clearAll opens every level, so even (1, 2), the last one, reads 0.
        grid.clearAll();
        assertEquals(0, grid.getStatus(1, 2));
        // Only (0, 1) is finished, so revalidateAll keeps (0, 2) open, locks (0, 3) and (1, 1)
        // again, and leaves the saved 3 untouched.
        grid.revalidateAll();
        assertEquals(0, grid.getStatus(0, 2));
        assertEquals(-1, grid.getStatus(0, 3));
        assertEquals(-1, grid.getStatus(1, 1));
        assertEquals(3, grid.getStatus(0, 1));
    }

    @Test
    public void aNewVersionCallsOnResetAndKeepsTheSavedProgress() {
        // Saves status 2 at (0, 2), layer 0, under version "1". A second grid with the same
        // version sees no reset.
        new Grid(layout, "1").setStatus(0, 2, 0, 2);
        assertEquals(0, new Grid(layout, "1").resets);
        // A different version string calls onReset once, and the status saved under version "1" is
        // still read back.
        Grid grid = new Grid(layout, "2");
        assertEquals(1, grid.resets);
        assertEquals("2", grid.getVersion());
        assertEquals(2, grid.getStatusOf(0, 2, 0));
    }

    @Test
    public void aMissingLevelFileEndsTheWayOnAndIsReported() {
        // Without the layer-0 file for row 1, column 1, there is no next level after (0, 3), and
        // checkFiles fails until the file is added again.
        files.remove(layout.buildPath(1, 1, 0));
        Grid grid = new Grid(layout, "1");
        grid.setPosition(0, 3);
        assertFalse(grid.hasNext());
        assertFalse(grid.checkFiles());
        files.add(layout.buildPath(1, 1, 0));
        assertTrue(grid.checkFiles());
    }
}
