/*
 * Checks that a SnapDragWidget on a Stage counts a tap at its centre as one click, ignores a tap
 * far away, and ignores taps once button.a(Touchable.disabled) has been called. The Gdx.input set
 * here returns the last tapped point from a() and b(), so any code that reads the pointer through
 * Gdx.input sees the same coordinates as the touch events. clearInput sets Gdx.input back to null
 * after each test so the next test does not inherit this object.
 */
package org.app.game.ui.scene.widget.button.drag;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.a.a.util.geom.Size;
import org.junit.After;
import org.junit.Test;

public class SnapDragWidgetTest {
    /**
     * These hold the last tapped screen point, which the Input set in the test returns.
     */
    private int touchX;
    private int touchY;
    private int clicks;

    @After
    public void clearInput() {
        Gdx.input = null;
    }

    /** Touches down and up at a screen point (y down), with frames in between as on a device. */
    private void tap(Stage stage, int x, int y) {
        // The point is stored before touchDown so that Gdx.input already reports it while the
        // stage handles the touch.
        touchX = x;
        touchY = y;
        stage.touchDown(x, y, 0, 0);
        stage.a(0.02f);
        stage.a(0.02f);
        stage.touchUp(x, y, 0, 0);
        stage.a(0.02f);
    }

    @Test
    public void touchAtTheButtonReachesItsClickListenerUnlessUntouchable() {
        Gdx.input = new Input() {
            // Only a() and b() carry data; the other members return false or do nothing.
            public boolean c() { return false; }
            public boolean c(int keycode) { return false; }
            public boolean d(int keycode) { return false; }
            public void a(boolean catchBack) { }
            public void a(InputProcessor processor) { }
            public int a() { return touchX; }
            public int b() { return touchY; }
        };
        Size viewport = new Size(400, 240);
        Stage stage = new Stage(viewport, new com.badlogic.gdx.graphics.g2d.SpriteBatch());
        viewport.a(800, 480, true);
        Skin skin = new Skin();
        Button.ButtonStyle style = new Button.ButtonStyle();
        // Half of the 100x50 region, (50, 25), added to the (150, 95) passed to button.a gives the
        // centre (200, 120) named in the comment below.
        style.up = new TextureRegionDrawable(new TextureRegion(null, 0, 0, 100, 50));
        // The style is registered under the same name the widget is built with.
        skin.a("buttonStageIntroPlay", style);
        SnapDragWidget button = new SnapDragWidget(skin, "buttonStageIntroPlay", -8, -8, 0.05f, f.a);
        button.a(150, 95);
        stage.addActor(button);
        button.a(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clicks++;
            }
        });

        // World (200, 120), the button's centre, is screen (400, 240) at twice the world size.
        tap(stage, 400, 239);
        // Screen y runs down from the top, so 239 is one pixel above the mapped centre at y 240
        // and still inside the button, giving one click.
        assertEquals(1, clicks);
        // At twice the scale with y flipped, screen (100, 100) maps to world (50, 190), well
        // outside the button, so the count stays at 1.
        tap(stage, 100, 100);
        assertEquals(1, clicks);

        // After this call the same central tap no longer reaches the ClickListener.
        button.a(Touchable.disabled);
        tap(stage, 400, 239);
        assertEquals(1, clicks);
    }
}
