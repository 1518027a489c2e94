// Stand-in for libGDX's Table under its real name: ui.e's cells and layout, plus X() defaults
// with the content on the bottom edge, V() left alignment of the content and c_() row.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.ArrayList;

public class Table extends e {
    public Table() {
    }

    /**
     * defaults(): values every later cell starts with. Both callers lay one row along the table's
     * bottom edge (the ground strip, the difficulty tabs sliding in from below), so the content
     * sits on that edge.
     */
    public Cell X() {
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
        rows.add(new ArrayList<>());
        return defaults;
    }
}
