package com.beltebex.bounce.screen;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.i;
import com.badlogic.gdx.k;
import com.badlogic.gdx.l;
import com.badlogic.gdx.scenes.scene2d.drawing.e;
import com.badlogic.gdx.utils.viewport.d;
import com.badlogic.gdx.utils.f;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.episode.EpisodeStage;
import com.beltebex.bounce.ui.screen.game.SharedStage;
import com.beltebex.bounce.intro.IntroStage;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import com.beltebex.bounce.levelselect.LevelSelectScreen;

import org.a.a.util.geom.c;

/**
 * Holds five stage layers and chooses which of them to advance from the play screen's current
 * state.
 */
public class GameScreen extends k implements f{

	private SharedStage intro;
	private PlayScreen bounceGame;
	private d camera;
	private IntroStage episodeLayer;
	private EpisodeStage hudLayer;
	private LevelSelectScreen menuLayer;
	private LevelResultStage playLayer;
	private float zoom;

	/**
	 * The virtual height drives all scaling. The width is recomputed from the aspect ratio in the
	 * constructor and in resize.
	 */
	private final int virtualWidth = 480;
	private final int virtualHeight = 320;
	
	public GameScreen(PlayScreen game) {
		super();
		setBounceGame(game);
		// Height is fixed at scale(320) and width follows the ratio b()/c(). For b() = 1920 and
		// c() = 1080 the width is 320 × 1.78 ≈ 569 before scaling.
		setCamera(new org.a.a.g.a.a(
				scale((float) org.a.a.b_2.b.b() / org.a.a.b_2.b.c() * virtualHeight),
				scale(virtualHeight)));
		// Initial zoom only; resize replaces it.
		setZoom(org.a.a.b_2.b.c() * 1.5f);
		setIntro(new SharedStage(this));
		setEpisodeLayer(new IntroStage(this));
		setHudLayer(new EpisodeStage(this));
		setMenuLayer(new LevelSelectScreen(this));
		setPlayLayer(new LevelResultStage(this));
		addLayers();
		centerCamera();
		registerListeners();
		// Runs last, after every layer is built, added and wired to the click listener.
		startGameIfReady();
	}

	private void addLayers() {
		a((l) getIntro());
		a((l) getEpisodeLayer());
		a((l) getHudLayer());
		a((l) getMenuLayer());
		a((l) getPlayLayer());
	}

	private void centerCamera() {
		c.e(getCamera());
	}

	private void registerListeners() {
		// One listener is shared by every button below. The click sound plays only while the
		// enabled check passes.
		e listener = new e() {
			@Override
			public void b(com.badlogic.gdx.scenes.scene2d.f event, float x, float y) {
				if (getBounceGame().getGame().getCamera().getCamera().isEnabled())
					getBounceGame().getGame().isLoaded().clickSound.a();
			}
		};
		// episode layer
		getEpisodeLayer().getStartButton().a(listener);
		getEpisodeLayer().getSettingsButton().a(listener);
		getEpisodeLayer().getExitButton().a(listener);
		// hud layer
		getHudLayer().getBackButton().a(listener);
		getHudLayer().getPreviousButton().a(listener);
		getHudLayer().getNextButton().a(listener);
		getHudLayer().getPlayButton().a(listener);
		getHudLayer().getInfoButton().a(listener);
		// level select layer
		getMenuLayer().getBackButton().a(listener);
		getMenuLayer().getLevelGrid().getDropFlags().a(listener);
		getMenuLayer().getLevelGrid().getHoldFlags().a(listener);
		getMenuLayer().getLevelGrid().getLockFlags().a(listener);
		// level result layer
		getPlayLayer().getPausePanel().getMenuButton().a(listener);
		getPlayLayer().getResultPanel().getResumeButton().a(listener);
		getPlayLayer().getResultPanel().getMenuButton().a(listener);
		getPlayLayer().getResultPanel().getRetryButton().a(listener);
		getPlayLayer().getResultPanel().getCloseButton().a(listener);
		getPlayLayer().getFailPanel().getCloseButton().a(listener);
		getPlayLayer().getFailPanel().getRetryButton().a(listener);
		getPlayLayer().getQuitPanel().getCloseButton().a(listener);
		getPlayLayer().getQuitPanel().getRetryButton().a(listener);
		getPlayLayer().getCompletePanel().getResumeButton().a(listener);
		getPlayLayer().getCompletePanel().getNextButton().a(listener);
		getPlayLayer().getCompletePanel().getLevelsButton().a(listener);
		getPlayLayer().getHelpPanel().getCloseButton().a(listener);
	}

