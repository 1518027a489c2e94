package org.app.game.ui.stage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * IndexedStateActor under the name its subclasses extend; it takes the batch by its other name.
 */
public abstract class a_2 extends IndexedStateActor {

    public a_2(int count, Viewport viewport, b batch) {
        super(count, viewport, (Batch) batch);
    }
}
