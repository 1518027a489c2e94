/*
 * Gathers the game's atlases, skin, fonts, sounds and drawable regions, sized by a resolution
 * factor from 1 to 4 that the constructor picks. Loading is split in two: loadFonts passes the
 * atlas, skin and font paths to AssetRegistry with this object and builds two more fonts and the
 * splash images itself. loadRegions then reads the registry entries back by the same paths and
 * fills the public fields and sounds. unloadSplash frees the splash images separately, while
 * dispose frees the registry assets plus the fonts and sounds made outside the registry.
 */
package com.beltebex.bounce.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import org.obverel.core.GlUtils;
import org.obverel.core.settings.ToggleSetting;
import org.albedor.core.resource.DelegatingResource;
import org.albedor.core.graphics.render.TextureRegionHelper;
import org.albedor.core.graphics.render.TimedAnimation;
import org.albedor.core.math.number.IntMath;
import org.a.a.util.Disposables;
import org.a.b.f.b.b.InternalFileResolver;
import org.a.b.f.b.c.AssetRegistry;
import org.a.b.f.b.d.a.FontFileAsset;
import org.a.b.f.b.d.a.FontFileLoader;
import org.a.b.f.b.d.a.FontParameterBuilder;
import org.obverel.lib.graphics.text.font.FontParameters;

/**
 * The class containing all the game assets.
 */
public class GameAssets extends ToggleSetting {
    /**
     * Scale factor from 1 to 4, written only by chooseResolution; it multiplies font sizes and
     * every value passed to scale, and names the skin folder.
     */
    public int resolution;

    /**
     * Filled in loadRegions; the ring regions come from nearestAtlas, while the ball, thorn, life,
     * checkpoint, power and portal regions come from linearAtlas.
     */
    public TextureAtlas linearAtlas;
    public TextureAtlas nearestAtlas;
    private final String linearAtlasPath = "MyGraphic/MyAtlas/MyFilterLinear/atlas.atlas";
    private final String nearestAtlasPath = "MyGraphic/MyAtlas/MyFilterNearest/atlas.atlas";

    public TextureAtlas skinAtlas;
    /**
     * Not final because they depend on resolution; at resolution 3 both point into
     * MyGraphic/MySkin/MyResolution3.
     */
    private String skinAtlasPath;
    private String skinJsonPath;
    public Skin skin;

    public BitmapFont alegreFont;
    private final String alegreFontPath = "MyFont/MyFontAlegre.ttf";

    public BitmapFont borisFont;
    private final String borisFontPath = "MyFont/MyFontBorisBlack.ttf";

    public BitmapFont nokiaFont;
    private final String nokiaFontPath = "MyFont/MyFontNokiaOriginal.ttf";
    
    /**
     * Made with generateFont in loadFonts instead of through AssetRegistry, so they stay null
     * until loadFonts runs.
     */
    public BitmapFont textFont;
    public BitmapFont redTextFont;

    /**
     * Each sound is created in loadRegions and stays null until then, which is why dispose frees
     * them through disposeIfNotNull.
     */
    public DelegatingResource buttonSound;
    private final String buttonSoundPath = "MySound/MyButtonEffect.mp3";

    public DelegatingResource characterPopSound;
    private final String characterPopSoundPath = "MySound/MyCharacterPop.mp3";

    public DelegatingResource pickupItemSound;
    private final String pickupItemSoundPath = "MySound/MyPickupItem.mp3";

    public DelegatingResource pickupObstacleSound;
    private final String pickupObstacleSoundPath = "MySound/MyPickupObstacle.mp3";

    public n ballSmall;
    public n ballBig;
    public n ballPop;
    public n thorn;
    public n dynThorn;
    public n life;
    public n checkpoint;
    public n checkpointCatched;

    public n ringSmallTop;
    public n ringSmallBottom;
    public n ringSmallCatchedTop;
    public n ringSmallCatchedBottom;
    public n ringBigTop;
    public n ringBigBottom;
    public n ringBigCatchedTop;
    public n ringBigCatchedBottom;

    /**
     * Twelve linearAtlas frames in order 1 to 12; libGDX PlayMode.NORMAL plays a sequence once
     * without looping.
     */
    public TimedAnimation portalAnimation;

    public n pumper;
    public n deflater;
    public n powerSpeed;
    public n powerJump;
    public n powerGravity;
    
    public n splashLogo;
    public n splashLabel;

    /**
     * Filled by loadFrames in loadFonts and freed with the other splash images in unloadSplash.
     */
    public n[] splashLetters;

