/*
 * Keeps an integer status for each cell of a grid of rows, 1-based columns and layers, written
 * under string keys with putIntegerAndFlush, plus a cursor (row, column, layer) that steps through
 * cells whose files the FileLayout reports as existing. The find and has methods read the cursor
 * and the file checks without changing it; moveNext, movePrev and the setters change it. Bulk
 * passes walk rows, then columns 1..stepCounts[row], then layers 0..levelCounts[row]. A status of
 * -1 is what refreshAll gives non-selectable cells and what isUnset and isMissing look for; other
 * values come through the select, clear and set methods.
 */
package org.app.client.data.grid.status;

import org.obverel.core.Platform;
import org.obverel.core.PreferencesWrapper;
import org.app.client.data.grid.layout.FileLayout;

public abstract class StatusGrid extends PreferencesWrapper {

    private FileLayout layout;

    private int rowCount;

    /**
     * Column count per row; columns run from 1 to stepCounts[row] inclusive.
     */
    private int[] stepCounts;

    /**
     * Highest layer per row, inclusive: row r supports layer k when k <= levelCounts[r], as
     * isWithinLimit checks.
     */
    private int[] levelCounts;

    /**
     * Cursor position, read through currentRow, currentCol and currentLayer and changed by
     * moveNext, movePrev, setPosition and the select methods.
     */
    private int rowIndex;

    private int colIndex;

    private int layerIndex;

    protected final String versionKey = "Version";
    protected final String statusPrefix = "Status_";
    /**
     * Passed along with every status lookup key; -1 is also the value isUnset and isMissing test
     * for.
     */
    protected final int unsetValue = -1;


    /**
     * rowCount comes from the layout's row names, so stepCounts and levelCounts need at least that
     * many entries for the loops over all rows.
     */
    public StatusGrid(FileLayout layout,
                      String name,
                      String version,
                      int[] stepCounts,
                      int[] levelCounts) {
        super(name);

        setLayout(layout);
        setRowCount(getLayout().getRowNames().length);
        setStepCounts(stepCounts);
        setLevelCounts(levelCounts);
        setRowIndex(0);
        setColIndex(1);
        setLayerIndex(0);
        // Must stay last: setVersion runs refreshAll, which loops over rowCount, stepCounts and
        // levelCounts, and may call onReset before any subclass constructor body has run.
        setVersion(version);
    }

    public abstract void onReset();

    /**
     * Stays on the current row while the next column has a file in the current layer; otherwise
     * picks the first later row whose level count admits the current layer.
     */
    public int findNextRow() {
        boolean flagRow = isFileAvailable(currentRow(), (currentCol() + 1));
        if(flagRow) {

            return currentRow();
        }

        int startRow = currentRow();

        for(int i = (startRow + 1); i < getRowCount(); i++) {
            if(isRowValid(i)) {

                if (!isWithinLimit(i, currentLayer())) {

                    continue;
                }

                return i;
            }
        }

        // No later row qualifies: the result is one past the current row, which can equal
        // rowCount.
        return currentRow() + 1;
    }

    public int findNextCol() {
        boolean flag = isFileAvailable(currentRow(), (currentCol() + 1));

        if(flag) {
            return currentCol() + 1;
        }

        return 1;
    }

    /**
     * Both targets are computed before the cursor changes; setting the row first would make
     * findNextCol test the new row.
     */
    public void moveNext() {
        int nextRow = findNextRow();

        int nextCol = findNextCol();

        setRowIndex(nextRow);

        setColIndex(nextCol);
    }

    /**
     * Asks what moveNext would find without moving: the next column's file, or else column 1 of
     * the first later row supporting the current layer; rows after that one are not checked.
     */
    public boolean hasNext() {
        boolean hasColumn = isFileAvailable(currentRow(), (currentCol() + 1));
        if(hasColumn) {

            return getLayout().existsAt(currentRow(), (currentCol() + 1), currentLayer());
        }

        int nextRow = currentRow();
        while(++nextRow < getRowCount()) {

            if(isRowValid(nextRow)) {

                if(isWithinLimit(nextRow, currentLayer())) {

                    return getLayout().existsAt(nextRow, 1, currentLayer());
                }
            }
        }

        return false;
    }

