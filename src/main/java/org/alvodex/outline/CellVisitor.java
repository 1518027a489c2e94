package org.alvodex.outline;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

/**
 * Receives one layer cell at a time, together with its column and row.
 */
public interface CellVisitor {

    /**
     * Visits one cell of the layer.
     *
     * @param map    The layer holding the cell.
     * @param cell   The cell.
     * @param column The cell's column.
     * @param row    The cell's row.
     */
    void visitCell(TiledMapTileLayer map, TiledMapTileLayer.Cell cell, int column, int row);

}