    /**
     * Resolution and the skin paths are settled here, before loadFonts and loadRegions read them.
     */
    public GameAssets() {
        chooseResolution();
    }

    public void chooseResolution() {
        // Tries factors from largest to smallest and keeps the first for which
        // GlUtils.fitsScaled(570, 320, factor) returns true, falling back to 1; a check that fails
        // at 4 but passes at 3 sets resolution 3.
        if (GlUtils.fitsScaled(570, 320, 4)) {
            resolution = 4;
        } else if (GlUtils.fitsScaled(570, 320, 3)) {
            resolution = 3;
        } else if (GlUtils.fitsScaled(570, 320, 2)) {
            resolution = 2;
        } else {
            resolution = 1;
        }

        // Built after the branch so the folder number matches the chosen resolution.
        skinAtlasPath = "MyGraphic/MySkin/MyResolution" + resolution + "/skin.atlas";
        skinJsonPath = "MyGraphic/MySkin/MyResolution" + resolution + "/skin.json";
    }

    public void loadFonts() {
        // Registered before any font is requested, so the font file assets queued below have a
        // loader that reads internal files.
        setLoader(FontFileAsset.class, new FontFileLoader(new InternalFileResolver()));
        
        // loadRegions later fetches each of these entries by passing the same path field.
        AssetRegistry.loadAtlases(this, new String[] { linearAtlasPath, nearestAtlasPath, skinAtlasPath });
        AssetRegistry.loadSkin(this, skinJsonPath);
        // The builders are listed in the same order as the paths, and each also names its file
        // through setFontFileName. Sizes grow with resolution: Alegre 32 per step; Boris 28 per
        // step capped at 99 by IntMath.minInt, so resolution 4 gives 99 instead of 112; Nokia 18
        // per step, with resolution * 1 and Color.BLACK as extra arguments.
        AssetRegistry.loadFonts(
                this,
                new String[] { alegreFontPath, borisFontPath, nokiaFontPath },
                new FontParameterBuilder[] {
                        new FontParameterBuilder(
                                new FontParameters(resolution * 32,
                                        Color.BLACK,
                                        0, 0, false,
                                        Texture.TextureFilter.Linear, Texture.TextureFilter.Linear))
                                .setFontFileName(alegreFontPath),

                        new FontParameterBuilder(
                                new FontParameters(
                                        IntMath.minInt(resolution * 28, 99),
                                        Color.WHITE,
                                        0, 0, false,
                                        Texture.TextureFilter.Linear, Texture.TextureFilter.Linear))
                                .setFontFileName(borisFontPath),

                        new FontParameterBuilder(
                                new FontParameters(resolution * 18,
                                        Color.WHITE,
                                        0,
                                        resolution * 1,
                                        Color.BLACK,
                                        0, 0, false,
                                        Texture.TextureFilter.Linear, Texture.TextureFilter.Linear))
                                .setFontFileName(nokiaFontPath)
        }
                );
        
        // Both come from the Alegre file with their own size and colour, 24 and 48 per resolution
        // step, so resolution 2 yields sizes 48 and 96.
        textFont = FontFileAsset.generateFont(GlUtils.files.internal(alegreFontPath),
                new FontParameters(resolution * 24,
                        Color.WHITE,
                        0, 0, false,
                        Texture.TextureFilter.Linear, Texture.TextureFilter.Linear));
        
        redTextFont = FontFileAsset.generateFont(GlUtils.files.internal(alegreFontPath),
                new FontParameters(resolution * 48,
                        Color.RED,
                        0, 0, false,
                        Texture.TextureFilter.Linear, Texture.TextureFilter.Linear));
        
        // The splash images are loaded straight from internal files, and dispose does not touch
        // them, leaving them to unloadSplash.
        splashLogo = TextureRegionHelper.loadTextureRegion(
                GlUtils.files.internal("MyGraphic/MySplash/MySplashLogo.png")
                );

        splashLabel = TextureRegionHelper.loadTextureRegion(
                GlUtils.files.internal("MyGraphic/MySplash/MySplashLabel.png")
                );

        splashLetters = TextureRegionHelper.loadFrames(".png",
                "MyGraphic/MySplash/MyFontSplashLetter", "LUMARO"
                );
    }

