// Stand-in for libGDX's OrthogonalTiledMapRenderer under its obfuscated name e.b.b.b: keeps the batch
// it was given; render() draws nothing.
package com.badlogic.gdx.e.b.b;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Disposable;

public class b implements Disposable {
    private final com.badlogic.gdx.graphics.g2d.b batch;

    public b(TiledMap map, float unitScale, com.badlogic.gdx.graphics.g2d.b batch) {
        this.batch = batch;
    }

    public Batch getBatch() {
        return (Batch) batch;
    }

    public void setView(OrthographicCamera camera) {
    }

    public void render() {
    }

    @Override
    public void dispose() {
    }
}
