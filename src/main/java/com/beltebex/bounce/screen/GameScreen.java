/*
 * Builds the camera and five stage layers, feeds input to them through the multiplexer it extends,
 * and forwards resize, activation, per-frame update and disposal to them. The constructor fixes
 * the order: camera and zoom, then the layers, then input registration, centering, button
 * listeners and platform start. Which layers are activated and updated depends on the PlayScreen's
 * state, read on each call. resize recomputes camera size and zoom before every layer's onUpdate.
 */
package com.beltebex.bounce.screen;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.d;
import com.badlogic.gdx.utils.Disposable;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.episode.EpisodeStage;
import com.beltebex.bounce.screen.game.GroundLayer;
import com.beltebex.bounce.intro.IntroStage;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import com.beltebex.bounce.levelselect.LevelSelectScreen;

import org.a.a.util.geom.ActorBounds;
import org.a.a.util.geom.Size;

public class GameScreen extends InputMultiplexer implements Disposable{

	private GroundLayer groundLayer;
	private PlayScreen bounceGame;
	private d camera;
	private IntroStage introLayer;
	private EpisodeStage episodeLayer;
	private LevelSelectScreen menuLayer;
	private LevelResultStage playLayer;
	private float zoom;

	private final int virtualWidth = 480;
	private final int virtualHeight = 320;
	
	public GameScreen(PlayScreen game) {
		super();
		setBounceGame(game);
		// Width is scale(ratio of g.b.b() to g.b.c() times virtualHeight) and height is
		// scale(virtualHeight); a ratio of 1.5 gives scale(480) by scale(320).
		setCamera(new Size(
				scale((float) g.b.b() / g.b.c() * virtualHeight),
				scale(virtualHeight)));
		// Starting zoom of g.b.c() times 1.5, kept until resize replaces it.
		setZoom(g.b.c() * 1.5f);
		// Camera and zoom are already set when each layer is created with this screen; listeners
		// are attached only after all five layers exist.
		setGroundLayer(new GroundLayer(this));
		setIntroLayer(new IntroStage(this));
		setEpisodeLayer(new EpisodeStage(this));
		setMenuLayer(new LevelSelectScreen(this));
		setPlayLayer(new LevelResultStage(this));
		addLayers();
		centerCamera();
		registerListeners();
		startGameIfReady();
	}

	private void addLayers() {
		// InputMultiplexer offers each event to processors in the order added and stops at the
		// first that handles it, so the ground layer gets first chance and the play layer last.
		addProcessor(getGroundLayer());
		addProcessor(getIntroLayer());
		addProcessor(getEpisodeLayer());
		addProcessor(getMenuLayer());
		addProcessor(getPlayLayer());
	}

	private void centerCamera() {
		ActorBounds.centerOrigin(getCamera());
	}

