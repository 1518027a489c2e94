/*
 * Drives a real physics world built from the shipped map files. setUp gives GameAssets images with
 * sizes only, and load builds a GameLevel and WorldController for a map, recording the
 * controller's start, stop and reset callbacks. step moves world and controller together by 1/60 s
 * per frame, so 60 steps make one second of game time and power timings are counted in frames.
 * Positions are set and read in map pixels through SCALE, and ball heights are expected as a
 * surface height plus 19, half the 38 given for ballSmall.
 */
package com.beltebex.bounce.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.Vector2;
import com.beltebex.bounce.assets.GameAssets;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.hazards.MovingThorn;
import com.beltebex.bounce.hazards.Spikes;
import com.beltebex.bounce.physics.state.Stateful;
import com.beltebex.bounce.pickup.Cannon;
import com.beltebex.bounce.world2.WorldController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.albedor.core.graphics.render.TimedAnimation;
import org.alvodex.outline.Cell;
import org.alvodex.outline.OutlineBuilder;
import org.brironor.world.box2d.properties.Size;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obverel.lib.game.util.BodyHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLevelTest {
    /**
     * Map pixels are divided by SCALE to get body units, so 80 px maps to 1.0.
     */
    private static final float SCALE = 80;
    /**
     * Callbacks are appended in the order they fire, and the list is never cleared between loads.
     */
    private final List<String> events = new ArrayList<>();
    private GameAssets assets;
    private GameLevel level;
    private WorldController controller;
    private Ball ball;

    @Before
    public void setUp() {
        Robolectric.buildActivity(AndroidApplication.class).get()
                .initializeForView(null, new AndroidApplicationConfiguration());
        // Each image is given by size only with no file loaded, and the portal animation has a
        // single frame.
        assets = new GameAssets();
        assets.ballSmall = region(38, 38);
        assets.ballBig = region(52, 52);
        assets.ballPop = region(38, 38);
        assets.thorn = assets.dynThorn = region(32, 32);
        assets.life = assets.checkpoint = assets.checkpointCatched = region(24, 32);
        assets.ringSmallTop = assets.ringSmallBottom = region(24, 64);
        assets.ringSmallCatchedTop = assets.ringSmallCatchedBottom = region(24, 64);
        assets.ringBigTop = assets.ringBigBottom = region(32, 80);
        assets.ringBigCatchedTop = assets.ringBigCatchedBottom = region(32, 80);
        assets.pumper = assets.deflater = assets.powerSpeed = assets.powerJump = assets.powerGravity = region(32, 32);
        assets.portalAnimation = new TimedAnimation(0.1f, new n[] {region(40, 80)},
                com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
        load("MyLevel/MyEpisode1/MyLevel1_Easy.tmx");
    }

    private void load(String map) {
        // A new level and controller are made on every load, so a test can switch maps partway
        // through.
        level = new GameLevel(SCALE);
        controller = new WorldController(assets, level, new Stateful() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onReset() { events.add("reset"); }
        });
        // Gravity is (0, -10). The controller is passed in so loading fills its ball, pickups,
        // hazards and portal.
        level.loadLevel(map, new Vector2(0, -10), false, controller, new SpriteBatch());
        // The ball is read after loadLevel so it is the ball of the map just loaded.
        ball = controller.getBall();
    }

    private static n region(int width, int height) {
        return new n(null, 0, 0, width, height);
    }

    private void step(int frames) {
        for (int i = 0; i < frames; i++) {
            // The world's a is called with a 1/60 s step and the values 6 and 2, then the
            // controller is updated with the same step.
            level.getWorld().a(1 / 60f, 6, 2);
            controller.update(1 / 60f);
        }
    }

    @Test
    public void mapLoadsIntoBodies() {
        assertEquals(40, level.getMapWidth());
        assertEquals(80 / SCALE, ball.getPhysicsBody().getBody().d().x, 0.001f);
        // The start height of 115 px equals 96 + 19, the height the ball rests at on the floor.
        assertEquals(115 / SCALE, ball.getPhysicsBody().getBody().d().y, 0.001f);
        assertTrue(controller.getPortal().getPhysicsBody() != null);
        // Two rings (the goal) among the seven wall and helper pickups, the spikes and the moving
        // thorn, a checkpoint and a life.
        assertEquals(2, ball.getSession().getRingsPlaced());
        int rings = 0;
        for (int i = 0; i < controller.getPickups().b; i++) {
            // Pickups that are Cannon instances are counted, and there must be two, the same as
            // getRingsPlaced.
            rings += controller.getPickups().a(i) instanceof Cannon ? 1 : 0;
        }
        assertEquals(2, rings);
        assertEquals(7, controller.getPickups().b);
        // The order of the hazards follows the map's load order, so the thorn is first and the
        // spikes second.
        assertTrue(controller.getHazards().a(0) instanceof MovingThorn);
        assertTrue(controller.getHazards().a(1) instanceof Spikes);
        assertEquals(2, controller.getCollectibles().b);
        // The water pit: the ball's feet report water, and a small ball in it gets the water jump.
        place(640, 60);
        step(5);
        assertTrue(ball.getInput().getBounces() > 0);
    }

    @Test
    public void ballComesToRestOnTheGround() {
        step(180);
        // After 180 frames (3 s) e().y must be within 0.01 of zero.
        assertEquals(0, ball.getPhysicsBody().getBody().e().y, 0.01f);
        // The tolerance of 0.02 body units is 1.6 px.
        assertEquals((96 + 19) / SCALE, ball.getPhysicsBody().getBody().d().y, 0.02f);
        assertTrue(ball.getInput().getJumps() > 0);
    }

    @Test
    public void rollingIntoARingCountsItAndAThornPopsTheBall() {
        step(30);
        ball.getSpeed().setRightPressed(true);
        // The loop stops on the first ring taken, so a second ring cannot be counted before the
        // checks.
        for (int i = 0; i < 120 && ball.getSession().getRingsTaken() == 0; i++) {
            step(1);
        }
        assertEquals(1, ball.getSession().getRingsTaken());
        // One ring gives a score of 500.
        assertEquals(500, ball.getSession().getScore());
        assertTrue(events.contains("reset"));

        ball.getSpeed().setRightPressed(false);
        place(530, 115);
        // Three frames after being dropped on the thorn, isVisible must be true and the lives must
        // read 2.
        step(3);
        assertTrue(ball.getRotation().isVisible());
        assertEquals(2, ball.getPlayerState().getLives());
        // After the pop delay the ball is back at its start, and moves again.
        step(40);
        // Forty frames after the pop the ball must be back at its start x of 80 px.
        assertEquals(80 / SCALE, ball.getPhysicsBody().getBody().d().x, 0.001f);
        ball.getSpeed().setRightPressed(true);
        step(30);
        // Moving past 100 px shows that input works again after the respawn.
        assertTrue(ball.getPhysicsBody().getBody().d().x > 100 / SCALE);
    }

    /** Puts the ball at a map point (pixels). */
    private void place(float x, float y) {
        // BodyHelper.setPosition gets body units, so each pixel value is divided by SCALE.
        BodyHelper.setPosition(ball.getPhysicsBody().getBody(), new Vector2(x / SCALE, y / SCALE));
    }

    /** Puts the ball at a map point (pixels) and lets a second pass. */
    private float placeAndWait(float x, float y) {
        place(x, y);
        step(60);
        // The returned height is in map pixels after 60 frames, so callers can compare it with map
        // coordinates.
        return y();
    }

    @Test
    public void powersSwitchFormAndGravityAndOnlyTheBigBallFloats() {
        // The inflater makes the ball big; in the water pit (y 32 to 96) a big ball floats up.
        placeAndWait(784, 150);
        assertSame(Size.Big, ball.getPlayerState().getForm());
        // A big ball must end above 96, the top of the pit.
        assertTrue(placeAndWait(600, 60) > 96);
        assertTrue(ball.getInput().getBounces() > 0);
        // The deflater makes it small again, and a small ball sinks to the floor of the pit.
        placeAndWait(848, 160);
        assertSame(Size.Small, ball.getPlayerState().getForm());
        // A small ball must settle at 51 px (pit floor 32 plus 19), within 2.
        assertEquals(32 + 19, placeAndWait(600, 80), 2);
        // The gravity power: the ball falls up to the ceiling, a jump goes down, for 12 s.
        assertEquals(288 - 19, placeAndWait(1040, 150), 2);
        assertTrue(ball.getRotation().isHit());
        ball.getSpeed().setJumpPressed(true);
        step(1);
        // A jump made on the ceiling must drive e().y below -5, that is, downward.
        assertTrue(ball.getPhysicsBody().getBody().e().y < -5);
        placeAndWait(80, 200);
        // Together with the 60 frames of placeAndWait, the ball has had 13 s since the pickup,
        // past the 12 s power, so isHit is false and the ball is back on the floor at 115.
        step(12 * 60);
        assertFalse(ball.getRotation().isHit());
        assertEquals(96 + 19, y(), 2);
    }

    @Test
    public void theJumpLockAndEachPowerRunTheirWholeTimeAgainOnTheSecondUse() {
        // Running twice shows that a second pickup starts each timer from the full time again, not
        // from what is left.
        for (int use = 0; use < 2; use++) {
            // At rest on the ground; the jump locks further jumps for a quarter second.
            step(120);
            ball.getSpeed().setJumpPressed(true);
            step(1);
            assertTrue(ball.getRotation().isSleeping());
            // Speed, jump and gravity powers: 10, 10 and 12 s.
            ball.getSpeed().setDuckRequested(true);
            ball.getSpeed().setGlideRequested(true);
            ball.getSpeed().setSpringRequested(true);
            step(1);
            assertTrue(ball.getRotation().isSolid());
            assertTrue(ball.getRotation().isTouchingGround());
            assertTrue(ball.getRotation().isHit());
            // Past the jump power, at rest on the ceiling: a jump there locks too.
            step(11 * 60);
            ball.getSpeed().setJumpPressed(true);
            step(1);
            assertTrue(ball.getRotation().isSleeping());
            // Counting from the request frame, 660 + 1 + 60 = 721 frames have passed, past 720 (12
            // s), so isHit must now be false.
            step(60);
            assertFalse(ball.getRotation().isHit());
        }
    }

    @Test
    public void aMissingWallLayerGivesNoOutlinesAndEqualCellsHashAlike() {
        // A null layer must give zero outlines whatever the other arguments, and two Cells made
        // from the same values must count as equal in a HashSet.
        assertEquals(0, OutlineBuilder.buildOutlines(null, 6, 7, 8, 9, 10).size);
        assertTrue(new HashSet<>(List.of(new Cell(3, 2))).contains(new Cell(3, 2)));
    }

    @Test
    public void everyShippedMapLoadsWithItsRingsAndPortal() throws IOException {
        List<Path> maps;
        // The path is relative to the module directory, and the walk goes into every episode
        // folder.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/assets/MyLevel"))) {
            maps = files.filter(file -> file.toString().endsWith(".tmx")).collect(Collectors.toList());
        }
        assertEquals(12, maps.size());
        for (Path map : maps) {
            // The path is made relative to src/main/assets and backslashes are turned into
            // slashes, so it has the same form as the map names passed to load.
            load(Paths.get("src/main/assets").relativize(map).toString().replace('\\', '/'));
            assertTrue(ball.getSession().getRingsPlaced() > 0);
            assertTrue(controller.getPortal().getPhysicsBody() != null);
        }
    }

    private float x() {
        return ball.getPhysicsBody().getBody().d().x * SCALE;
    }

    private float y() {
        return ball.getPhysicsBody().getBody().d().y * SCALE;
    }

    @Test
    public void withTheGravityPowerTheBallRidesUpAndDownTheCeilingSlopes9And10() {
        // Level 2 (Easy): slopes 10 and 9 hang from the ceiling at x 1120-1184, tip at y 256.
        load("MyLevel/MyEpisode1/MyLevel2_Easy.tmx");
        step(90);
        // 848, 150 holds the gravity power in this map, so the ball ends on the ceiling at 269
        // within 4.
        assertEquals(288 - 19, placeAndWait(848, 150), 4);
        // The ball starts on each side of 1152, the middle of the 1120 to 1184 span, and presses
        // toward the middle.
        for (float start : new float[] {1090, 1214}) {
            place(start, 268);
            ball.getSpeed().setRightPressed(start < 1152);
            ball.getSpeed().setLeftPressed(start > 1152);
            // Because gravity is reversed, climbing the hanging slope means y falls. The loop
            // stops once y drops below 250, or after 60 frames.
            for (int i = 0; i < 60 && y() > 250; i++) {
                step(1);
            }
            assertTrue(y() < 250);
            // Let go, it rolls back down the slope it climbed.
            ball.getSpeed().setRightPressed(false);
            ball.getSpeed().setLeftPressed(false);
            step(120);
            assertEquals(288 - 19, y(), 2);
            // The ball must settle back on the ceiling on the same side of 1152 it started from.
            assertEquals(start < 1152, x() < 1152);
        }
    }

    /** Steps until the ball's vertical motion turns; gives its speed after the turn over its speed before. */
    private float rebound() {
        // Starting at 0 makes the product 0 on the first frame, so no turn is found before there
        // is a real before value.
        float before = 0;
        for (int i = 0; i < 60; i++) {
            step(1);
            float after = ball.getPhysicsBody().getBody().e().y;
            // The product is negative only when the sign flips. Requiring more than 1 before the
            // flip ignores small jitter at rest.
            if (after * before < 0 && Math.abs(before) > 1) {
                // For example, before -4 and after 2.4 give 0.6.
                return -after / before;
            }
            before = after;
        }
        // When there is no turn within 60 frames the result is 0, which fails the check for more
        // than 0.5.
        return 0;
    }

    @Test
    public void theBallBouncesOffSlopes2And3InTheFloorAnd4And5UnderThePlatform() {
        // Level 2 (Hard): 2 and 3 make a V in the floor (tip x 352, y 64), 4 and 5 one under the platform above (tip y 192).
        // Both throw the ball back with more than half its speed; plain walls give about a third.
        load("MyLevel/MyEpisode1/MyLevel2_Hard.tmx");
        place(352, 150);
        assertTrue(rebound() > 0.5f);
        // Jump is held each frame until e().y reaches 5, or for at most 60 frames, so the ball
        // rises toward slopes 4 and 5 for the second rebound.
        for (int i = 0; i < 60 && ball.getPhysicsBody().getBody().e().y < 5; i++) {
            ball.getSpeed().setJumpPressed(true);
            step(1);
        }
        assertTrue(rebound() > 0.5f);
    }

    @Test
    public void turnedSpikeAndDeflaterActOnTheSideTheyFace() {
        // Level 2 (Easy): the spike turned half round hangs from the platform at x 448-480, y 128-160, and pops
        // the ball rolling beneath it.
        load("MyLevel/MyEpisode1/MyLevel2_Easy.tmx");
        place(400, 115);
        ball.getSpeed().setRightPressed(true);
        for (int i = 0; i < 60 && !ball.getRotation().isVisible(); i++) {
            step(1);
        }
        assertTrue(ball.getRotation().isVisible());
        // The ball must be popped while still left of 448 and below 128, that is, under the spike
        // and not past it.
        assertTrue(x() < 448 && y() < 128);
        // Level 1 (Medium): the deflater hangs from the ceiling at x 176; the big ball jumps into it and turns small.
        load("MyLevel/MyEpisode1/MyLevel1_Medium.tmx");
        // After the 60-frame wait at 176, 130 the ball must be big, so the jump that follows is
        // made by a big ball.
        placeAndWait(176, 130);
        assertSame(Size.Big, ball.getPlayerState().getForm());
        ball.getSpeed().setJumpPressed(true);
        step(30);
        assertSame(Size.Small, ball.getPlayerState().getForm());
    }
}
