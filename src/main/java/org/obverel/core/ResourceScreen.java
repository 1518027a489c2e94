package org.obverel.core;

import com.badlogic.gdx.Game;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.graphics.shader.ShaderHolder;

public class ResourceScreen extends Game {
    protected BatchHelper model;
    protected ShaderHolder view;

    /**
     * Creates both resources that dispose() disposes. If dispose() runs before create(), it throws on null.
     */
    @Override
    public void create() {
        setModel(new BatchHelper());
        setView(new ShaderHolder());
    }

    public void setModel(BatchHelper model) {
        this.model = model;
    }

    public void setView(ShaderHolder view) {
        this.view = view;
    }

    @Override
    public void dispose() {
        super.dispose();
        // super.dispose() runs first, then the model is disposed, then the view.
        getModel().dispose();
        getView().dispose();
    }

    public BatchHelper getModel() {
        return model;
    }

    public ShaderHolder getView() {
        return view;
    }
}