    /**
     * Writes 0 to the next cell if it holds -1, leaving the cursor where it is.
     */
    public void advance() {

        selectIfUnset(findNextRow(), findNextCol());
    }

    /**
     * Mirror of findNextRow going back; without a qualifying earlier row it returns one less than
     * the current row, which is -1 at row 0.
     */
    public int findPrevRow() {
        boolean flagRow = isFileAvailable(currentRow(), (currentCol() - 1));
        if(flagRow) {

            return currentRow();
        }

        int startRow = currentRow();

        for(int i = startRow - 1; i >= 0; --i) {

            if(isRowValid(i)) {

                if(isWithinLimit(i, currentLayer())) {
                    return i;
                }
            }
        }

        return startRow - 1;
    }

    /**
     * When the column can't step back, jumps to the last column of the row findPrevRow picks.
     */
    public int findPrevCol() {
        if(isFileAvailable(currentRow(), (currentCol() - 1))) {

            return currentCol() - 1;
        }
        else {

            return getStepCounts()[findPrevRow()];
        }
    }

    /**
     * As in moveNext, both values come from the unchanged cursor; findPrevCol calls findPrevRow
     * again and gets the same row.
     */
    public void movePrev() {
        int prevRow = findPrevRow();
        int prevCol = findPrevCol();

        setRowIndex(prevRow);
        setColIndex(prevCol);
    }

    public boolean hasPrevious() {
        boolean hasColumn = isFileAvailable(currentRow(), (currentCol() - 1));
        if(hasColumn) {

            return getLayout().existsAt(currentRow(), (currentCol() - 1), currentLayer());
        }

        int prevRow = currentRow();
        while(--prevRow >= 0) {

            if(isRowValid(prevRow)) {

                if(isWithinLimit(prevRow, currentLayer())) {

                    return getLayout().existsAt(prevRow, 1, currentLayer());
                }
            }
        }

        return false;
    }

    public void setPosition(int row,
                          int col) {
        setRowIndex(rowOf(row));
        setColIndex(colOf(col));
        setLayerIndex(currentLayer());
    }

    public void setLayout(FileLayout layout) {
        this.layout = layout;
    }

    public void setStepCounts(int[] stepCounts) {
        this.stepCounts = stepCounts;
    }