	private void registerListeners() {
		// One listener is shared by every button below; when its b fires it plays the button sound
		// only if the saved progress has sound enabled.
		ClickListener listener = new ClickListener() {
			@Override
			public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				if (getBounceGame().getGame().getProgress().getSound().isSoundEnabled())
					getBounceGame().getGame().getLevelManager().buttonSound.play();
			}
		};
		// intro layer
		getIntroLayer().getWhiteBar().a(listener);
		getIntroLayer().getLeaderboardButton().a(listener);
		getIntroLayer().getRateButton().a(listener);
		// episode layer
		getEpisodeLayer().getBeginButton().a(listener);
		getEpisodeLayer().getStageButton3().a(listener);
		getEpisodeLayer().getStageButton4().a(listener);
		getEpisodeLayer().getStageButton2().a(listener);
		getEpisodeLayer().getStageButton1().a(listener);
		// level select layer
		getMenuLayer().getBackButton().a(listener);
		getMenuLayer().getDifficultyPanel().getEasyButton().a(listener);
		getMenuLayer().getDifficultyPanel().getMediumButton().a(listener);
		getMenuLayer().getDifficultyPanel().getHardButton().a(listener);
		// level result layer
		getPlayLayer().getHudPanel().getPlayPauseButton().a(listener);
		getPlayLayer().getFxPanel().getResumeButton().a(listener);
		getPlayLayer().getFxPanel().getMenuButton().a(listener);
		getPlayLayer().getFxPanel().getRestartButton().a(listener);
		getPlayLayer().getFxPanel().getSoundButton().a(listener);
		getPlayLayer().getBonusPanel().getMenuButton().a(listener);
		getPlayLayer().getBonusPanel().getRetryButton().a(listener);
		getPlayLayer().getTimerPanel().getCancelButton().a(listener);
		getPlayLayer().getTimerPanel().getYesButton().a(listener);
		getPlayLayer().getStarPanel().getRetryButton().a(listener);
		getPlayLayer().getStarPanel().getNextButton().a(listener);
		getPlayLayer().getStarPanel().getMenuButton().a(listener);
		getPlayLayer().getButtonPanel().getOkButton().a(listener);
	}

	private void startGameIfReady() {
		// The platform may be null, in which case start is skipped.
		if (getBounceGame().getGame().getPlatform() != null)
			getBounceGame().getGame().getPlatform().start();
	}

	public PlayScreen getBounceGame() {
		return bounceGame;
	}

	public void setBounceGame(PlayScreen game) {
		this.bounceGame = game;
	}

	public void setCamera(d camera) {
		this.camera = camera;
	}

	/**
	 * Delegates to the level manager; used here on sizes such as virtualHeight and 40, despite the
	 * parameter name.
	 */
	public float scale(float dt) {
		return getBounceGame().getGame().getLevelManager().scale(dt);
	}

	public d getCamera() {
		return camera;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public float getZoom() {
		return zoom;
	}

	public void setGroundLayer(GroundLayer groundLayer) {
		this.groundLayer = groundLayer;
	}

	public GroundLayer getGroundLayer() {
		return groundLayer;
	}

	public void setIntroLayer(IntroStage introStage) {
		this.introLayer = introStage;
	}

	public IntroStage getIntroLayer() {
		return introLayer;
	}

	public void setEpisodeLayer(EpisodeStage episodeStage) {
		this.episodeLayer = episodeStage;
	}

	public EpisodeStage getEpisodeLayer() {
		return episodeLayer;
	}

	public void setMenuLayer(LevelSelectScreen levelSelectScreen) {
		this.menuLayer = levelSelectScreen;
	}

	public LevelSelectScreen getMenuLayer() {
		return menuLayer;
	}

	public void setPlayLayer(LevelResultStage levelResultStage) {
		this.playLayer = levelResultStage;
	}

	public LevelResultStage getPlayLayer() {
		return playLayer;
	}

	public void setLayersActive(boolean active) {
		getGroundLayer().a(active);
		getIntroLayer().a(active);
		getEpisodeLayer().a(active);
		getMenuLayer().a(active);
		getPlayLayer().a(active);
	}

	public void resize(int width, int height) {
		// Height stays scale(virtualHeight) and width follows the window aspect, e.g. an 800 by
		// 400 window gives a width of twice that height.
		getCamera().a(scale(virtualHeight) * ((float) width / height),
				scale(virtualHeight));
		getCamera().a(width, height, true);
		float overflow = -org.albedor.core.math.layout.AlignmentUtil.midpoint(0.0F,
				org.albedor.core.math.number.IntMath.ceilToMultiple(getCamera().c(), scale(40.0F)),
				getCamera().c());
		// With overflow 10 and scale(40.0F) equal to 40, margin is 30 and zoom becomes c() + (10 -
		// 30), i.e. c() minus 20; with overflow 0, zoom is just c().
		float margin = scale(40.0F) - overflow;
		if (overflow == 0.0F) {
			setZoom(getCamera().c());
		} else {
			setZoom(getCamera().c() + (overflow - margin));
		}
		// Layers update after the zoom is set, so any getZoom read there sees the new value.
		getGroundLayer().onUpdate();
		getIntroLayer().onUpdate();
		getEpisodeLayer().onUpdate();
		getMenuLayer().onUpdate();
		getPlayLayer().onUpdate();
	}

	public void updateActive() {
		// INTRO activates episode, intro and ground; EPISODE activates episode, menu, intro and
		// ground; LEVEL activates episode, menu and ground; PLAY activates only the play layer and
		// returns before ground.
		switch (getBounceGame().getState()) {
		case INTRO:
			getEpisodeLayer().a();
			getIntroLayer().a();
			break;
		case EPISODE:
			getEpisodeLayer().a();
			getMenuLayer().a();
			getIntroLayer().a();
			break;
		case LEVEL:
			getEpisodeLayer().a();
			getMenuLayer().a();
			break;
		case PLAY:
			getPlayLayer().a();
			return;
		default:
			return;
		}
		getGroundLayer().a();
	}

	public void update(float delta) {
		// keys 43 and 44 shift the camera horizontally
		if (g.d.c(43)) {
			// Moves by a fixed 3 per frame while held, not scaled by delta, then calls camera.a()
			// after the change.
			OrthographicCamera camera = (OrthographicCamera) getCamera().b();
			camera.a.a -= 3.0f;
			camera.a();
		}
		if (g.d.c(44)) {
			OrthographicCamera camera = (OrthographicCamera) getCamera().b();
			camera.a.a += 3.0f;
			camera.a();
		}
		// Trace: INTRO updates ground, intro and episode; EPISODE updates ground and intro, then
		// episode and menu after the switch; LEVEL updates ground, then episode and menu; PLAY
		// updates only the play layer.
		switch (getBounceGame().getState()) {
		case INTRO:
			getGroundLayer().a(delta);
			getIntroLayer().a(delta);
			getEpisodeLayer().a(delta);
			return;
		case EPISODE:
			getGroundLayer().a(delta);
			getIntroLayer().a(delta);
			break;
		case LEVEL:
			getGroundLayer().a(delta);
			break;
		case PLAY:
			getPlayLayer().a(delta);
			return;
		default:
			return;
		}
		getEpisodeLayer().a(delta);
		getMenuLayer().a(delta);
	}

	@Override
	public void dispose() {
		// Disposes all five layers in the order they were added.
		getGroundLayer().dispose();
		getIntroLayer().dispose();
		getEpisodeLayer().dispose();
		getMenuLayer().dispose();
		getPlayLayer().dispose();
	}

	public void disposeLayers() {
		// disposeLayers and resetLayers run the same d() on all five layers in the same order.
		getGroundLayer().d();
		getIntroLayer().d();
		getEpisodeLayer().d();
		getMenuLayer().d();
		getPlayLayer().d();
	}

	public void resetLayers() {
		getGroundLayer().d();
		getIntroLayer().d();
		getEpisodeLayer().d();
		getMenuLayer().d();
		getPlayLayer().d();
	}

}
