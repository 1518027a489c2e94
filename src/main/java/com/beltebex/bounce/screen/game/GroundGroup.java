/*
 * Fills a table with ground-block images from the skin, their count derived from the owning
 * layer's viewport and zoom; buildGround runs at construction and again from GroundLayer.onUpdate.
 */
package com.beltebex.bounce.screen.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.a.a.scene.ui.DisposableTable;

public class GroundGroup extends Table
{
    private GroundLayer screen;

    public GroundGroup(GroundLayer screen)
    {
        setScreen(screen);
        initLayout();
    }

    private void initLayout()
    {
        buildGround();
    }

    public GroundLayer getScreen()
    {
        return screen;
    }

    public void setScreen(GroundLayer screen)
    {
        this.screen = screen;
    }
    
    public void buildGround()
    {
        e();
        
        
        X().W();
        // Three times as many blocks as needed to span the wider of view width and zoom
        int blockCount = (int) (Math.ceil(Math.max(getScreen().getViewport().c(), getScreen().getGameScreen().getZoom())
                / getScreen().getGameScreen().scale(40.0f)) * 3.0);
        for (int i = 0; i < blockCount; i++)
        {
             e(new DisposableTable(getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("ui_ground_block"))).a(
                    getScreen().getGameScreen().scale(40.0f), getScreen().getGameScreen().scale(40.0f));
        }
       
    }
}
