/*
 * Checks that ButtonPulse tweens its overlay alpha from one colour to the other over its 0.5
 * duration after each button.e call, and back again when the argument flips.
 */
package org.ui.effect.buttonpulse;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import org.albedor.core.graphics.ColorUtil;
import org.junit.Test;

public class ButtonPulseTest {
    @Test
    public void theOverlayTweensOverItsWholeDurationEachTimeTheButtonIsDisabledOrEnabled() {
        Button button = new Button();
        ButtonPulse dimmer = new ButtonPulse(button, null, 0.5f, 0.5f, new ColorUtil(0, 0, 0, 200), new ColorUtil(0, 0, 0, 0));
        button.e(true);
        // The first act after button.e only picks up the change, so timing counts from the second
        // act: 0.2 out of 0.5 toward 200 gives 80.
        dimmer.act(0.1f);
        dimmer.act(0.1f);
        dimmer.act(0.1f);
        // 0.2 s of 0.5 s toward 200.
        assertEquals(80 / 255f, dimmer.A().a, 0.005f);
        // The extra 0.3 goes past the end of the 0.5 tween, so alpha holds at 200/255.
        dimmer.act(0.3f);
        assertEquals(200 / 255f, dimmer.A().a, 0.005f);
        button.e(false);
        // Again the first act does not count: 0.25 out of 0.5 from 200 toward 0 leaves 100.
        dimmer.act(0.1f);
        dimmer.act(0.25f);
        assertEquals(100 / 255f, dimmer.A().a, 0.005f);
    }
}