    /**
     * super.dispose releases only registry assets. This assumes loadFonts has run; otherwise
     * textFont is null and dispose throws. The sounds from loadRegions are freed here as well.
     */
    @Override
    public void dispose() {
        super.dispose();
        textFont.dispose();
        redTextFont.dispose();
        Disposables.disposeIfNotNull(buttonSound);
        Disposables.disposeIfNotNull(characterPopSound);
        Disposables.disposeIfNotNull(pickupItemSound);
        Disposables.disposeIfNotNull(pickupObstacleSound);
    }

    /**
     * Only the splash images are freed here; the fields keep their references.
     */
    public void unloadSplash() {
        TextureRegionHelper.disposeRegion(splashLogo);
        TextureRegionHelper.disposeRegion(splashLabel);
        TextureRegionHelper.disposeAll(splashLetters);
    }

    /**
     * Reads back, by path, the entries that loadFonts passed to AssetRegistry. The four sounds are
     * new objects on every call.
     */
    public void loadRegions() {
        linearAtlas = AssetRegistry.getAtlas(this, linearAtlasPath);
        nearestAtlas = AssetRegistry.getAtlas(this, nearestAtlasPath);
        skinAtlas = AssetRegistry.getAtlas(this, skinAtlasPath);
        skin = AssetRegistry.getSkin(this, skinJsonPath);

        alegreFont = AssetRegistry.getFont(this, alegreFontPath);
        borisFont = AssetRegistry.getFont(this, borisFontPath);
        nokiaFont = AssetRegistry.getFont(this, nokiaFontPath);

        buttonSound = new DelegatingResource(GlUtils.audio.newSound(GlUtils.files.internal(buttonSoundPath)));
        characterPopSound = new DelegatingResource(GlUtils.audio.newSound(GlUtils.files.internal(characterPopSoundPath)));
        pickupItemSound = new DelegatingResource(GlUtils.audio.newSound(GlUtils.files.internal(pickupItemSoundPath)));
        pickupObstacleSound = new DelegatingResource(GlUtils.audio.newSound(GlUtils.files.internal(pickupObstacleSoundPath)));

        ballSmall = linearAtlas.a("ball_small");
        ballBig = linearAtlas.a("ball_big");
        ballPop = linearAtlas.a("ball_pop");
        thorn = linearAtlas.a("thorn");
        dynThorn = linearAtlas.a("dyn_thorn");
        life = linearAtlas.a("life");

        checkpoint = linearAtlas.a("checkpoint");
        checkpointCatched = linearAtlas.a("checkpoint_catched");

        ringSmallTop = nearestAtlas.a("ring_small_top");
        ringSmallBottom = nearestAtlas.a("ring_small_bottom");
        ringSmallCatchedTop = nearestAtlas.a("ring_small_catched_top");
        ringSmallCatchedBottom = nearestAtlas.a("ring_small_catched_bottom");

        ringBigTop = nearestAtlas.a("ring_big_top");
        ringBigBottom = nearestAtlas.a("ring_big_bottom");
        ringBigCatchedTop = nearestAtlas.a("ring_big_catched_top");
        ringBigCatchedBottom = nearestAtlas.a("ring_big_catched_bottom");

        portalAnimation = new TimedAnimation(0.1f,
                new n[] {
                        linearAtlas.a("portal_animation_1_"),
                        linearAtlas.a("portal_animation_2_"),
                        linearAtlas.a("portal_animation_3_"),
                        linearAtlas.a("portal_animation_4_"),
                        linearAtlas.a("portal_animation_5_"),
                        linearAtlas.a("portal_animation_6_"),
                        linearAtlas.a("portal_animation_7_"),
                        linearAtlas.a("portal_animation_8_"),
                        linearAtlas.a("portal_animation_9_"),
                        linearAtlas.a("portal_animation_10_"),
                        linearAtlas.a("portal_animation_11_"),
                        linearAtlas.a("portal_animation_12_")
                },
                Animation.PlayMode.NORMAL
                );

        pumper = linearAtlas.a("pumper");
        deflater = linearAtlas.a("deflater");
        powerSpeed = linearAtlas.a("power_speed");
        powerJump = linearAtlas.a("power_jump");
        powerGravity = linearAtlas.a("power_gravity");

        // libGDX uses the manager passed to Texture.setAssetManager when it reloads managed
        // textures after the GL context is lost.
        Texture.setAssetManager(this);

        // Called last, after all the fields above are assigned.
        setEnabled(true);
    }

    /**
     * Multiplies by the resolution factor; at resolution 3 a value of 10 becomes 30.
     */
    public float scale(float value) {
        return value * resolution;
    }
}
