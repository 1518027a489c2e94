/*
 * Builds the scene2d group for one episode entry: a skinned button background, a hover overlay, a
 * text label and a lock icon, all taken from the level manager's skin and text font. The
 * constructor creates every part before adding, laying out and wiring them, and applies the lock
 * state last because setLocked reads those parts. A click on the background checks the progress
 * scores for this episode, selects it and moves from the episode layer to the menu layer, then
 * plays the button sound when sound is enabled.
 */
package com.beltebex.bounce.episode;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.screen.GameScreen;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.ui.effect.hover.HoverImage;
import org.app.game.ui.scene.widget.text.font.FontLabel;

public class EpisodeButton extends Group
{
    private GameScreen game;
    /**
     * Row index handed to the progress scores, checked with isRowValid and then selected on click.
     */
    private int episode;
    private SkinButton background;
    private HoverImage overlay;
    private FontLabel title;
    private DisposableTable lockIcon;

    public EpisodeButton(GameScreen game, int episode, String title,
            boolean locked)
    {
        setGame(game);
        setEpisode(episode);
        setBackground(new SkinButton(game.getBounceGame().getGame().getLevelManager().skin,
                "buttonStageEpisodeEpisode"));
        setOverlay(new HoverImage(getBackground(),
                game.getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5f, 0.5f,
                new ColorUtil(255, 100, 100, 80), new ColorUtil(0, 0, 0, 0)));
        setTitle(new FontLabel(title, game.getBounceGame().getGame().getLevelManager().textFont));
        setLockIcon(new DisposableTable(game.getBounceGame().getGame().getLevelManager().skin
                .a("lselect_keylock")));

        addParts();
        layoutParts();
        disableParts();
        addInputListener();
        // Kept as the constructor's last step so that setLocked finds every part already created.
        updateLock(locked);
    }

    private void addParts()
    {
        c(getBackground());
        c(getOverlay());
        c(getTitle());
        c(getLockIcon());
    }

    private void layoutParts()
    {
        // The title and lock icon are centred against the background's o() and p() values, and the
        // group's own c() gets that same pair, so the group and its parts are laid out from one
        // set of numbers.
        ActorUtils.centerIn(getLockIcon(), getBackground().o(),
                getBackground().p());
        ActorUtils.centerIn(getTitle(), getBackground().o(),
                getBackground().p());
        c(getBackground().o(), getBackground().p());
    }

    private void disableParts()
    {
        // With these three set to Touchable.disabled, scene2d hit detection skips them, so a touch
        // over the overlay, title or lock icon still reaches the background, the only part
        // carrying the click listener.
        getOverlay().setTouchable(Touchable.disabled);
        getTitle().setTouchable(Touchable.disabled);
        getLockIcon().setTouchable(Touchable.disabled);
    }

    private void addInputListener()
    {
        getBackground().a(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // When the background's O() returns true the click does nothing at all, not even
                // the sound.
                if (getBackground().O() == false)
                {
                    // An invalid row skips the selection and layer changes, but the sound below
                    // still plays.
                    if (getGame().getBounceGame().getGame().getProgress().getScores()
                            .isRowValid(getEpisode()))
                    {
                        // The episode is selected before the ground and episode layers exit with reason
                        // 2 and the menu layer enters with reason 1.
                        getGame().getBounceGame().getGame().getProgress().getScores()
                                .selectRow(getEpisode());
                        getGame().getGroundLayer().exit(2);
                        getGame().getEpisodeLayer().exit(
                                2);
                        getGame().getMenuLayer().enter(
                                1);
                    }
                    if (getGame().getBounceGame().getGame().getProgress().getSound().isSoundEnabled())
                    {
                        getGame().getBounceGame().getGame().getLevelManager().buttonSound
                                .play();
                    }
                }
            }
        });
    }

    private void updateLock(boolean locked)
    {
        setLocked(locked);
    }

    public GameScreen getGame()
    {
        return game;
    }

    public int getEpisode()
    {
        return episode;
    }

    public SkinButton getBackground()
    {
        return background;
    }

    public HoverImage getOverlay()
    {
        return overlay;
    }

    public FontLabel getTitle()
    {
        return title;
    }

    public DisposableTable getLockIcon()
    {
        return lockIcon;
    }

    public void setGame(GameScreen game)
    {
        this.game = game;
    }

    public void setBackground(SkinButton background)
    {
        this.background = background;
    }

    public void setLockIcon(DisposableTable lockIcon)
    {
        this.lockIcon = lockIcon;
    }

    public void setOverlay(HoverImage overlay)
    {
        this.overlay = overlay;
    }

    public void setTitle(FontLabel title)
    {
        this.title = title;
    }

    public void setEpisode(int episode)
    {
        this.episode = episode;
    }

    /**
     * The locked branch returns early when the background's O() and the lock icon's k() both
     * return true; the unlocked branch acts only when either returns true. Otherwise it passes
     * true or false to the background's e() and the lock icon's a(), passes Color.BLACK or
     * Color.WHITE to the title's a(), and calls drawLayout on the title. For example,
     * setLocked(false) while both return false leaves the title untouched.
     */
    public void setLocked(boolean locked)
    {
        if (locked)
        {
            if (getBackground().O() && getLockIcon().k())
                return;
            
            getBackground().e(true);
            getLockIcon().a(true);
            getTitle().a(Color.BLACK);
            getTitle().drawLayout();
        }
        else
        {
            if (getBackground().O() || getLockIcon().k())
            {
                getBackground().e(false);
                getLockIcon().a(false);
                getTitle().a(Color.WHITE);
                getTitle().drawLayout();
            }
        }
    }
}