	private void startGameIfReady() {
		if (getBounceGame().getGame().getStartup().isReady())
			getBounceGame().getGame().getFlow().start();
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

	public float scale(float dt) {
		return getBounceGame().getGame().isLoaded().scale(dt);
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

	public void setIntro(SharedStage sharedStage) {
		this.intro = sharedStage;
	}

	public SharedStage getIntro() {
		return intro;
	}

	public void setEpisodeLayer(IntroStage introStage) {
		this.episodeLayer = introStage;
	}

	public IntroStage getEpisodeLayer() {
		return episodeLayer;
	}

	public void setHudLayer(EpisodeStage episodeStage) {
		this.hudLayer = episodeStage;
	}

	public EpisodeStage getHudLayer() {
		return hudLayer;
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
		getIntro().a(active);
		getEpisodeLayer().a(active);
		getHudLayer().a(active);
		getMenuLayer().a(active);
		getPlayLayer().a(active);
	}

	public void resize(int width, int height) {
		// Same aspect rule as the constructor: height stays scale(320), and width follows the new
		// width/height ratio.
		getCamera().a(scale(virtualHeight) * ((float) width / height),
				scale(virtualHeight));
		getCamera().a(width, height, true);
		float overflow = -org.a.a.e.c.a.a(0.0F,
				org.a.a.e.a.a.c(getCamera().c(), scale(40.0F)),
				getCamera().c());
		// When overflow is nonzero, zoom becomes c() + 2·overflow − scale(40). With overflow 10
		// and scale(40) = 40 that is c() − 20.
		float margin = scale(40.0F) - overflow;
		if (overflow == 0.0F) {
			setZoom(getCamera().c());
		} else {
			setZoom(getCamera().c() + (overflow - margin));
		}
		// Every layer is refreshed after the camera size and zoom change.
		getIntro().x();
		getEpisodeLayer().x();
		getHudLayer().x();
		getMenuLayer().x();
		getPlayLayer().x();
	}

	public void updateActive() {
		switch (getBounceGame().getState()) {
		case INTRO:
			getHudLayer().a();
			getEpisodeLayer().a();
			break;
		case EPISODE:
			getHudLayer().a();
			getMenuLayer().a();
			getEpisodeLayer().a();
			break;
		case LEVEL:
			getHudLayer().a();
			getMenuLayer().a();
			break;
		case PLAY:
			getPlayLayer().a();
			return;
		default:
			return;
		}
		// Reached by INTRO, EPISODE and LEVEL; PLAY and any other state skip the intro layer.
		getIntro().a();
	}

	public void update(float delta) {
		// keys 43 and 44 shift the camera horizontally
		if (g.d.c(43)) {
			i camera = (i) getCamera().b();
			// Moves 3 units on each frame the key check passes, not scaled by delta, so the speed
			// depends on frame rate.
			camera.a.a -= 3.0f;
			camera.a();
		}
		if (g.d.c(44)) {
			i camera = (i) getCamera().b();
			camera.a.a += 3.0f;
			camera.a();
		}
		switch (getBounceGame().getState()) {
		case INTRO:
			getIntro().a(delta);
			getEpisodeLayer().a(delta);
			getHudLayer().a(delta);
			return;
		case EPISODE:
			getIntro().a(delta);
			getEpisodeLayer().a(delta);
			break;
		case LEVEL:
			getIntro().a(delta);
			break;
		case PLAY:
			getPlayLayer().a(delta);
			return;
		default:
			return;
		}
		// Reached only from EPISODE and LEVEL; INTRO and PLAY return earlier.
		getHudLayer().a(delta);
		getMenuLayer().a(delta);
	}

	@Override
	public void dispose() {
		getIntro().dispose();
		getEpisodeLayer().dispose();
		getHudLayer().dispose();
		getMenuLayer().dispose();
		getPlayLayer().dispose();
	}

	public void disposeLayers() {
		getIntro().d();
		getEpisodeLayer().d();
		getHudLayer().d();
		getMenuLayer().d();
		getPlayLayer().d();
	}

	public void resetLayers() {
		getIntro().d();
		getEpisodeLayer().d();
		getHudLayer().d();
		getMenuLayer().d();
		getPlayLayer().d();
	}

}
