/*
 * Checks GameAssets on a real Android backend that has no view. Splash loading must run over
 * several update calls and end with every public field set. Every button style and region name
 * used in the main sources must then exist in each of the four resolution skins, and a missing
 * file must fail with the loader's message. The source scan reads the code as text, so a name
 * written in a string literal is checked even if it is built or used elsewhere.
 */
package com.beltebex.bounce.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import org.a.b.f.b.c.AssetRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class GameAssetsTest {
    private GameAssets assets;

    @Before
    public void setUp() {
        // The backend's files, audio and graphics (no view size yet, so resolution 1).
        Robolectric.buildActivity(AndroidApplication.class).get()
                .initializeForView(null, new AndroidApplicationConfiguration());
        // A fresh GameAssets is made for each test, so queued loads from one test never reach
        // another.
        assets = new GameAssets();
    }

    @Test
    public void splashLoadingEndsWithEveryFieldSetAndEverySkinComplete() throws Exception {
        assets.loadFonts();
        int frames = 1;
        // update returns true once everything queued is loaded; counting the calls shows the load
        // is split over frames instead of blocking in one.
        while (!assets.update()) {
            frames++;
        }
        assertTrue("loads over several frames", frames > 1);
        // isEnabled stays false after the queued loads end and turns true only after loadRegions.
        assertFalse(assets.isEnabled());
        assets.loadRegions();
        assertTrue(assets.isEnabled());
        // getFields returns only public fields, inherited ones included, so private state is not
        // checked here.
        for (Field field : GameAssets.class.getFields()) {
            assertNotNull(field.getName(), field.get(assets));
        }
        assertEquals(6, assets.splashLetters.length);
        assertEquals(32, assets.alegreFont.getData().awtFont.getSize());

        // Every button style and region the code names outside GameAssets, in each resolution's skin.
        String code;
        // The path is relative, so the test must run from the module directory.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            // GameAssets.java is left out, so only names used by other code are required to exist.
            code = files.filter(file -> file.toString().endsWith(".java") && !file.endsWith("GameAssets.java"))
                    .map(GameAssetsTest::read).collect(Collectors.joining());
        }
        for (int resolution = 1; resolution <= 4; resolution++) {
            String skinPath = "MyGraphic/MySkin/MyResolution" + resolution + "/skin.json";
            AssetRegistry.loadSkin(assets, skinPath);
            // finishLoading blocks until the queued skin is loaded, so getSkin below finds it.
            assets.finishLoading();
            Skin skin = AssetRegistry.getSkin(assets, skinPath);
            // Any string literal starting with "button" in the code is taken as a style name.
            // Skin.get fails on a missing name, and assertNotNull fails on a style with no up
            // drawable.
            Matcher styles = Pattern.compile("\"(button\\w+)\"").matcher(code);
            while (styles.find()) {
                assertNotNull(styles.group(1), skin.get(styles.group(1), Button.ButtonStyle.class).up);
            }
            // The regex matches findRegion("name") or .a("name") with lowercase, digit or
            // underscore names, and each name is then looked up with skin.a.
            Matcher regions = Pattern.compile("(?:findRegion|\\.a)\\(\"([a-z_0-9]+)\"\\)").matcher(code);
            while (regions.find()) {
                assertNotNull(regions.group(1), skin.a(regions.group(1)));
            }
        }
    }

    @Test
    public void missingFileFailsAsTheLoaderSays() {
        AssetRegistry.loadAtlases(assets, new String[] {"MyGraphic/none.atlas"});
        Exception failure = assertThrows(IllegalStateException.class, assets::finishLoading);
        // The message must match exactly, including the file type in parentheses.
        assertEquals("File not found: MyGraphic/none.atlas (Internal)", failure.getMessage());
    }

    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (java.io.IOException e) {
            // Wrapping the checked exception lets read be used as a stream map function.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
