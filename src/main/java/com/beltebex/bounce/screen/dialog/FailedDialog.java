/*
 * Builds the level-failed dialog: a panel with a title, a menu button, a retry button and a
 * PulseImage overlay built on the retry button. The constructor adds the actors, lays them out,
 * disables the overlay and attaches click listeners that call showTier on the owning
 * LevelResultStage. The stage then drives the dialog through its public methods, which call the
 * overlay's addTween or restart, enable or disable the buttons, hide the dialog and redo its size
 * and centring.
 */
package com.beltebex.bounce.screen.dialog;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.app.game.ui.scene.widget.button.drag.SnapDragWidget;
import org.ui.effect.pulse.PulseImage;

public class FailedDialog extends Group {

    /**
     * Owning stage; it supplies the skin, the screen scaling and the viewport used for centring,
     * and it receives the button clicks.
     */
    private LevelResultStage game;

    private DisposableTable panel;
    private DisposableTable title;
    private PulseImage overlay;

    private SkinButton menuButton;
    private SkinButton retryButton;

    public FailedDialog(LevelResultStage game) {
        setGame(game);

        setPanel(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("dialog1")));
        setTitle(new DisposableTable(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_failed_title")));
        setMenuButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogFailedMenu", -8.0f, -8.0f, 0.05f, f.a));
        setRetryButton(new SnapDragWidget(getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonDialogFailedRetry", -8.0f, -8.0f, 0.05f, f.a));

        // The overlay takes the retry button and the "white" region, with two ColorUtil values
        // that differ only in their last component, 50 against 0.
        setOverlay(new PulseImage(
                getRetryButton(),
                getGame().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("white"),
                0.5f, 0.5f,
                new ColorUtil(0, 0, 0, 50), new ColorUtil(0, 0, 0, 0)
        ));

        addActors();

        // Layout runs before the listeners are bound; only the overlay is disabled here, and the
        // buttons are left for showButtons and hideButtons to switch later.
        layoutDialog();
        hideOverlay();
        bindButtons();
    }

    private void addActors() {
        c(getPanel());
        c(getTitle());
        c(getMenuButton());
        c(getRetryButton());

        c(getOverlay());
    }

    private void layoutDialog() {
        positionDialog();
        sizeDialog();
    }

    private void positionDialog() {
        getPanel().c(getGame().getGameScreen().scale(320.0f), getGame().getGameScreen().scale(280.0f));
        // The title is centred across the panel's o(), with its second coordinate set to the
        // panel's p() less the title's p() less a scaled 20.
        ActorUtils.centerHorizontally(getTitle(), 0.0f, getPanel().p() - getTitle().p() - getGame().getGameScreen().scale(20.0f), getPanel().o());
        getMenuButton().a(getGame().getGameScreen().scale(55.0f), getGame().getGameScreen().scale(20.0f));
        // Mirrors the menu button: the panel's o() less the button's own o() less a scaled 55, so
        // the two buttons sit the same scaled distance from opposite sides. Example: a panel o()
        // of 600, a button o() of 150 and scale(55) returning 55 give 600 - 150 - 55 = 395.
        getRetryButton().a(getPanel().o() - getRetryButton().o() - getGame().getGameScreen().scale(55.0f), getGame().getGameScreen().scale(20.0f));
    }

    // matches the panel's size and centres the dialog on the display
    private void sizeDialog() {
        c(getPanel().o(), getPanel().p());
        // Centring uses the viewport's c() and d() with a zero origin, so it depends on the values
        // set just above.
        ActorUtils.centerIn(this, 0.0f, 0.0f, getGame().getViewport().c(), getGame().getViewport().d());
    }

    private void hideOverlay() {
        ActorUtils.disable(new Actor[]{getOverlay()});
    }

    private void bindButtons() {
        getMenuButton().a(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Both buttons report to the stage through showTier with the same second argument,
                // 6; only the first argument, 2 for menu and 3 for retry, tells them apart.
                getGame().showTier(2, 6);
            }
        });

        getRetryButton().a(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showTier(3, 6);
            }
        });
    }

    public LevelResultStage getGame() {
        return game;
    }

    public DisposableTable getPanel() {
        return panel;
    }

    public DisposableTable getTitle() {
        return title;
    }

    public SkinButton getMenuButton() {
        return menuButton;
    }

    public SkinButton getRetryButton() {
        return retryButton;
    }

    public PulseImage getOverlay() {
        return overlay;
    }

    /**
     * The two overlay methods act only on the PulseImage and leave the buttons alone; showButtons
     * and hideButtons handle those.
     */
    public void fadeInOverlay() {
        getOverlay().addTween();
    }

    public void fadeOutOverlay() {
        getOverlay().restart();
    }

    public void showButtons() {
        ActorUtils.enable(getMenuButton(), getRetryButton());
    }

    public void hideButtons() {
        ActorUtils.disable(getMenuButton(), getRetryButton());
    }


    public void hideDialog() {
        ActorUtils.hide(new Actor[]{this});
    }

    public void setInteractive(boolean interactive) {
        // Visible, and so touchable, from its opening until it has faded out again.
        a(interactive);
    }

    /**
     * Redoes only the outer size and centring against the current viewport; the child offsets set
     * by positionDialog stay as they were.
     */
    public void relayout() {
        sizeDialog();
    }

    public void setGame(LevelResultStage game) {
        this.game = game;
    }

    public void setMenuButton(SkinButton menuButton) {
        this.menuButton = menuButton;
    }

    public void setPanel(DisposableTable panel) {
        this.panel = panel;
    }

    public void setOverlay(PulseImage overlay) {
        this.overlay = overlay;
    }

    public void setRetryButton(SkinButton retryButton) {
        this.retryButton = retryButton;
    }

    public void setTitle(DisposableTable title) {
        this.title = title;
    }

}
