/*
 * Builds the end-of-game dialog as a group holding a background, a header image, an OK button, a
 * dimmer bound to that button and a fixed "GAME FINISHED" label. The skin and text font all come
 * from the level manager, reached through the LevelResultStage. The constructor creates the
 * actors, adds them, lays them out against the background and the viewport, disables the dimmer
 * and wires the OK click to showTier(2, 8) on the stage. The stage then drives the dialog through
 * the public commands: showing and hiding the dimmer and OK button, toggling interactivity,
 * re-centering after a resize and detaching it.
 */
package com.beltebex.bounce.ui.finished;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;

import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.a.a.scene.util.ActorUtils;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.app.game.ui.scene.widget.text.font.FontLabel;
import org.ui.effect.pulse.PulseImage;

public class FinishedDialog extends Group {

	// instances

	private LevelResultStage game;
	private DisposableTable background;
	private DisposableTable header;
	private SkinButton okButton;
	private PulseImage dimmer;
	private	FontLabel titleLabel;

	// construction

	public FinishedDialog(LevelResultStage game) {
		// This must come first, because every later line reaches the skin, font and screen scale
		// through getGame().
		setGame(game);
		setBackground(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("dialog1")));
		setHeader(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("game_dialog_finished_crown")));
		setOkButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogFinishedWhohoo", -8F, -8F, 0.05F, f.a));
		// The dimmer is built after the OK button because it takes that button as its first
		// argument, along with two black colors whose last component is 50 and 0.
		setDimmer(new PulseImage(getOkButton(), getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5F, 0.5F, new ColorUtil(0, 0, 0, 50), new ColorUtil(0, 0, 0, 0)));
		setTitleLabel(new FontLabel("GAME FINISHED", getGame().getGameScreen().getBounceGame().getGame().getLevelManager().textFont));;
		// Layout reads values from the background, header and button, so it runs only after all of
		// them are built and added.
		addActors();
		layoutActors();
		fullscreenDimmer();
		addOkListener();
	}

	// initialization

	private void addActors() {
		c(getBackground());
		c(getHeader());
		c(getOkButton());
		c(getDimmer());
		c(getTitleLabel());
	}

	private void layoutActors() {
		layoutDialog();
		sizeDialog();
	}

	private void layoutDialog() {
		// The background gets its scaled values first, because the header, button and label
		// placements below are all computed from it.
		getBackground().c(getGame().getGameScreen().scale(320F), getGame().getGameScreen().scale(280F));
		ActorUtils.centerHorizontally(getHeader(), 0F, getBackground().p() - getHeader().p() - getGame().getGameScreen().scale(20F), getBackground().o());
		ActorUtils.centerHorizontally(getOkButton(), 0F, getGame().getGameScreen().scale(20F), getBackground().o());
		// The label's span starts at the OK button's top and uses a value from the header, so it
		// depends on both having been placed by the two lines above.
		ActorUtils.centerIn(getTitleLabel(), 0F, ActorUtils.getTopY(getOkButton()), getBackground().o(), getHeader().n() - ActorUtils.getTopY(getOkButton()));
	}

	private void sizeDialog() {
		// The group takes the background's two values and is then centered in the viewport.
		// relayout reruns only this step, so the inner positions from layoutDialog are kept.
		c(getBackground().o(), getBackground().p());
		ActorUtils.centerIn(this, 0F, 0F, getGame().getViewport().c(), getGame().getViewport().d());
	}

	private void fullscreenDimmer() {
		// The dimmer lets touches through to the OK button under it.
		ActorUtils.disable(getDimmer());
	}

	// listeners

	private void addOkListener() {
		getOkButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				getGame().showTier(2, 8);
			}
		});
	}

	// queries

	public LevelResultStage getGame() {
		return game;
	}

	public DisposableTable getBackground() {
		return background;
	}

	public DisposableTable getHeader() {
		return header;
	}

	public SkinButton getOkButton() {
		return okButton;
	}

	public PulseImage getDimmer() {
		return dimmer;
	}

	public FontLabel getTitleLabel() {
		return titleLabel;
	}

	// commands

	public void hideDimmer() {
		getDimmer().restart();
	}

	public void showDimmer() {
		getDimmer().addTween();
	}

	public void showOkButton() {
		ActorUtils.show(getOkButton());
	}
	
	public void hideOkButton() {
		ActorUtils.hide(getOkButton());
	}

	/**
	 * getParent() is null for a detached scene2d actor, so this must only be called while the
	 * dialog is attached; otherwise it throws NullPointerException.
	 */
	public void removeSelf() {
		getParent().d(this);
	}

	public void setInteractive(boolean interactive) {
		// Visible, and so touchable, from its opening until it has faded out again.
		a(interactive);
	}

	public void relayout() {
		sizeDialog();
	}

	// updaters

	public void setGame(LevelResultStage game) {
		this.game = game;
	}

	public void setBackground(DisposableTable background) {
		this.background = background;
	}

	public void setHeader(DisposableTable header) {
		this.header = header;
	}

	/**
	 * Setters only swap the stored reference. An actor set after construction is not added to the
	 * group or laid out.
	 */
	public void setOkButton(SkinButton okButton) {
		this.okButton = okButton;
	}

	public void setDimmer(PulseImage dimmer) {
		this.dimmer = dimmer;
	}

	public void setTitleLabel(FontLabel titleLabel) {
		this.titleLabel = titleLabel;
	}

}
