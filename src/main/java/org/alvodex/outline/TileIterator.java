/*
 * Visits the occupied entries of one named layer of a tiled map, handing each to a CellVisitor
 * with its position.
 */
package org.alvodex.outline;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import org.albedor.core.scene.query.SceneQueries;

public class TileIterator {

    /**
     * Calls the visitor for every non-empty cell of the named layer.
     */
    public static void forEachTile(TiledMap context,
                                   String name,
                                   CellVisitor visitor) {
        // The lookup result is cast to a tile layer; visiting is skipped unless
        // SceneQueries.isNotNull accepts it.
        TiledMapTileLayer layer = (TiledMapTileLayer) context.a().a(name);
        if (SceneQueries.isNotNull(layer)) {
            for (int column = 0; column < layer.a(); ++column) {
                // Rows run inside columns, so column 0 is visited in full before column 1; null
                // entries are skipped.
                for (int row = 0; row < layer.k(); ++row) {
                    if (layer.a(column, row) != null) {
                        visitor.visitCell(
                                layer,
                                layer.a(column, row),
                                column,
                                row
                        );
                    }
                }
            }
        }
    }

}
