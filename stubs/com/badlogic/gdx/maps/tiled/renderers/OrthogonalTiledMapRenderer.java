// Stand-in for libGDX's OrthogonalTiledMapRenderer: keeps the batch
// it was given; render() draws nothing.
package com.badlogic.gdx.maps.tiled.renderers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Disposable;

public class OrthogonalTiledMapRenderer implements Disposable {
    private final com.badlogic.gdx.graphics.g2d.b batch;

    public OrthogonalTiledMapRenderer(TiledMap map, float unitScale, com.badlogic.gdx.graphics.g2d.b batch) {
        this.batch = batch;
    }

    public Batch getBatch() {
        return (Batch) batch;
    }

    /**
     * Ignores the camera; libGDX sets the view bounds from it.
     */
    public void setView(OrthographicCamera camera) {
    }

    public void render() {
    }

    @Override
    public void dispose() {
    }
}