    /**
     * Gives each cell without a key a default, so values already written survive: 0 where
     * isSelectableAt allows, -1 elsewhere.
     */
    public void refreshAll() {
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 1; j <= getStepCounts()[i]; j++) {
                for (int k = 0; k <= getLevelCounts()[i]; k++) {
                    if (hasKey(cellKey(i, j, k))) {

                        continue;
                    }

                    if (isSelectableAt(i, j, k)) {

                        setStatus(i, j, k, 0);
                    } else {
                        setStatus(i, j, k, -1);
                    }
                }
            }
        }
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * The row test must come first because the column test indexes stepCounts by row. Uses the
     * cursor's layer, unlike canSelect.
     */
    public boolean isFileAvailable(int row,
                         int col) {
        if(!isRowValid(rowOf(row))) {

            return false;
        }

        if((colOf(col) <= 0)
                || (colOf(col) > getStepCounts()[rowOf(row)])) {

            return false;
        }

        return getLayout().existsAt(rowOf(row), colOf(col), currentLayer());
    }

    /**
     * Only a cell at 0 whose preceding cell is available is considered; it drops to -1 unless the
     * preceding cell's status is above 0.
     */
    public void clearIfInvalid(int row,
                               int col,
                               int layer) {

        int valid = getStatusOf(row, col, layer);
        if(valid != 0) {

            return;
        }

        if(!isAvailable(row, col, layer)) {

            return;
        }

        int prevRow = findPrevValid(row, col, layer);

        // findPrevValid gives the row and lastLevelIndex the column of the preceding cell. Example
        // with stepCounts {5, 4} and all files present: for (1, 1, 0) it is (0, 5, 0); for (1, 3,
        // 0) it is (1, 2, 0).
        int status = getStatusOf(prevRow, lastLevelIndex(row, col, layer), layerOf(layer));
        if((status == 0)
                || (status == -1)) {
            setStatusByIndex(row, col, layer, -1);
        }
    }

    public void setLevelCounts(int[] levelCounts) {
        this.levelCounts = levelCounts;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public boolean isWithinLimit(int row,
                                 int layer) {

        return layerOf(layer) <= getLevelCountOf(row);
    }

    /**
     * Example: (2, 3, 1) gives "Status_2_3_1".
     */
    public String cellKey(int row,
                          int col,
                          int layer) {

        return statusPrefix + row + "_" + col + "_" + layer;
    }

    public void setStatus(int row,
                          int col,
                          int layer,
                          int status) {
        String key = cellKey(row, col, layer);

        putIntegerAndFlush(key, status);
    }

    /**
     * refreshAll runs first, so new cells have defaults before the version comparison. No stored
     * version: the value goes in through putStringIfAbsent. A different one: onReset runs, then
     * the new value is stored. The same one: nothing more happens.
     */
    public void setVersion(String value) {
        refreshAll();

        String version = getVersion();
        if (version == null) {
            putStringIfAbsent(versionKey, value);
        } else if (!version.equals(value)) {
            onReset();
            putStringAndFlush(versionKey, value);
        }
    }

    public void setColIndex(int colIndex) {
        this.colIndex = colIndex;
    }

    public int getStatus(int row,
                         int col) {
        row = rowOf(row);
        col = colOf(col);

        String key = cellKey(row, col, currentLayer());

        return b(key, unsetValue);
    }

    /**
     * Same checks as isFileAvailable but with the given layer instead of the cursor's.
     */
    public boolean canSelect(int row,
                             int col,
                             int layer) {
        if(!isRowValid(rowOf(row))) {

            return false;
        }

        if((colOf(col) <= 0)
                || (colOf(col) > getStepCounts()[rowOf(row)])) {

            return false;
        }

        return getLayout().existsAt(rowOf(row), colOf(col), layerOf(layer));
    }

    public void setStatusByIndex(int row,
                                 int col,
                                 int layer,
                                 int status) {

        row = rowOf(row);
        col = colOf(col);
        layer = layerOf(layer);

        String key = cellKey(row, col, layer);

        putIntegerAndFlush(key, status);
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public boolean isUnset(int row,
                         int col) {

        return getStatus(row, col) == -1;
    }

    public int getStatusOf(int row,
                           int col,
                           int layer) {
        row = rowOf(row);
        col = colOf(col);
        layer = layerOf(layer);

        String key = cellKey(row, col, layer);

        return b(key, unsetValue);
    }

    /**
     * Returns its argument unchanged, as colOf and layerOf do, so passing indexes through these
     * calls leaves them as they are.
     */
    public int rowOf(int row) {
        int flagRow = row;

        return flagRow;
    }

    /**
     * Writes 0 at (row, col) in the cursor's layer only if the status there is -1, so an existing
     * 0 or positive value is kept.
     */
    public void selectIfUnset(int row,
                         int col) {
        if(isUnset(row, col)) {

            setStatusAt(row, col, 0);
        }
    }

    public void setStatusAt(int row,
                            int col,
                            int status) {

        row = rowOf(row);
        col = colOf(col);

        String key = cellKey(row, col, currentLayer());

        putIntegerAndFlush(key, status);
    }

    public FileLayout getLayout() {
        return layout;
    }

    public void selectRow(int row) {
        setRowIndex(rowOf(row));
    }

    public boolean isMissing(int row,
                             int col,
                             int layer) {
        int status = getStatusOf(row, col, layer);

        return status == -1;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int colOf(int col) {
        int flagCol = col;
        return flagCol;
    }

    public void clearIfMissing(int row,
                               int col,
                               int layer) {
        if(isMissing(row, col, layer)) {

            setStatusByIndex(row, col, layer, 0);
        }
    }

    public int[] getStepCounts() {
        return stepCounts;
    }

    public int layerOf(int layer) {
        int flagLayer = layer;

        return flagLayer;
    }

    /**
     * Only column 1 can pass. Example with levelCounts {0, 2, 2} and layer 1: row 0 is accepted by
     * the check below, row 1 is the first row admitting layer 1 and passes, row 2 fails.
     */
    public boolean isSelectableAt(int row,
                                   int col,
                                   int layer) {
        if(col != 1) {

            return false;
        }

        if(row == 0) {

            return true;
        }

        // only the first row that supports this layer is selectable
        for(int i = 0; i < getRowCount(); i++) {

            if(!isWithinLimit(i, layer)) {

                continue;
            }

            if(i == row) {

                return true;
            }

            break;
        }

        return false;
    }

    public int[] getLevelCounts() {
        return levelCounts;
    }

    public void selectLayer(int layer) {
        setLayerIndex(layerOf(layer));
    }

    /**
     * Row of the cell before (row, col): the same row when column col - 1 is selectable in this
     * layer, otherwise the nearest earlier row admitting the layer, or row - 1 if there is none.
     */
    public int findPrevValid(int row,
                        int col,
                        int layer) {
        row = rowOf(row);
        col = colOf(col);
        layer = layerOf(layer);

        boolean flagRow = canSelect(row, (col - 1), layer);
        if(flagRow) {

            return row;
        }

        for(int i = row - 1; i >= 0; --i) {

            if(!isRowValid(i)) {

                continue;
            }

            if(!isWithinLimit(i, layer)) {

                continue;
            }

            return i;
        }

        return row - 1;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getLevelCountOf(int row) {
        row = rowOf(row);

        return getLevelCounts()[row];
    }

    /**
     * Column of the cell before (row, col): col - 1 when that is selectable, otherwise the last
     * column of the row findPrevValid returns. Example: stepCounts {5, 4, 6}, (2, 1, 0) with layer
     * 0 admitted everywhere gives stepCounts[1] = 4.
     */
    public int lastLevelIndex(int row,
                        int col,
                        int layer) {
        row = rowOf(row);
        col = colOf(col);
        layer = layerOf(layer);

        boolean canSelectFlag = canSelect(row, (col - 1), layer);

        if(canSelectFlag) {

            return col - 1;
        }

        int prevRow = findPrevValid(row, col, layer);

        int stepCount = getStepCounts()[prevRow];

        return stepCount;
    }

    public int getColIndex() {
        return colIndex;
    }

    public boolean isRowValid(int row) {
        row = rowOf(row);

        return (row >= 0) && (row < getRowCount());
    }

    /**
     * True when the cell before this one has a file: column col - 1 of the same row if
     * isFileAvailable accepts it with the cursor's layer, else column 1 of the nearest earlier row
     * admitting the layer.
     */
    public boolean isAvailable(int row,
                               int col,
                               int layer) {
        boolean flagRow = isFileAvailable(rowOf(row), (colOf(col) - 1));
        if(flagRow) {

            return getLayout().existsAt(rowOf(row), (colOf(col) - 1), layerOf(layer));
        }

        for(int i = rowOf(row) - 1; i >= 0; --i) {

            if(!isRowValid(i)) {

                continue;
            }

            if(!isWithinLimit(i, layerOf(layer))) {

                continue;
            }

            return getLayout().existsAt(i, 1, layerOf(layer));
        }

        return false;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setCurrentStatus(int status) {
        int row = currentRow();
        int col = currentCol();
        int layer = currentLayer();

        String key = cellKey(row, col, layer);

        putIntegerAndFlush(key, status);
    }

    /**
     * Scans every cell and logs each missing path instead of stopping at the first, returning
     * false if any was missing.
     */
    public boolean checkFiles() {

        boolean result = true;

        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 1; j <= getStepCounts()[i]; j++) {
                for (int k = 0; k <= getLevelCounts()[i]; k++) {

                    if (!getLayout().existsAt(i, j, k)) {

                        Platform.app.log("File does not exists", getLayout().buildPath(i, j, k));

                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * True only when column 1 holds -1 on every layer from 0 to the row's level count.
     */
    public boolean isRowComplete(int row) {
        row = rowOf(row);

        for (int k = 0; k <= getLevelCounts()[row]; k++) {
            if (!isMissing(row, 1, k)) {
                return false;
            }
        }

        return true;
    }

    public String getVersion() {
        String key = versionKey;

        return b(key, null);
    }

    public String getRowName(int row) {
        row = rowOf(row);

        return getLayout().getRowNames()[row];
    }

    public int currentRow() {
        return getRowIndex();
    }

    public int currentCol() {
        return getColIndex();
    }

    public int currentLayer() {
        return getLayerIndex();
    }

    public int getCurrentStepCount() {
        return getStepCounts()[currentRow()];
    }

    public int getCurrentLevelCount() {
        return getLevelCounts()[currentRow()];
    }

    public int getCurrentStatus() {
        String key = cellKey(currentRow(), currentCol(), currentLayer());

        return b(key, unsetValue);
    }

    public String getCurrentPath() {
        int row = currentRow();
        int col = currentCol();
        int layer = currentLayer();

        return getLayout().buildPath(row, col, layer);
    }

    /**
     * True when the cursor is on its row's last column and that row is either the final row or the
     * last row admitting the current layer. Example: three rows, levelCounts {2, 2, 0}, layer 1:
     * row 2 is skipped, so row 1 counts as last.
     */
    public boolean isLast() {
        boolean found = false;
        if (currentCol() == getCurrentStepCount()) {
            if (currentRow() == getRowCount() - 1) {
                found = true;
            } else {
                for (int i = getRowCount() - 1; i >= 0; i--) {
                    if (!isWithinLimit(i, currentLayer())) {

                        continue;
                    }

                    if (i == currentRow()) {
                        found = true;
                    }

                    break;
                }
            }
        }
        return found;
    }

    public void clearAll() {
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 1; j <= getStepCounts()[i]; j++) {
                for (int k = 0; k <= getLevelCounts()[i]; k++) {

                    clearIfMissing(i, j, k);
                }
            }
        }
    }

    /**
     * clearIfInvalid reads the preceding cell, which this pass may already have changed, so a drop
     * to -1 carries forward. Example, all files present, row 0 layer 0 at 0, 0, 0: column 1 has no
     * preceding cell and stays 0, column 2 becomes -1, then column 3 sees -1 and becomes -1.
     */
    public void revalidateAll() {
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 1; j <= getStepCounts()[i]; j++) {
                for (int k = 0; k <= getLevelCounts()[i]; k++) {

                    clearIfInvalid(i, j, k);
                }
            }
        }
    }

    /**
     * Sums the positive statuses of all cells in the cursor's layer; -1 and 0 add nothing, and
     * rows whose level count is below the layer never reach it. Example: statuses 2, 0, 3 and -1
     * give 5.
     */
    public int countAvailableInLayer() {
        int progress = 0;
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 1; j <= getStepCounts()[i]; j++) {
                for (int k = 0; k <= getLevelCounts()[i]; k++) {
                    if (currentLayer() == k) {

                        int status = getStatusOf(i, j, k);
                        if (status > 0) {

                            progress += status;
                        }
                    }
                }
            }
        }
        return progress;
    }
}
