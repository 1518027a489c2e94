// Stand-in for libGDX's TiledMapTile: getId(), also read as a().
package com.badlogic.gdx.maps.tiled;

public interface TiledMapTile {
    int getId();

    default int a() {
        return getId();
    }
}
