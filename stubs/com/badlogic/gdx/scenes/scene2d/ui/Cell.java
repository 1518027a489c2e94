// Stand-in for libGDX's Table Cell: one actor's place in a table row. a(w, h) size; a(f)/b(f) the
// left/right padding and k(f) the cell height (their meaning is the code's guess); b() expand,
// c() fill and W() are kept as flags the simple layout does not use. Each returns the cell.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    Actor actor;
    float width = -1;
    float height = -1;
    float padLeft;
    float padRight;
    boolean expand;
    boolean fill;
    boolean uniform;

    Cell(Actor actor) {
        this.actor = actor;
    }

    /** Takes the values set on the table's defaults(). */
    void defaults(Cell defaults) {
        width = defaults.width;
        height = defaults.height;
        padLeft = defaults.padLeft;
        padRight = defaults.padRight;
    }

    public Cell a(float padLeft) {
        this.padLeft = padLeft;
        return this;
    }

    public Cell b(float padRight) {
        this.padRight = padRight;
        return this;
    }

    public Cell k(float height) {
        this.height = height;
        return this;
    }

    public Cell a(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Cell b() {
        expand = true;
        return this;
    }

    public Cell c() {
        fill = true;
        return this;
    }

    public Cell W() {
        uniform = true;
        return this;
    }
}
