// Stand-in for libGDX's TiledMapTileLayer: a() width, k() height, l() tileWidth, m() tileHeight
// (each also under its real getter name), a(x, y) getCell (null outside the layer or where empty);
// the Cell: a() getTile (also getTile()), d() rotation (0-3 quarter turns counterclockwise).
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {
    public static class Cell {
        private TiledMapTile tile;
        private int rotation;

        public TiledMapTile a() {
            return tile;
        }

        public TiledMapTile getTile() {
            return a();
        }

        public void setTile(TiledMapTile tile) {
            // Returns nothing, as does setRotation; libGDX's versions return the cell for
            // chaining.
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
    private final Cell[][] cells;

    public TiledMapTileLayer(int width, int height, int tileWidth, int tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        cells = new Cell[width][height];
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

    public Cell a(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return null;
        }
        return cells[x][y];
    }

    public void setCell(int x, int y, Cell cell) {
        // Out-of-range coordinates throw ArrayIndexOutOfBoundsException, where libGDX ignores the
        // call.
        cells[x][y] = cell;
    }

    public int getWidth() {
        return a();
    }

    public int getHeight() {
        return k();
    }

    public float getTileWidth() {
        return l();
    }

    public float getTileHeight() {
        return m();
    }
}
