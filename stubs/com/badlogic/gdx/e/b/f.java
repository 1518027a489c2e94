// Stand-in for libGDX's TiledMapTileLayer under its obfuscated name e.b.f: a() width, k() height,
// l() tileWidth, m() tileHeight, a(x, y) getCell (null outside the layer or where empty); the nested
// a is the Cell: a() getTile, d() rotation (0-3 quarter turns counterclockwise).
package com.badlogic.gdx.e.b;

import com.badlogic.gdx.e.d;
import com.badlogic.gdx.maps.tiled.TiledMapTile;

public class f extends d {
    public static class a {
        private TiledMapTile tile;
        private int rotation;

        public TiledMapTile a() {
            return tile;
        }

        public void setTile(TiledMapTile tile) {
            this.tile = tile;
        }

        public int d() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }
    }

    private final int width;
    private final int height;
    private final float tileWidth;
    private final float tileHeight;
    private final a[][] cells;

    protected f(int width, int height, int tileWidth, int tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        cells = new a[width][height];
    }

    public int a() {
        return width;
    }

    public int k() {
        return height;
    }

    public float l() {
        return tileWidth;
    }

    public float m() {
        return tileHeight;
    }

    public a a(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return null;
        }
        return cells[x][y];
    }

    protected void put(int x, int y, a cell) {
        cells[x][y] = cell;
    }
}
