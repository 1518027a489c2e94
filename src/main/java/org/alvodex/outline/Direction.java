/*
 * Names the four sides and four corners of a cell, plus NONE, and serves as Cell's side marker.
 * directionBetween maps the relative position of two cells to a side, and updateCorner uses it to
 * merge a cell's side with the axis of the next step into a corner, mutating the source cell.
 * toString gives short letter codes.
 */
package org.alvodex.outline;

public enum Direction {

    LEFT,

    BOTTOM,

    RIGHT,

    TOP,

    LEFT_BOTTOM,

    LEFT_TOP,

    RIGHT_BOTTOM,

    RIGHT_TOP,

    NONE;

    /**
     * Only straight-line relations yield a side: same column with larger row is TOP, smaller row
     * BOTTOM; same row with larger column RIGHT, smaller LEFT. Every diagonal and an identical
     * position give NONE, and the cells need not be adjacent.
     */
    public static Direction directionBetween(Cell first,
                                             Cell second) {
        if ((second.column < first.column)
                && (second.row > first.row)) {
            return NONE;
        } else if ((second.column == first.column)
                && (second.row > first.row)) {
            return TOP;
        } else if ((second.column > first.column)
                && (second.row > first.row)) {
            return NONE;
        } else if ((second.column > first.column)
                && (second.row == first.row)) {
            return RIGHT;
        } else if ((second.column > first.column)
                && (second.row < first.row)) {
            return NONE;
        } else if ((second.column == first.column)
                && (second.row < first.row)) {
            return BOTTOM;
        } else if ((second.column < first.column)
                && (second.row < first.row)) {
            return NONE;
        } else if ((second.column < first.column)
                && (second.row == first.row)) {
            return LEFT;
        }

        return NONE;
    }

    /**
     * Turns the source cell's side into a corner when the step to the next
     * cell goes along a perpendicular axis.
     */
    public static void updateCorner(Cell source,
                                    Cell next) {
        // Example: a source tagged BOTTOM whose next cell lies to the left in the same row becomes
        // LEFT_BOTTOM. A step along the same axis as the current side, a corner or NONE already on
        // the source, or a NONE result from directionBetween leaves the direction unchanged.
        Direction direction1 =
                Direction.directionBetween(source, next);

        switch (direction1){
            case LEFT:
                if (source.direction == BOTTOM) {
                    source.direction = LEFT_BOTTOM;
                } else if (source.direction == TOP) {
                    source.direction = LEFT_TOP;
                }
                break;
            case BOTTOM:
                if (source.direction == LEFT) {
                    source.direction = LEFT_BOTTOM;
                } else if (source.direction == RIGHT) {
                    source.direction = RIGHT_BOTTOM;
                }
                break;
            case RIGHT:
                if (source.direction == BOTTOM) {
                    source.direction = RIGHT_BOTTOM;
                } else if (source.direction == TOP) {
                    source.direction = RIGHT_TOP;
                }
                break;
            case TOP:
                if (source.direction == LEFT) {
                    source.direction = LEFT_TOP;
                } else if (source.direction == RIGHT) {
                    source.direction = RIGHT_TOP;
                }
                break;
        }
    }

    @Override
    public String toString() {
        String direction;

        // Sides map to one letter and corners to two; NONE falls to the default and prints N.
        switch (this) {
            case LEFT:
                direction = "L";
                break;
            case BOTTOM:
                direction = "B";
                break;
            case RIGHT:
                direction = "R";
                break;
            case TOP:
                direction = "T";
                break;
            case LEFT_BOTTOM:
                direction = "LB";
                break;
            case LEFT_TOP:
                direction = "LT";
                break;
            case RIGHT_BOTTOM:
                direction = "RB";
                break;
            case RIGHT_TOP:
                direction = "RT";
                break;
            default:
                direction = "N";
        }

        return direction;
    }

}
