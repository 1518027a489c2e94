/*
 * Runs gameplay: show builds the camera, physics level, WorldController and overlay, and routes
 * input through an InputMultiplexer with this screen first. render clamps the frame time, reads
 * input once, advances the world in fixed 1/60 s steps drawn from an accumulator, then draws. The
 * state phase decides what input, stepping and drawing do, and only PLAY moves or draws the world.
 * processInput toggles the paused, loaded and debugDraw flags, which gate stepping, drawing and
 * the overlay. WorldController reports start, stop and reset through a Stateful callback that
 * refreshes the HUD and plays sounds.
 */
package com.beltebex.bounce.screens;

import com.badlogic.gdx.g;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.viewport.d;
import com.beltebex.bounce.BounceGame;
import com.beltebex.bounce.world2.WorldController;
import com.beltebex.bounce.physics.state.Stateful;
import com.beltebex.bounce.world.GameLevel;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import org.obverel.core.GlUtils;
import org.albedor.core.graphics.ColorUtil;
import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.math.PointUtil;
import org.albedor.core.math.scale.VectorScale;
import org.a.a.util.geom.ActorBounds;
import org.a.a.util.geom.ScaledSize;

public class PlayScreen implements InputProcessor, Screen {
	private BounceGame game;
	private GamePhase state;
	private boolean paused;
	private boolean loaded;
	private boolean debugDraw;
	private d camera;
	private GameLevel world;
	private WorldController level;
	private GameScreen overlay;

	/**
	 * Simulated time not yet spent, carried between frames; it is below timeStep after each render
	 * loop.
	 */
	private float accumulator;

	private final int worldWidth = 480;
	private final int worldHeight = 320;
	private final float pixelsPerMeter = 80;
	private final float timeStep = 1 / 60f;
	private final float maxFrameTime = 1 / 4f;

	private final ColorUtil backgroundColor = new ColorUtil(80, 217, 254, 255);

	public PlayScreen(BounceGame game) {
		setGame(game);
	}

	/**
	 * Fires a click on each of the actor's listeners of type ClickListener. Other listeners are skipped.
	 */
	public static void click(Actor button) {
		a_2 listeners = button.b();
		for (int i = 0; i < listeners.b; i++) {
			if (listeners.a(i) instanceof ClickListener) {
				((ClickListener) listeners.a(i)).b(null, 0, 0);
			}
		}
	}

	@Override
	public void show() {
		GlUtils.d.a(true);
		setState(GamePhase.first());
		setPaused(false);
		setLoaded(true);
		setDebugDraw(false);

		// The width is the ratio of the two GlUtils.b values times worldHeight, so the height is
		// always 320 and a ratio of 1.5 gives a width of 480.
		setCamera(new ScaledSize((float) GlUtils.b.b()
				/ GlUtils.b.c() * worldHeight, worldHeight,
				pixelsPerMeter));

		ActorBounds.centerOrigin(getCamera());

		setWorld(new GameLevel(pixelsPerMeter));

		// The world must be set first because the controller receives getWorld(). The callbacks
		// dereference getOverlay(), which stays null until setOverlay below, so they must not fire
		// while this constructor runs.
		setLevel(new WorldController(getGame().getLevelManager(), getWorld(),
				new Stateful() {

					@Override
					public void onStart() {
						getOverlay().getPlayLayer()
								.getHudPanel()
								.setScore(getLevel().getBall().getSession().getScore());
						
						// The sound setting is read each time a callback fires, so turning sound
						// off takes effect at once.
						if (getGame().getProgress().getSound().isSoundEnabled()) {
							getGame().getLevelManager().pickupObstacleSound.play();
						}
					}

					@Override
					public void onStop() {
						getOverlay()
								.getPlayLayer()
								.getHudPanel()
								.setScore(getLevel().getBall().getSession()
										.getScore());
						
						getOverlay()
								.getPlayLayer()
								.getHudPanel()
								.setMultiplier(
										getLevel().getBall().getPlayerState()
												.getLives());
						
						if (getGame().getProgress().getSound().isSoundEnabled()) {
							getGame().getLevelManager().characterPopSound.play();
						}
					}

					@Override
					public void onReset() {
						// Unlike onStop, a reset also dismisses HUD rings, starting from the
						// session's ringsLeft value.
						getOverlay()
								.getPlayLayer()
								.getHudPanel()
								.dismissRingsFrom(getLevel().getBall().getSession()
										.ringsLeft());
						
						getOverlay()
								.getPlayLayer()
								.getHudPanel()
								.setScore(getLevel().getBall().getSession().getScore());
						
						getOverlay()
								.getPlayLayer()
								.getHudPanel()
								.setMultiplier(
										getLevel().getBall().getPlayerState()
												.getLives());
						
						if (getGame().getProgress().getSound().isSoundEnabled()) {
							getGame().getLevelManager().pickupItemSound.play();
						}
					}

				}));

		setOverlay(new GameScreen(this));

		setAccumulator(0.0f);
		// InputMultiplexer offers each event to this screen before the overlay and stops at the
		// first handler that returns true; here only keyUp can return true.
		GlUtils.d.a(new InputMultiplexer(this, getOverlay()));
	}

