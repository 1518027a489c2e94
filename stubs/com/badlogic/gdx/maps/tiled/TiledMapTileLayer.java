// Stand-in for libGDX's TiledMapTileLayer under its real name; the obfuscated e.b.f holds the
// cells, and a(x, y) hands them back as this class's Cell.
package com.badlogic.gdx.maps.tiled;

public class TiledMapTileLayer extends com.badlogic.gdx.e.b.f {
    public static class Cell extends com.badlogic.gdx.e.b.f.a {
        public TiledMapTile getTile() {
            return a();
        }
    }

    public TiledMapTileLayer(int width, int height, int tileWidth, int tileHeight) {
        super(width, height, tileWidth, tileHeight);
    }

    @Override
    public Cell a(int x, int y) {
        return (Cell) super.a(x, y);
    }

    public void setCell(int x, int y, Cell cell) {
        put(x, y, cell);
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
