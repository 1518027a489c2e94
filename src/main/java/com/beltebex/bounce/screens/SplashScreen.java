/*
 * Shows a splash while game assets load, then switches to PlayScreen. show loads fonts and builds
 * a top logo, a bottom label and a glyph title, plus an intro and an outro ActionSequence for each
 * actor. layoutSplash then positions the actors, hides them and starts the intros. Each render
 * first advances the sequences in updateAnimations, then clears the screen and draws all three
 * actors. Once every intro is done, the title cycles colors and the level manager is polled; the
 * outros start after loadRegions, and the game moves on when all three finish.
 */
package com.beltebex.bounce.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.viewport.d;
import com.beltebex.bounce.BounceGame;
import org.obverel.core.GlUtils;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.widget.AlphaTween;
import org.a.a.scene.widget.Delay;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.util.geom.ActorBounds;
import org.a.a.util.geom.Size;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.sequence.Step;
import org.app.game.ui.scene.widget.text.glyph.label.AnimatedGlyphLabel;
import org.albedor.extra.storage.config.screen.ScreenConfig;

public class SplashScreen implements Screen {
	private BounceGame game;
	private d camera;
	private DisposableTable logoTop;
	private DisposableTable logoBottom;
	private AnimatedGlyphLabel title;
	private ActionSequence logoTopIntro;
	private ActionSequence logoBottomIntro;
	private ActionSequence titleIntro;
	private ActionSequence logoTopOutro;
	private ActionSequence logoBottomOutro;
	private ActionSequence titleOutro;

	/**
	 * This is the same clear color as PlayScreen's, so the switch shows no change of background.
	 */
	private final ColorUtil backgroundColor = new ColorUtil(80, 217, 254, 255);

	public SplashScreen(BounceGame game) {
		setGame(game);
	}

	@Override
	public void show() {
		getGame().getLevelManager().loadFonts();

		setCamera(new Size(ScreenConfig.WIDTH, ScreenConfig.HEIGHT));

		ActorBounds.centerOrigin(getCamera());

		setLogoTop(new DisposableTable(
				getGame().getLevelManager().splashLogo));

		setLogoBottom(new DisposableTable(
				getGame().getLevelManager().splashLabel));

		// The glyph array and the color array both have six entries.
		setTitle(new AnimatedGlyphLabel("LUMARO",
				new char[] { 'L', 'U', 'M', 'A', 'R', 'O' },
				getGame().getLevelManager().splashLetters, 1f,
				new ColorUtil[] { new ColorUtil(232, 104, 162, 255),
						new ColorUtil(242, 140, 51, 255),
						new ColorUtil(245, 214, 61, 255),
						new ColorUtil(121, 194, 103, 255),
						new ColorUtil(120, 197, 214, 255),
						new ColorUtil(69, 155, 168, 255) }, 0.25f, false,
				false, true));

		// Each intro's first action is Delay(0.25f), ahead of its AlphaTween; the outros below use
		// Delay(1f) instead.
		setLogoTopIntro(new ActionSequence(getLogoTop(), new Action[][] {
				{ new Delay(0.25f) },
				{ new AlphaTween(1f,
						0.5f) } }, new Step[] {}));

		setLogoBottomIntro(new ActionSequence(getLogoBottom(), new Action[][] {
				{ new Delay(0.25f) },
				{ new AlphaTween(1f,
						0.5f) } }, new Step[] {}));

		setTitleIntro(new ActionSequence(getTitle(), new Action[][] {
				{ new Delay(0.25f) },
				{ new AlphaTween(1f, 0.5f) } },
				new Step[] {}));

		setLogoTopOutro(new ActionSequence(getLogoTop(), new Action[][] {
				{ new Delay(1f) },
				{ new AlphaTween(0f,
						0.5f) } }, new Step[] {}));

		setLogoBottomOutro(new ActionSequence(getLogoBottom(), new Action[][] {
				{ new Delay(1f) },
				{ new AlphaTween(0f,
						0.5f) } }, new Step[] {}));

		setTitleOutro(new ActionSequence(getTitle(), new Action[][] {
				{ new Delay(1f) },
				{ new AlphaTween(0f, 0.5f) } },
				new Step[] {}));

		// This must run last, because it starts the intro sequences built above and reads the
		// camera set earlier.
		layoutSplash();
	}