	@Override
	public void render(float delta) {
		GlUtils.clearScreen(backgroundColor);

		// Example: a 0.5 s hitch is cut to 0.25 s, which the loop below spends as about 15 fixed
		// steps.
		if (delta > maxFrameTime) {
			delta = maxFrameTime;
		}

		setAccumulator(getAccumulator() + delta);

		// Input is read once a frame, so a just-pressed key acts once however many steps run.
		processInput(timeStep);
		// Only whole steps run; a remainder under 1/60 s waits in the accumulator for the next
		// frame, so simulation speed does not depend on frame rate.
		while (getAccumulator() >= timeStep) {
			setAccumulator(getAccumulator() - timeStep);
			stepWorld(timeStep);
		}
		drawWorld();

		// Key code 46 rebuilds the screen from scratch by handing the game a new PlayScreen.
		if (GlUtils.d.d(46)) {
			getGame().setScreen(new PlayScreen(getGame()));
		}
	}

	/**
	 * @param camera
	 *            the camera to set
	 */
	public void setCamera(d camera) {
		this.camera = camera;
	}

	/**
	 * @param game
	 *            the game to set
	 */
	public void setGame(BounceGame game) {
		this.game = game;
	}

	/**
	 * @param world
	 *            the world to set
	 */
	public void setWorld(GameLevel world) {
		this.world = world;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(WorldController level) {
		this.level = level;
	}

	/**
	 * @param overlay
	 *            the overlay to set
	 */
	public void setOverlay(GameScreen overlay) {
		this.overlay = overlay;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(GamePhase state) {
		this.state = state;
	}

	/**
	 * @param paused
	 *            the paused to set
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public void pause() {
		// The overlay layers are disposed here and rebuilt by resetLayers in resume.
		getOverlay().disposeLayers();
		switch (getState()) {
		case PLAY:
			// This goes through click, the same listener path a tap takes, so the HUD's own pause
			// handling runs when the app is paused mid-play.
			if (getOverlay().getPlayLayer().getHudPanel().getPlayPauseButton().k()) {
				click(getOverlay().getPlayLayer().getHudPanel()
						.getPlayPauseButton());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * @param accumulator
	 *            the accumulator to set
	 */
	public void setAccumulator(float accumulator) {
		this.accumulator = accumulator;
	}

	@Override
	public void resize(int width, int height) {
		System.out.println(width + " " + height);
		// Both sizes come from the same VectorScale.divide(worldHeight, pixelsPerMeter) value, the
		// first scaled by width/height in float; an 800 by 400 window makes the first size twice
		// the second.
		getCamera().a(
				VectorScale.divide(worldHeight, pixelsPerMeter)
						* (width / (float) height),
				VectorScale.divide(worldHeight, pixelsPerMeter));

		getCamera().a(width, height);
		getOverlay().resize(width, height);
	}

	/**
	 * @param loaded
	 *            the loaded to set
	 */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Returning true consumes the event, so the multiplexer does not pass it on to the
		// overlay. When no branch clicks a button, false lets the overlay see the event.
		if (keycode == 4 || keycode == 131) {
			switch (getState()) {
			case INTRO:
				if (getOverlay()
						.getIntroLayer().isDragged(0)
						|| getOverlay()
								.getIntroLayer().isDragged(1)) {
					GlUtils.a.d();
					return true;
				}
				break;
			case EPISODE:
				// A button is clicked only while its j() value equals Touchable.enabled, so a
				// disabled button ignores the key.
				if (getOverlay()
						.getEpisodeLayer().getBeginButton().j() == Touchable.enabled) {
					click(getOverlay()
							.getEpisodeLayer().getBeginButton());
					return true;
				}
				break;
			case LEVEL:
				if (getOverlay()
						.getMenuLayer().getBackButton()
						.j() == Touchable.enabled) {
					click(getOverlay()
							.getMenuLayer().getBackButton());
					return true;
				}
				break;
			case PLAY:
				// The play/pause button takes priority; the resume button is tried only when the
				// first check fails.
				if (getOverlay()
						.getPlayLayer().getHudPanel()
						.getPlayPauseButton().k()) {
					click(getOverlay()
							.getPlayLayer().getHudPanel()
							.getPlayPauseButton());
					return true;
				} else if (getOverlay()
						.getPlayLayer().getFxPanel()
						.getResumeButton().k()) {
					click(getOverlay()
							.getPlayLayer().getFxPanel()
							.getResumeButton());
					return true;
				}
				break;
			default:
				break;
			}
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public void resume() {
		getOverlay().resetLayers();
	}

	public void processInput(float timeStep) {
		if (GlUtils.d.d(44)) {
			setPaused(!isPaused());
		}

		if (GlUtils.d.d(35)) {
			setLoaded(!isLoaded());
		}

		// The overlay layers follow the debug flag, switching on and off with debug drawing.
		if (GlUtils.d.d(32)) {
			setDebugDraw(!isDebugDraw());
			getOverlay().setLayersActive(isDebugDraw());
		}

		GlUtils.d.d(131);

		switch (getState()) {
		case PLAY:
			// Level switching is blocked while the fx panel reports paused. Each switch reloads
			// the world for the new current path in the scores.
			if (!getOverlay().getPlayLayer().getFxPanel()
					.isPaused()) {
				if (g.d.d(81)
						&& getGame().getProgress().getScores().hasNext()) {
					getGame().getProgress().getScores()
							.moveNext();
					reloadWorld();
				}
				if (g.d.d(69)
						&& getGame().getProgress().getScores().hasPrevious()) {
					getGame().getProgress().getScores()
							.movePrev();
					reloadWorld();
				}
			}

			// Keyboard and on-screen buttons are merged. If left and right are both held, left
			// wins; with neither held, all controls are released.
			if (g.d.c(21)
					|| g.d.c(22)
					|| getOverlay().getPlayLayer().getScorePanel().isLeftPressed()
					|| getOverlay().getPlayLayer().getScorePanel().isRightPressed()) {
				if (g.d.c(21)
						|| getOverlay().getPlayLayer().getScorePanel().isLeftPressed()) {
					getLevel().getBall().getControls().pressLeft();
				} else if (g.d.c(22)
						|| getOverlay().getPlayLayer().getScorePanel()
								.isRightPressed()) {
					getLevel().getBall().getControls().pressRight();
				}
			} else {
				getLevel().getBall().getControls().releaseAll();

			}

			// Jump is checked on its own, so it can combine with either direction.
			if (g.d.c(19)
					|| getOverlay().getPlayLayer().getScorePanel().isUpPressed()) {
				getLevel().getBall().getControls().pressJump();
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * @param debugDraw
	 *            the debugDraw to set
	 */
	public void setDebugDraw(boolean debugDraw) {
		this.debugDraw = debugDraw;
	}

	@Override
	public boolean scrolled(int keycode) {
		return false;
	}

	@Override
	public void hide() {
		releaseResources();
	}

	public void stepWorld(float timeStep) {
		// The paused flag stops both the physics and the overlay updates; the fx panel and ball
		// rotation pauses stop only the physics.
		if (!isPaused()) {
			switch (getState()) {
			case PLAY:
				if (!getOverlay().getPlayLayer().getFxPanel()
						.isPaused()
						&& !getLevel().getBall().getRotation().isPaused()) {
					// Order matters: physics advances first, then the controller updates, then the
					// camera follows the moved ball.
					getWorld().getWorld().a(timeStep, 6, 2);
					getLevel().update(timeStep);
					syncCamera();
				}
				break;
			default:

				break;
			}

			getOverlay().update(timeStep);
		}
	}

	/**
	 * @return the game
	 */
	public BounceGame getGame() {
		return game;
	}

	public GamePhase getState() {
		return state;
	}

	/**
	 * @return the paused
	 */
	public boolean isPaused() {
		return paused;
	}

	/**
	 * @return the loaded
	 */
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * @return the debugDraw
	 */
	public boolean isDebugDraw() {
		return debugDraw;
	}

	/**
	 * @return the camera
	 */
	public d getCamera() {
		return camera;
	}

	/**
	 * @return the world
	 */
	public GameLevel getWorld() {
		return world;
	}

	/**
	 * @return the level
	 */
	public WorldController getLevel() {
		return level;
	}

	/**
	 * @return the overlay
	 */
	public GameScreen getOverlay() {
		return overlay;
	}

	/**
	 * @return the accumulator
	 */
	public float getAccumulator() {
		return accumulator;
	}

	/**
	 * Both the world and the controller's entities are disposed before loading, so nothing from
	 * the old level carries over; the level loaded is the current path in the scores.
	 */
	public void reloadWorld() {
		getWorld().dispose();
		getLevel().disposeAll();
		getWorld().loadLevel(
				getGame().getProgress().getScores().getCurrentPath(),
				new Vector2(0, -10f), false,
				level, getGame().getBatch());
		// The camera snaps to the ball here, where syncCamera eases toward it. setEdges then
		// clamps the camera to the world's size.
		PointUtil.set(getCamera().b().a, getLevel().getBall()
				.getPhysicsBody().getBody().d());
		ActorBounds.setEdges(getCamera(), 0, 0, getWorld().getWorldWidth(),
				getWorld().getWorldHeight());
		getCamera().b().a();
		getOverlay().getPlayLayer().initInfo(
				getGame().getProgress().getScores().currentCol(),
				getLevel().getBall().getSession().getScore(),
				getLevel().getBall().getSession().getRingsPlaced(),
				getLevel().getBall().getPlayerState()
						.getLives());
	}

	public void syncCamera() {
		// This runs once per fixed step from stepWorld, so the 0.1 factor applies 60 times per
		// simulated second whatever the frame rate.
		PointUtil.lerpTo(getCamera().b().a,
				getLevel().getBall().getPhysicsBody().getBody().d(), 0.1f);
		ActorBounds.setEdges(getCamera(), 0, 0, getWorld().getWorldWidth(),
				getWorld().getWorldHeight());
		getCamera().b().a();
	}

	public void drawWorld() {
		switch (getState()) {
		case PLAY:
			// With loaded off, neither getWorld().render nor the overlay's updateActive runs, but
			// debug drawing still runs in PLAY.
			if (isLoaded()) {
				getWorld().render(getCamera());

				BatchHelper.applyBlend(getGame().getBatch(), getCamera());
				getLevel().render(getGame().getBatch());
				getGame().getBatch().b();
			}
			if (isDebugDraw()) {
				getWorld().renderDebug(getCamera());
			}
			break;
		default:

			break;
		}

		if (isLoaded()) {
			getOverlay().updateActive();
		}
	}

	public void releaseResources() {
		// Called from hide. show recreates the level, world and overlay, so show must run again
		// before this screen renders.
		getLevel().disposeAll();
		getWorld().dispose();
		getOverlay().dispose();
		GlUtils.a.a("PlayScreen", "Disposed");
	}
}
