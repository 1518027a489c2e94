// Stand-in for libGDX's Table: e(actor) adds the actor in a new cell of the current row, e() clears,
// f(true) makes it fill its parent, X() defaults (content on the bottom edge), V() left alignment,
// c_() row. The table lays its cells out in a grid centred in its bounds (or on its bottom edge)
// (columns as wide as their widest cell, rows as high as their highest), whenever its cells or its
// size change. Only its children take touches (touchable childrenOnly, as in libGDX).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout uses only cell sizes, left and right padding, and alignment; the expand, fill and spacing
 * settings that libGDX's Table honours play no part in it.
 */
public class Table extends Group {
    final List<List<Cell>> rows = new ArrayList<>();
    final Cell defaults = new Cell(null);
    private boolean fillParent;
    boolean alignLeft;
    boolean alignBottom;
    private boolean needsLayout;

    public Table() {
        rows.add(new ArrayList<>());
        a(Touchable.childrenOnly);
    }

    public Cell e(Actor actor) {
        Cell cell = new Cell(actor);
        cell.defaults(defaults);
        rows.get(rows.size() - 1).add(cell);
        if (actor != null) {
            c(actor);
        }
        needsLayout = true;
        return cell;
    }

    /** clear: removes every cell and child. */
    public void e() {
        for (Actor child : new ArrayList<>(getChildren())) {
            d(child);
        }
        rows.clear();
        rows.add(new ArrayList<>());
        needsLayout = true;
    }

    /** setFillParent. */
    public void f(boolean fillParent) {
        this.fillParent = fillParent;
        needsLayout = true;
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    private boolean hasCells() {
        return rows.size() > 1 || !rows.get(0).isEmpty();
    }

    private static float prefWidth(Actor actor) {
        return actor instanceof Table ? ((Table) actor).getPrefWidth() : actor.o();
    }

    private static float prefHeight(Actor actor) {
        return actor instanceof Table ? ((Table) actor).getPrefHeight() : actor.p();
    }

    private float cellWidth(Cell cell) {
        return (cell.width >= 0 ? cell.width : cell.actor == null ? 0 : prefWidth(cell.actor)) + cell.padLeft + cell.padRight;
    }

    private float cellHeight(Cell cell) {
        return cell.height >= 0 ? cell.height : cell.actor == null ? 0 : prefHeight(cell.actor);
    }

    private float[] columnWidths() {
        int columns = 0;
        for (List<Cell> row : rows) {
            columns = Math.max(columns, row.size());
        }
        float[] widths = new float[columns];
        for (List<Cell> row : rows) {
            for (int column = 0; column < row.size(); column++) {
                widths[column] = Math.max(widths[column], cellWidth(row.get(column)));
            }
        }
        return widths;
    }

    private float rowHeight(List<Cell> row) {
        float height = 0;
        for (Cell cell : row) {
            height = Math.max(height, cellHeight(cell));
        }
        return height;
    }

    public float getPrefWidth() {
        if (!hasCells()) {
            return o();
        }
        float width = 0;
        for (float column : columnWidths()) {
            width += column;
        }
        return width;
    }

    public float getPrefHeight() {
        if (!hasCells()) {
            return p();
        }
        float height = 0;
        for (List<Cell> row : rows) {
            height += rowHeight(row);
        }
        return height;
    }

    /** Sizes the table to its parent when filling it, then places every cell's actor. */
    public void validate() {
        if (fillParent && getParent() != null) {
            Group parent = getParent();
            boolean root = f() != null && parent == f().getRoot();
            c(root ? f().g().c() : parent.o(), root ? f().g().d() : parent.p());
        }
        if (!needsLayout) {
            return;
        }
        needsLayout = false;
        float[] widths = columnWidths();
        float x0 = alignLeft ? 0 : (o() - getPrefWidth()) / 2;
        float top = alignBottom ? getPrefHeight() : (p() + getPrefHeight()) / 2;
        for (List<Cell> row : rows) {
            float rowHeight = rowHeight(row);
            top -= rowHeight;
            float x = x0;
            for (int column = 0; column < row.size(); column++) {
                Cell cell = row.get(column);
                Actor actor = cell.actor;
                if (actor != null) {
                    float width = cell.width >= 0 ? cell.width : prefWidth(actor);
                    float height = cell.height >= 0 && cell.width >= 0 ? cell.height : prefHeight(actor);
                    actor.c(width, height);
                    float space = widths[column] - cell.padLeft - cell.padRight - width;
                    actor.a(x + cell.padLeft + space / 2, top + (rowHeight - height) / 2);
                    if (actor instanceof Table) {
                        ((Table) actor).validate();
                    }
                }
                x += widths[column];
            }
        }
    }

    @Override
    protected void actBody(float delta) {
        // This stub also lays out on act, unlike libGDX, whose Table lays out when drawn or when
        // asked to.
        validate();
        super.actBody(delta);
    }

    @Override
    protected void drawBody(Batch batch, float parentAlpha) {
        validate();
        super.drawBody(batch, parentAlpha);
    }

    /**
     * defaults(): values every later cell starts with. Both callers lay one row along the table's
     * bottom edge (the ground strip, the difficulty tabs sliding in from below), so the content
     * sits on that edge.
     */
    public Cell X() {
        // In libGDX, defaults() only returns the defaults cell and changes no alignment.
        alignBottom = true;
        return defaults;
    }

    /** left(): the content is laid out from the table's left edge. */
    public Table V() {
        alignLeft = true;
        return this;
    }

    /** row(): later cells go into a new row. */
    public Cell c_() {
        // This returns the table-wide defaults, so settings made on it reach every later cell;
        // libGDX returns defaults for the new row only.
        rows.add(new ArrayList<>());
        return defaults;
    }
}
