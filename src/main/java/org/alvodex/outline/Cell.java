/*
 * Represents a grid position on a tile layer with an optional side marker, plus static helpers for
 * stepping to neighbours and testing neighbour entries. step and directionIndex translate between
 * a numeric code and a position offset, leftOf, rightOf, above and below build neighbours tagged
 * with a Direction, and the IsType and IsTypeOrOffBoard predicates compare a layer entry's value
 * against an integer type. The two predicate families differ only at the layer's edge: off-board
 * counts as a match for one and as a miss for the other, and the count methods total them over the
 * four sides. Equality and hashing use position only.
 */
package org.alvodex.outline;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public class Cell {

    public int column;

    public int row;

    /**
     * Side marker set by the neighbour factories and rewritten by Direction.updateCorner; null
     * when built with the two-argument or empty constructor.
     */
    public Direction direction;

    public Cell() {}

    public Cell(int column,
                int row) {
        this.column = column;
        this.row = row;
    }

    public Cell(int column,
                int row,
                Direction direction) {
        this.column  = column;
        this.row     = row;
        this.direction = direction;
    }

    /**
     * Codes map to (column, row) offsets: 1 and 9 give (0,+1), 2 (+1,+1), 3 (+1,0), 4 (+1,-1), 5
     * (0,-1), 6 (-1,-1), 7 (-1,0); 8 and every other value, 0 and negatives included, fall to the
     * default (-1,+1). The result is always a new Cell with a null direction.
     */
    public static Cell step(Cell source,
                            int direction) {
        Cell cell;
        switch (direction) {
            case 1:
            case 9:
                cell = new Cell(source.column, source.row + 1);
                break;
            case 2:
                cell = new Cell(source.column + 1, source.row + 1);
                break;
            case 3:
                cell = new Cell(source.column + 1, source.row);
                break;
            case 4:
                cell = new Cell(source.column + 1, source.row - 1);
                break;
            case 5:
                cell = new Cell(source.column, source.row - 1);
                break;
            case 6:
                cell = new Cell(source.column - 1, source.row - 1);
                break;
            case 7:
                cell = new Cell(source.column - 1, source.row);
                break;
            default:
                cell = new Cell(source.column - 1, source.row + 1);
                break;
        }

        return cell;
    }

    /**
     * Feeds the code from directionIndex straight into step's switch, so the returned cell is
     * whatever offset step assigns to that code; a target equal to source gives code 0, which
     * step's default case handles.
     */
    public static Cell stepToward(Cell source,
                                  Cell target) {
        return Cell.step(source, Cell.directionIndex(source, target));
    }

    /**
     * Lower bounds are inclusive and upper bounds exclusive: column must stay below layer.a() and
     * row below layer.k(), the same limits TileIterator loops to.
     */
    public static boolean inBounds(TiledMapTileLayer layer,
                                   int column,
                                   int row) {
        return ((column >= 0)
                && (column < layer.a())
                && (row >= 0)
                && (row < layer.k()));
    }

    /**
     * Off-board positions count as matches; in bounds, a null entry never matches, and the bounds
     * test runs first so no lookup happens outside the layer.
     */
    public static boolean isTypeOrOffBoard(TiledMapTileLayer layer,
                                           int column,
                                           int row,
                                           int type) {
        return (
                !inBounds(layer, column, row)
                        || ((layer.a(column, row) != null)
                            && (layer.a(column, row).a().a() == type))
        );
    }

    /**
     * Returns 1..8 for the neighbouring position of {@code to} relative to
     * {@code source}, or 0 if both are the same.
     */
    public static int directionIndex(Cell source,
                                     Cell to) {
        // Only the signs of the column and row differences matter, so the cells need not be
        // adjacent: from (0,0), (5,1) gives 3 and (0,-4) gives 6.
        if ((to.column < source.column)
                && (to.row > source.row)) {
            return 1;
        }
        if ((to.column == source.column)
                && (to.row > source.row)) {
            return 2;
        }
        if ((to.column > source.column)
                && (to.row > source.row)) {
            return 3;
        }
        if ((to.column > source.column)
                && (to.row == source.row)) {
            return 4;
        }
        if ((to.column > source.column)
                && (to.row < source.row)) {
            return 5;
        }
        if ((to.column == source.column)
                && (to.row < source.row)) {
            return 6;
        }
        if ((to.column < source.column)
                && (to.row < source.row)) {
            return 7;
        }
        if ((to.column < source.column)
                && (to.row == source.row)) {
            return 8;
        }

        return 0;
    }

    /**
     * Each neighbour factory returns a new cell one step away tagged with a side: leftOf gives
     * RIGHT, rightOf LEFT, above (row - 1) TOP and below (row + 1) BOTTOM.
     */
    public static Cell leftOf(int column,
                              int row) {
        return new Cell(column - 1, row, Direction.RIGHT);
    }

    /**
     * Same test as isTypeOrOffBoard applied to column - 1; the right, top and bottom variants
     * shift to column + 1, row - 1 and row + 1.
     */
    public static boolean leftIsTypeOrOffBoard(TiledMapTileLayer layer,
                                               int column,
                                               int row,
                                               int type) {
        int newColumn = column - 1;
        return (!inBounds(layer, newColumn, row)
                || ((layer.a(newColumn, row) != null)
                        && (layer.a(newColumn, row).a().a() == type)));
    }

    public static Cell rightOf(int column,
                               int row) {
        return new Cell(column + 1, row, Direction.LEFT);
    }

    public static boolean rightIsTypeOrOffBoard(TiledMapTileLayer layer,
                                                int column,
                                                int row,
                                                int type) {
        int newColumn = column + 1;
        return (!inBounds(layer, newColumn, row)
                || ((layer.a(newColumn, row) != null)
                        && (layer.a(newColumn, row).a().a() == type)));
    }

    public static Cell above(int column,
                             int row) {
        return new Cell(column, row - 1, Direction.TOP);
    }

    public static boolean topIsTypeOrOffBoard(TiledMapTileLayer layer,
                                              int column,
                                              int row,
                                              int type) {
        int newRow = row - 1;
        return (!inBounds(layer, column, newRow)
                || ((layer.a(column, newRow) != null)
                        && (layer.a(column, newRow).a().a() == type)));
    }

    public static Cell below(int column,
                             int row) {
        return new Cell(column, row + 1, Direction.BOTTOM);
    }

    public static boolean bottomIsTypeOrOffBoard(TiledMapTileLayer layer,
                                                 int column,
                                                 int row,
                                                 int type) {
        int newRow = row + 1;
        return (!inBounds(layer, column, newRow)
                || ((layer.a(column, newRow) != null)
                        && (layer.a(column, newRow).a().a() == type)));
    }

    /**
     * Unlike the OrOffBoard family, positions outside the layer return false here, as do null
     * entries.
     */
    public static boolean isType(TiledMapTileLayer layer,
                                 int column,
                                 int row,
                                 int type) {
        return (Cell.inBounds(layer, column, row)
                && ((layer.a(column, row) != null)
                        && (layer.a(column, row).a().a() == type)));
    }

    public static boolean leftIsType(TiledMapTileLayer layer,
                                     int column,
                                     int row,
                                     int type) {
        int newColumn = column - 1;
        return (Cell.inBounds(layer, newColumn, row)
                && ((layer.a(newColumn, row) != null)
                        && (layer.a(newColumn, row).a().a() == type)));
    }

    public static boolean rightIsType(TiledMapTileLayer layer,
                                      int column,
                                      int row,
                                      int type) {
        int newColumn = column + 1;
        return (Cell.inBounds(layer, newColumn, row)
                && ((layer.a(newColumn, row) != null)
                        && (layer.a(newColumn, row).a().a() == type)));
    }

    public static boolean topIsType(TiledMapTileLayer layer,
                                    int column,
                                    int row,
                                    int type) {
        int newRow = row - 1;
        return (inBounds(layer, column, newRow)
                && ((layer.a(column, newRow) != null)
                        && (layer.a(column, newRow).a().a() == type)));
    }

    public static boolean bottomIsType(TiledMapTileLayer layer,
                                       int column,
                                       int row,
                                       int type) {
        int newRow = row + 1;
        return (inBounds(layer, column, newRow)
                && ((layer.a(column, newRow) != null)
                        && (layer.a(column, newRow).a().a() == type)));
    }

    /**
     * Returns 0..4 and edges count: on a layer of at least 2 by 2 whose entries are all null, the
     * cell at (0,0) scores 2 from its left and top sides, while countTypeNeighbours gives 0 for
     * it.
     */
    public static int countTypeOrOffBoardNeighbours(TiledMapTileLayer layer,
                                                    int column,
                                                    int row,
                                                    int type) {
        int count = 0;

        count += leftIsTypeOrOffBoard(layer, column, row, type)
                ? 1 : 0;

        count += topIsTypeOrOffBoard(layer, column, row, type)
                ? 1 : 0;

        count += rightIsTypeOrOffBoard(layer, column, row, type)
                ? 1 : 0;

        count += bottomIsTypeOrOffBoard(layer, column, row, type)
                ? 1 : 0;

        return count;
    }

    public static int countTypeNeighbours(TiledMapTileLayer layer,
                                          int column,
                                          int row,
                                          int type) {
        int count = 0;

        count += leftIsType(layer, column, row, type)
                ? 1 : 0;

        count += topIsType(layer, column, row, type)
                ? 1 : 0;

        count += rightIsType(layer, column, row, type)
                ? 1 : 0;

        count += bottomIsType(layer, column, row, type)
                ? 1 : 0;

        return count;
    }

    public void setPosition(int column,
                            int row) {
        this.column = column;
        this.row    = row;
    }

    /**
     * Compares column and row only; other must be non-null.
     */
    public boolean sameAs(Cell other) {
        return ((this.column == other.column)
                && (this.row == other.row));
    }

    /**
     * Direction is ignored, so cells at one position with different sides are equal and a HashSet
     * keeps just the first one added.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Cell) {
            return sameAs((Cell) other);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Position only, as in equals, so equal cells hash alike.
        return 31 * this.column + this.row;
    }

    /**
     * Formats as column,row, for example 3,7, without the direction.
     */
    @Override
    public String toString() {
        return Integer.toString(this.column) +
            "," + Integer.toString(this.row);
    }

}
