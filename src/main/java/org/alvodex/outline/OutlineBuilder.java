package org.alvodex.outline;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.albedor.core.scene.query.SceneQueries;

/**
 * Builds outlines based on tile maps where one tile type represents
 * SOLID cells, others mark diagonal slopes, and the rest are EMPTY.
 * <p>
 * The traced outlines follow a Marching Squares style walk around the
 * solid cells; diagonal cells add one edge each.
 */
public class OutlineBuilder {

    /**
     * Create a separate two-point edge for each cell of a set of specified cell types.
     *
     * @param map            The map where the cells can be found.
     * @param solidType      Cells of this type get an edge from the bottom-right to the top-left corner.
     * @param triangleDlType Cells of this type get an edge from the top-right to the bottom-left corner.
     * @param triangleDrType Cells of this type get an edge from the top-right to the bottom-left corner.
     * @param triangleUlType Cells of this type get an edge from the bottom-right to the top-left corner.
     * @return The array of array of vertices for the edges of the cells of the given types.
     */
    public static Array<Array<Vector2>>
    collectEdges(TiledMapTileLayer map, int solidType,
                                int triangleDlType, int triangleDrType,
                                int triangleUlType) {
        // One two-point edge per matching cell, in column-major order; a null map gives an empty
        // array.
        Array<Array<Vector2>> edges = new Array<Array<Vector2>>();

        // Index of the edge being filled; it always equals edges.size before each add, so
        // get(contour) is the array just added.
        int contour;
        edges.clear();
        contour = 0;
        if (SceneQueries.isNotNull(map)) {
            for (int column = 0; column < map.getWidth(); column += 1) {
                for (int row = 0; row < map.getHeight(); row += 1) {
                    // Only the first matching type counts for a cell, checked as solid, DL, DR,
                    // then UL, so a type id passed for two parameters goes to the earlier branch.
                    if (Cell.isType(map, column, row, solidType)) {
                        edges.add(new Array<Vector2>(true, 0));
                        // With 16x16 tiles, the solid cell at column 2, row 3 gives the edge
                        // (48,48) to (32,64).
                        edges.get(contour).add(new Vector2(column * map.getTileWidth() + map.getTileWidth(), row * map.getTileHeight()));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth(), row * map.getTileHeight() + map.getTileHeight()));
                        contour += 1;
                    } else if (Cell.isType(map, column, row, triangleDlType)) {
                        edges.add(new Array<Vector2>(true, 0));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth() + map.getTileWidth(), row * map.getTileHeight() + map.getTileHeight()));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth(), row * map.getTileHeight()));
                        contour += 1;
                    } else if (Cell.isType(map, column, row, triangleDrType)) {
                        edges.add(new Array<Vector2>(true, 0));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth() + map.getTileWidth(), row * map.getTileHeight() + map.getTileHeight()));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth(), row * map.getTileHeight()));
                        contour += 1;
                    } else if (Cell.isType(map, column, row, triangleUlType)) {
                        edges.add(new Array<Vector2>(true, 0));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth() + map.getTileWidth(), row * map.getTileHeight()));
                        edges.get(contour).add(new Vector2(column * map.getTileWidth(), row * map.getTileHeight() + map.getTileHeight()));
                        contour += 1;
                    }
                }
            }
        }

        return edges;
    }

    /**
     * Trace contours around complexes of connected cells of the given type, and
     * collect and return the traced cells of the outlines.
     *
     * @param map       The map to find cells and do the trace.
     * @param solidType The type of cells to trace outlines around.
     * @param dlType    Diagonal/Left cells.
     * @param drType    Diagonal/Right cells.
     * @param ulType    Up/Left cells.
     * @param urType    Up/Right cells.
     * @return An array of array of Cell.
     */
    public static
    Array<Array<Cell>> traceContours(TiledMapTileLayer map, int solidType,
                                                int dlType, int drType,
                                                int ulType, int urType) {
        // Solid cells that have already been given a corner direction.
        Array<Cell> cornerCells = new Array<Cell>();
        // Empty cells already visited by a trace, so no new trace starts on them.
        Array<Cell> contourCells = new Array<Cell>();
        // One path per trace, diagonal cell or lone solid cell; contour is its index and always
        // equals contourPaths.size before each add.
        Array<Array<Cell>> contourPaths = new Array<Array<Cell>>();
        Cell outboardCell;
        Cell inboardCell;
        Cell previousCell;
        Cell seedCell = null;
        // The cell the trace is currently at.
        Cell visitedCell;
        boolean cellIsSolid;
        int contour;

        cornerCells.clear();
        contourCells.clear();
        contourPaths.clear();

        contour = 0;
        if (SceneQueries.isNotNull(map)) {
            for (int column = 0; column < map.getWidth(); column += 1) {
                for (int row = 0; row < map.getHeight(); row += 1) {
                    // An empty cell with some, but not all, solid neighbours starts a trace, unless an earlier
                    // trace already passed through it.

                    cellIsSolid = Cell.isTypeOrOffBoard(map, column, row, solidType);
                    if (!cellIsSolid) {
                        // Count the neighbouring solid cells, if any.
                        int numNeighbours = Cell.countTypeNeighbours(map, column, row, solidType);
                        // Zero means there is no solid neighbour to trace around, and 4 means the
                        // cell is enclosed on every side, so neither starts a contour.
                        if (numNeighbours != 0 && numNeighbours != 4) {
                            // Cell is empty, but not surrounded by empty.
                            if (!contourCells.contains(new Cell(column, row), false)) {
                                // This cell has not been found in a trace already...
                                contourPaths.add(new Array<Cell>(true, 0));
                                // The start cell of this trace; the walk below ends when it comes
                                // back to a cell that is sameAs this one.
                                inboardCell = new Cell(column, row);
                                // Seed the trace with the first solid neighbour: below, above, left, else right.
                                if (Cell.isTypeOrOffBoard(map, column, row - 1, solidType)) {
                                    seedCell = new Cell(column, row - 1);
                                } else {
                                    if (Cell.isTypeOrOffBoard(map, column, row + 1, solidType)) {
                                        seedCell = new Cell(column, row + 1);
                                    } else {
                                        if (Cell.isTypeOrOffBoard(map, column - 1, row, solidType)) {
                                            seedCell = new Cell(column - 1, row);
                                        } else {
                                            seedCell = new Cell(column + 1, row);
                                        }
                                    }
                                }
                                // contains with false compares by equals, not identity, so a
                                // freshly built Cell matches a stored one only through Cell's
                                // equals.
                                if (!cornerCells.contains(seedCell, false)) {
                                    // Not visited before as an edge cell.
                                    cornerCells.add(seedCell);
                                    // Only a first visit sets the seed's direction here; later
                                    // traces that reach it leave it as it is.
                                    seedCell.direction = Direction.directionBetween(seedCell, inboardCell);
                                }
                                // Start trace on this contour. Mark the first cell as visited, so we don't start a new
                                // trace on it (while doing the current contour).
                                contourCells.add(inboardCell);
                                contourPaths.get(contour).add(inboardCell);
                                // The start cell's direction is taken toward its seed;
                                // buildOutlines turns that direction into this cell's vertices.
                                inboardCell.direction = Direction.directionBetween(inboardCell, seedCell);
                                // previousCell is the cell visited last, outboardCell the last empty cell visited.
                                previousCell = inboardCell;
                                // Both start at the start cell, so the first empty step pivots
                                // around it.
                                outboardCell = previousCell;
                                visitedCell = seedCell;
                                // The walk ends only when it comes back to the start cell.
                                while (!visitedCell.sameAs(inboardCell)) {
                                    if (!Cell.isTypeOrOffBoard(map, visitedCell.column, visitedCell.row, solidType)) {
                                        // Empty cell on the contour: record it and step on from it.
                                        contourCells.add(visitedCell);
                                        contourPaths.get(contour).add(visitedCell);
                                        // Set before previousCell moves on, so it is taken toward
                                        // the cell the walk just came from.
                                        visitedCell.direction = Direction.directionBetween(visitedCell, previousCell);
                                        seedCell = Cell.stepToward(visitedCell, outboardCell);
                                        // previousCell must take the old outboardCell before the
                                        // next line overwrites it.
                                        previousCell = outboardCell;
                                        outboardCell = visitedCell;
                                        visitedCell = seedCell;
                                    } else {
                                        // Solid cell: update its corner relative to the last empty cell and step on
                                        // from that empty cell.
                                        Direction.updateCorner(outboardCell, visitedCell);
                                        if (!cornerCells.contains(visitedCell, false)) {
                                            // Not visited before as an edge cell.
                                            cornerCells.add(visitedCell);
                                            // The direction is set once, on the first visit from
                                            // any trace.
                                            visitedCell.direction = Direction.directionBetween(outboardCell, visitedCell);
                                        }
                                        // outboardCell is left unchanged, so successive solid
                                        // steps all pivot around the same empty cell until an
                                        // empty one is reached.
                                        seedCell = Cell.stepToward(outboardCell, visitedCell);
                                        previousCell = visitedCell;
                                        visitedCell = seedCell;
                                    }
                                }
                                // Close the contour by repeating its first cell.
                                contourPaths.get(contour).add(contourPaths.get(contour).get(0));
                                contour += 1;
                            }
                        }
                    }
                    // Diagonal cells add a single edge each.
                    if (Cell.isType(map, column, row, dlType)) {
                        contourPaths.add(new Array<Cell>(true, 0));
                        // Diagonal paths hold two neighbouring cells, not vertices; buildOutlines
                        // turns them into points from their own directions.
                        contourPaths.get(contour).add(Cell.leftOf(column, row));
                        contourPaths.get(contour).add(Cell.above(column, row));
                        contour += 1;
                    } else {
                        if (Cell.isType(map, column, row, drType)) {
                            contourPaths.add(new Array<Cell>(true, 0));
                            contourPaths.get(contour).add(Cell.above(column, row));
                            contourPaths.get(contour).add(Cell.rightOf(column, row));
                            contour += 1;
                        } else {
                            if (Cell.isType(map, column, row, ulType)) {
                                contourPaths.add(new Array<Cell>(true, 0));
                                contourPaths.get(contour).add(Cell.below(column, row));
                                contourPaths.get(contour).add(Cell.leftOf(column, row));
                                contour += 1;
                            } else {
                                if (Cell.isType(map, column, row, urType)) {
                                    contourPaths.add(new Array<Cell>(true, 0));
                                    contourPaths.get(contour).add(Cell.rightOf(column, row));
                                    contourPaths.get(contour).add(Cell.below(column, row));
                                    contour += 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Solid cells with no counted neighbours that no trace reached get a square outline of their own.
        // A null map is skipped here too, so it gives an empty result.
        Cell currentCell = new Cell();
        for (int column = 0; SceneQueries.isNotNull(map) && column < map.getWidth(); column += 1) {
            for (int row = 0; row < map.getHeight(); row += 1) {
                if (Cell.isTypeOrOffBoard(map, column, row, solidType)) {
                    // Zero solid or off-board neighbours means the cell stands alone.
                    if (Cell.countTypeOrOffBoardNeighbours(map, column, row, solidType) == 0) {
                        currentCell.setPosition(column, row);
                        if (!cornerCells.contains(currentCell, false)) {
                            // Not visited before, so make an edge for this cell.
                            contourPaths.add(new Array<Cell>(true, 0));
                            // The four neighbours of the lone cell, in left, above, right, below
                            // order.
                            contourPaths.get(contour).add(Cell.leftOf(column, row));
                            contourPaths.get(contour).add(Cell.above(column, row));
                            contourPaths.get(contour).add(Cell.rightOf(column, row));
                            contourPaths.get(contour).add(Cell.below(column, row));
                            contour += 1;
                        }
                    }
                }
            }
        }

        return contourPaths;
    }

    /**
     * Build a set of outlines for all the cells of a given type within the map.
     *
     * @param map         The map to find cells in.
     * @param contourType The cell type to search for.
     * @param dlType      Diagonal/Left cells.
     * @param drType      Diagonal/Right cells.
     * @param ulType      Up/Left cells.
     * @param urType      Up/Right cells.
     * @return Array of arrays of vertices, each sub-array being a single outline.
     */
    public static Array<Array<Vector2>>
    buildOutlines(TiledMapTileLayer map, int contourType,
                                 int dlType, int drType,
                                 int ulType, int urType) {
        Array<Array<Cell>> contours;
        Array<Array<Vector2>> outlines = new Array<Array<Vector2>>();
        // The contours hold cells, not points; each cell's direction decides which of its sides
        // become vertices.
        contours = traceContours(map, contourType, dlType, drType, ulType, urType);
        int newContour = 0;

        outlines.clear();

        // Turn each traced cell into vertices along the side(s) its direction names.
        for (int contourNum = 0; contourNum < contours.size; contourNum += 1) {
            // One outline per contour even when none of its cells has a handled direction, so
            // newContour always equals contourNum.
            outlines.add(new Array<Vector2>());
            for (int segNum = 0; segNum < contours.get(contourNum).size; segNum += 1) {
                // Every case keeps one winding, taking y as growing with row: left sides run
                // upward, top sides rightward, right sides downward and bottom sides leftward.
                // Corner cases emit their two sides in that order through the shared corner.
                switch (contours.get(contourNum).get(segNum).direction) {
                    case LEFT:
                        // With 16x16 tiles, a LEFT cell at column 2, row 3 gives (32,48) then
                        // (32,64).
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        break;
                    case RIGHT:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        break;
                    case BOTTOM:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        break;
                    case TOP:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        break;
                    case LEFT_BOTTOM:
                        // With 16x16 tiles at column 2, row 3 this gives (48,48), (32,48),
                        // (32,64): the bottom side, then the left.
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        break;
                    case RIGHT_BOTTOM:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        break;
                    case LEFT_TOP:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        break;
                    case RIGHT_TOP:
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight() + map.getTileHeight()));
                        outlines.get(newContour).add(new Vector2(contours.get(contourNum).get(segNum).column * map.getTileWidth() + map.getTileWidth(), contours.get(contourNum).get(segNum).row * map.getTileHeight()));
                        break;
                    // Any other direction emits no vertices for the cell.
                    default:
                        break;
                }
            }
            newContour += 1;
        }

        // Trim identical points in the contours.
        for (int contourNum = 0; contourNum < outlines.size; contourNum++) {
            // Walks backward so removeIndex never shifts a point that is still to be compared. An
            // epsilon of 0 merges only exactly equal neighbours, and the first and last points are
            // never compared with each other.
            for (int pointNum = outlines.get(contourNum).size - 1; pointNum > 0; pointNum--) {
                if (outlines.get(contourNum).get(pointNum).epsilonEquals(outlines.get(contourNum).get(pointNum - 1), 0.0F)) {
                    outlines.get(contourNum).removeIndex(pointNum);
                }
            }
        }

        // Drop the middle point of any three consecutive points on one vertical or horizontal line,
        // walking each outline from its end toward its start.
        for (int contourNum = 0; contourNum < outlines.size; contourNum++) {
            // Stops at 2 so that three points exist. Walking backward, the kept end point is
            // compared again with the next earlier pair, so a run like (0,0),(0,16),(0,32),(0,48)
            // shrinks to its two ends.
            for (int pointNum = outlines.get(contourNum).size - 1; pointNum > 1; pointNum--) {
                // Coordinates are compared exactly, with no tolerance.
                if ((outlines.get(contourNum).get(pointNum - 1).x == outlines.get(contourNum).get(pointNum).x &&
                        outlines.get(contourNum).get(pointNum - 1).x == outlines.get(contourNum).get(pointNum - 2).x) ||
                        (outlines.get(contourNum).get(pointNum - 1).y == outlines.get(contourNum).get(pointNum).y &&
                                outlines.get(contourNum).get(pointNum - 1).y == outlines.get(contourNum).get(pointNum - 2).y)
                        ) {
                    outlines.get(contourNum).removeIndex(pointNum - 1);
                }
            }
        }

        return outlines;
    }
}