	private void updateAnimations(float delta) {
		// -- Intro
		getLogoTopIntro().act(delta);
		// The intros act every frame, even after they finish; the later stages wait until isDone
		// is true for all three.
		getLogoBottomIntro().act(delta);
		getTitleIntro().act(delta);

		// -- Color
		if (getLogoTopIntro().isDone() && getLogoBottomIntro().isDone()
				&& getTitleIntro().isDone()) {
			getTitle().animateColors(delta);
			// The level manager's update() is first called only after all three intros are done.
			if (getGame().getLevelManager().update()) {
				// When isEnabled() is false, loadRegions runs and the outros start, and this
				// repeats every frame while it stays false. The outros advance only on frames
				// where isEnabled() is true, so reaching PlayScreen needs it to turn true after
				// loadRegions.
				if (!getGame().getLevelManager().isEnabled()) {
					getGame().getLevelManager().loadRegions();
					getLogoTopOutro().start();
					getLogoBottomOutro().start();
					getTitleOutro().start();
				} else {
					// -- Outro
					getLogoTopOutro().act(delta);
					getLogoBottomOutro().act(delta);
					getTitleOutro().act(delta);
					if (getLogoTopOutro().isDone()
							&& getLogoBottomOutro().isDone()
							&& getTitleOutro().isDone()) {
						// The batch color is set to Color.WHITE before PlayScreen takes over the
						// shared batch.
						getGame().getBatch().a(Color.WHITE);
						getGame().setScreen(new PlayScreen(getGame()));
					}
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		// Animations advance before drawing, so each frame draws that frame's alpha and colors.
		updateAnimations(delta);

		GlUtils.clearScreen(backgroundColor);
		// The shared game batch is set up with this camera here and closed by b() after the three
		// actors.
		getGame().getBatch().applyBlendTo(getCamera());

		// -- Draw the actors
		getLogoTop().a(getGame().getBatch(), 1f);
		getLogoBottom().a(getGame().getBatch(), 1f);
		getTitle().a(getGame().getBatch(), 1f);

		getGame().getBatch().b();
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
	 * @param logoTopIntro
	 *            the logoTopIntro to set
	 */
	public void setLogoTopIntro(ActionSequence logoTopIntro) {
		this.logoTopIntro = logoTopIntro;
	}

	/**
	 * @param logoTop
	 *            the logoTop to set
	 */
	public void setLogoTop(DisposableTable logoTop) {
		this.logoTop = logoTop;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(AnimatedGlyphLabel title) {
		this.title = title;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
		// Only the camera is resized; actor positions from layoutSplash are not recomputed.
		getCamera().a(width, height);
	}

	/**
	 * @param logoBottomIntro
	 *            the logoBottomIntro to set
	 */
	public void setLogoBottomIntro(ActionSequence logoBottomIntro) {
		this.logoBottomIntro = logoBottomIntro;
	}

	/**
	 * @param logoBottom
	 *            the logoBottom to set
	 */
	public void setLogoBottom(DisposableTable logoBottom) {
		this.logoBottom = logoBottom;
	}

	@Override
	public void resume() {
	}

	/**
	 * @param titleIntro
	 *            the titleIntro to set
	 */
	public void setTitleIntro(ActionSequence titleIntro) {
		this.titleIntro = titleIntro;
	}

	@Override
	public void hide() {
		disposeSplash();
	}

	/**
	 * @param logoTopOutro
	 *            the logoTopOutro to set
	 */
	public void setLogoTopOutro(ActionSequence logoTopOutro) {
		this.logoTopOutro = logoTopOutro;
	}

	/**
	 * @param logoBottomOutro
	 *            the logoBottomOutro to set
	 */
	public void setLogoBottomOutro(ActionSequence logoBottomOutro) {
		this.logoBottomOutro = logoBottomOutro;
	}

	/**
	 * @return the game
	 */
	public BounceGame getGame() {
		return game;
	}

	/**
	 * @param titleOutro
	 *            the titleOutro to set
	 */
	public void setTitleOutro(ActionSequence titleOutro) {
		this.titleOutro = titleOutro;
	}

	/**
	 * @return the camera
	 */
	public d getCamera() {
		return camera;
	}

	/**
	 * @return the logoTop
	 */
	public DisposableTable getLogoTop() {
		return logoTop;
	}

	/**
	 * @return the logoBottom
	 */
	public DisposableTable getLogoBottom() {
		return logoBottom;
	}

	/**
	 * @return the title
	 */
	public AnimatedGlyphLabel getTitle() {
		return title;
	}

	/**
	 * @return the logoTopIntro
	 */
	public ActionSequence getLogoTopIntro() {
		return logoTopIntro;
	}

	/**
	 * @return the logoBottomIntro
	 */
	public ActionSequence getLogoBottomIntro() {
		return logoBottomIntro;
	}

	/**
	 * @return the titleIntro
	 */
	public ActionSequence getTitleIntro() {
		return titleIntro;
	}

	/**
	 * @return the logoTopOutro
	 */
	public ActionSequence getLogoTopOutro() {
		return logoTopOutro;
	}

	/**
	 * @return the logoBottomOutro
	 */
	public ActionSequence getLogoBottomOutro() {
		return logoBottomOutro;
	}

	/**
	 * @return the titleOutro
	 */
	public ActionSequence getTitleOutro() {
		return titleOutro;
	}

	public void layoutSplash() {
		// logoTop is centered on the camera's c() and d() values; the label and the title are
		// centered horizontally on c() at offsets 47 and 14.
		ActorUtils.centerIn(getLogoTop(), getCamera().c(),
				getCamera().d());
		ActorUtils.centerHorizontally(getLogoBottom(), 0, 47f, getCamera()
				.c());
		ActorUtils.centerHorizontally(getTitle(), 0, 14f, getCamera().c());

		// Alpha is zeroed on all three actors before any intro starts.
		ColorUtil.setAlpha(getLogoTop().A(), 0);
		ColorUtil.setAlpha(getLogoBottom().A(), 0);
		ColorUtil.setAlpha(getTitle().A(), 0);

		getLogoTopIntro().start();
		getLogoBottomIntro().start();
		getTitleIntro().start();
	}

	public void disposeSplash() {
		// Called from hide, so the splash resources are released whenever the game hides this
		// screen.
		getGame().getLevelManager().unloadSplash();
		GlUtils.a.a("SplashScreen", "Disposed");
	}
}
