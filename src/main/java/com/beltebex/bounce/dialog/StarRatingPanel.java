/*
 * Builds three gray stars and three yellow badges just above the level-complete dialog's next
 * button, and plays them as a chain of animations for the number of stars earned. updateStars sets
 * the count, shows the gray stars and starts the first star's sequence. Each star sequence ends by
 * hiding its gray star, showing its badge at the same spot and starting that badge's sequence,
 * whose step starts the next star only while the count allows. The owner must keep calling
 * a(delta) so the six sequences advance, and can poll isCurrentActionDone to learn when the last
 * earned badge has finished.
 */
package com.beltebex.bounce.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.DisposableTable;
import org.app.game.ui.stage.action.tween.DelayAction;
import org.app.game.ui.stage.action.tween.ScaleToAction;
import org.app.game.ui.stage.action.sequence.ActionSequence;
import org.app.game.ui.stage.action.sequence.ActorProperty;
import org.app.game.ui.stage.action.sequence.Step;

public class StarRatingPanel extends Group {

    /**
     * Owning dialog; every skin region, the next button used for placement and the screen scaling
     * are reached through it.
     */
    private LevelCompleteDialog game;

    /**
     * Gray placeholder stars, left to right; each is replaced by the badge of the same index when
     * its animation reaches its step.
     */
    private DisposableTable star1;
    private DisposableTable star2;
    private DisposableTable star3;

    /**
     * Yellow stars drawn in place of the gray ones, placed on the same coordinates by
     * positionStars.
     */
    private DisposableTable starBadge1;
    private DisposableTable starBadge2;
    private DisposableTable starBadge3;

    /**
     * One sequence per gray star: a 0.5 delay group, then a ScaleToAction group, with a step array
     * paired by index in which only the second entry does any work.
     */
    private ActionSequence star1Action;
    private ActionSequence star2Action;
    private ActionSequence star3Action;

    /**
     * One sequence per badge, each a single ScaleToAction group to 1.0, 1.0; the first two steps
     * chain to the next star, and the third has no step, so the chain stops there.
     */
    private ActionSequence badge1Action;
    private ActionSequence badge2Action;
    private ActionSequence badge3Action;

    /**
     * Number of stars earned, set by updateStars; only 0 to 3 are handled, and any other value
     * makes isCurrentActionDone return false for good.
     */
    private int starCount;

    public StarRatingPanel(LevelCompleteDialog game) {
        setGame(game);

        setStar1(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_gray")));
        setStar2(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_gray")));
        setStar3(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_gray")));

        setStarBadge1(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_yellow")));
        setStarBadge2(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_yellow")));
        setStarBadge3(new DisposableTable(getGame().getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skinAtlas.findRegion("game_dialog_complete_star_yellow")));

        // The step bodies call getBadgeNAction() only when they run, so the badge sequences built
        // further down are already stored by then, even though they are created after the star
        // sequences.
        setStar1Action(new ActionSequence(
                getStar1(),
                new Action[][]{
                        new Action[] {
                                new DelayAction(0.5f)
                        },
                        new Action[]{
                                new ScaleToAction(0.5f, 0.5f, 0.25f)
                        }
                },
                new Step[] {
                        null,
                        new Step() {
                            @Override
                            public void execute() {
                                // swap the gray star for its yellow badge
                                getStarBadge1().e(getStar1().x(), getStar1().y());

                                // Hiding the gray star and then showing the badge keeps only one
                                // of the pair visible at this spot.
                                ActorUtils.hide(new Actor[]{getStar1()});
                                ActorUtils.show(new Actor[]{getStarBadge1()});

                                // Starting the badge here keeps the chain going; without it no
                                // later star would ever animate.
                                getBadge1Action().start();
                            }
                        }
                }
                )
        );

        setStar2Action(new ActionSequence(
                getStar2(),
                new Action[][]{
                        new Action[] {
                                new DelayAction(0.5f)
                        },
                        new Action[] {
                                new ScaleToAction(0.5f, 0.5f, 0.25f)
                        }
                },
                new Step[] {
                        null,
                        new Step() {
                            @Override
                            public void execute() {
                                // The badge is handed the gray star's x() and y() values, so it
                                // appears where that star was.
                                getStarBadge2().e(getStar2().x(), getStar2().y());
                                ActorUtils.hide(new Actor[]{getStar2()});
                                ActorUtils.show(new Actor[]{getStarBadge2()});

                                getBadge2Action().start();
                            }
                        }
                }
        ));

        setStar3Action(new ActionSequence(
                getStar3(),
                new Action[][]{
                        new Action[] {
                                new DelayAction(0.5f)
                        },
                        new Action[] {
                                new ScaleToAction(0.5f, 0.5f, 0.25f)
                        }
                },
                new Step[] {
                        null,
                        new Step() {
                            @Override
                            public void execute() {
                                getStarBadge3().e(getStar3().x(), getStar3().y());
                                ActorUtils.hide(new Actor[]{getStar3()});
                                ActorUtils.show(new Actor[]{getStarBadge3()});

                                getBadge3Action().start();
                            }
                        }
                }
        ));

        setBadge1Action(
                new ActionSequence(
                        getStarBadge1(),
                        new Action[][] {
                                new Action[] {
                                        new ScaleToAction(1.0f, 1.0f, 0.25f)
                                }
                        },
                        new Step[] {
                                new Step() {
                                    @Override
                                    public void execute() {
                                        // chain to the next star while more were earned
                                        if (getStarCount() > 1) {
                                            getStar2Action().start();
                                        }
                                    }
                                }
                        }
                )
        );

        setBadge2Action(
                new ActionSequence(
                        getStarBadge2(),
                        new Action[][] {
                                new Action[] {
                                        new ScaleToAction(1.0f, 1.0f, 0.25f)
                                }
                        },
                        new Step[] {
                                new Step() {
                                    @Override
                                    public void execute() {
                                        // For a count of 2 this check fails (2 > 2 is false), so
                                        // star 3 stays gray and badge 2 is the last one played.
                                        if (getStarCount() > 2) {
                                            getStar3Action().start();
                                        }
                                    }
                                }
                        }
                )
        );

        // Last link of the chain, so its step array is empty; isCurrentActionDone watches this
        // sequence when the count is 3.
        setBadge3Action(
                new ActionSequence(
                        getStarBadge3(),
                        new Action[][] {
                                new Action[] {
                                        new ScaleToAction(1.0f, 1.0f, 0.25f)
                                }
                        },
                        new Step[] {
                        }
                )
        );

        // Starts at zero, so nothing animates and isCurrentActionDone reports done until
        // updateStars is called.
        setStarCount(0);

        // Order matters: the actors are handled before positionStars reads their values, and
        // initStars runs last, so all six start hidden until updateStars shows the gray ones.
        addStars();
        positionStars();
        initStars();
    }

    private void addStars() {
        c(getStar1());
        c(getStar2());
        c(getStar3());

        c(getStarBadge1());
        c(getStarBadge2());
        c(getStarBadge3());
    }

    // spreads the three stars evenly across the next button's width, just above it
    private void positionStars() {
        // The first star sits one gap in from the next button's m(). The gap is the next button's
        // o() less the three stars' o(), divided by four, which gives four equal gaps around three
        // stars. Example: a button o() of 400 and a star o() of 100 each give (400 - 300) / 4 =
        // 25.
        getStar1().b(
                getGame().getNextButton().m()
                        + ((getGame().getNextButton().o() - getStar1().o() - getStar2().o() - getStar3().o())/4.0f)
        );
        // All three stars share this value: the next button's top plus 25, scaled through the game
        // screen.
        getStar1().c(ActorUtils.getTopY(getGame().getNextButton()) + getGame().getScreen().getGameScreen().scale(25.0f));

        // Star 2 starts one gap after star 1's right edge, so star 1 has to be placed first; star
        // 3 depends on star 2 in the same way.
        getStar2().b(
                ActorUtils.getRightX(getStar1())
                        + ((getGame().getNextButton().o() - getStar1().o() - getStar2().o() - getStar3().o())/4.0f)
        );
        getStar2().c(ActorUtils.getTopY(getGame().getNextButton()) + getGame().getScreen().getGameScreen().scale(25.0f));

        getStar3().b(
                ActorUtils.getRightX(getStar2())
                        + ((getGame().getNextButton().o() - getStar1().o() - getStar2().o() - getStar3().o())/4.0f)
        );
        getStar3().c(ActorUtils.getTopY(getGame().getNextButton()) + getGame().getScreen().getGameScreen().scale(25.0f));

        // Badges copy each star's m() and n(), so these lines must stay after the three star
        // placements.
        getStarBadge1().a(getStar1().m(), getStar1().n());
        getStarBadge2().a(getStar2().m(), getStar2().n());
        getStarBadge3().a(getStar3().m(), getStar3().n());
    }

    /**
     * Hides every actor; updateStars later shows the gray stars and hides the badges again.
     */
    private void initStars() {
        ActorUtils.hide(getStar1());
        ActorUtils.hide(getStar2());
        ActorUtils.hide(getStar3());

        ActorUtils.hide(getStarBadge1());
        ActorUtils.hide(getStarBadge2());
        ActorUtils.hide(getStarBadge3());
    }

    public LevelCompleteDialog getGame() {
        return game;
    }

    public DisposableTable getStar1() {
        return star1;
    }

    public DisposableTable getStar2() {
        return star2;
    }

    public DisposableTable getStar3() {
        return star3;
    }

    public DisposableTable getStarBadge1() {
        return starBadge1;
    }

    public DisposableTable getStarBadge2() {
        return starBadge2;
    }

    public DisposableTable getStarBadge3() {
        return starBadge3;
    }

    public ActionSequence getStar1Action() {
        return star1Action;
    }

    public ActionSequence getStar2Action() {
        return star2Action;
    }

    public ActionSequence getStar3Action() {
        return star3Action;
    }

    public ActionSequence getBadge1Action() {
        return badge1Action;
    }

    public ActionSequence getBadge2Action() {
        return badge2Action;
    }

    public ActionSequence getBadge3Action() {
        return badge3Action;
    }

    public int getStarCount() {
        return starCount;
    }

    // true once the badge animation of the last earned star has finished
    public boolean isCurrentActionDone() {
        ActionSequence action;

        switch(getStarCount()) {
            case 0:
                return true;

            case 1:
                action = getBadge1Action();
                break;

            case 2:
                action = getBadge2Action();
                break;

            case 3:
                action = getBadge3Action();
                break;

            default:
                return false;
        }

        return action.isDone();
    }

    @Override
    public void a(float delta) {
        // Every call passes delta to all six sequences, started or not; the chain only moves
        // forward while the owner keeps calling this.
        super.a(delta);

        getStar1Action().advance(delta);
        getStar2Action().advance(delta);
        getStar3Action().advance(delta);

        getBadge1Action().advance(delta);
        getBadge2Action().advance(delta);
        getBadge3Action().advance(delta);
    }

    public void setGame(LevelCompleteDialog game) {
        this.game = game;
    }

    public void setStar1(DisposableTable star1) {
        this.star1 = star1;
    }

    public void setStar1Action(ActionSequence star1Action) {
        this.star1Action = star1Action;
    }

    public void setStar2(DisposableTable star2) {
        this.star2 = star2;
    }

    public void setStar2Action(ActionSequence star2Action) {
        this.star2Action = star2Action;
    }

    public void setStar3(DisposableTable star3) {
        this.star3 = star3;
    }

    public void setStar3Action(ActionSequence star3Action) {
        this.star3Action = star3Action;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setStarBadge1(DisposableTable starBadge1) {
        this.starBadge1 = starBadge1;
    }

    public void setBadge1Action(ActionSequence badge1Action) {
        this.badge1Action = badge1Action;
    }

    /**
     * Can be called again to replay. The gray stars are shown and the badges hidden first, then
     * every sequence applies its SCALE property, including sequences that will not run for this
     * count.
     */
    public void updateStars(int count) {
        setStarCount(count);

        ActorUtils.show(getStar1(), getStar2(), getStar3());
        ActorUtils.hide(getStarBadge1(), getStarBadge2(), getStarBadge3());

        getStar1Action().applyProperties(ActorProperty.SCALE);
        getStar2Action().applyProperties(ActorProperty.SCALE);
        getStar3Action().applyProperties(ActorProperty.SCALE);

        getBadge1Action().applyProperties(ActorProperty.SCALE);
        getBadge2Action().applyProperties(ActorProperty.SCALE);
        getBadge3Action().applyProperties(ActorProperty.SCALE);

        // A count of 0 leaves the gray stars shown and starts nothing; any count above 0 begins
        // with star 1, and the badge steps carry on from there.
        if (getStarCount() > 0) {
            getStar1Action().start();
        }
    }

    public void setStarBadge2(DisposableTable starBadge2) {
        this.starBadge2 = starBadge2;
    }

    public void setBadge2Action(ActionSequence badge2Action) {
        this.badge2Action = badge2Action;
    }

    public void setStarBadge3(DisposableTable starBadge3) {
        this.starBadge3 = starBadge3;
    }

    public void setBadge3Action(ActionSequence badge3Action) {
        this.badge3Action = badge3Action;
    }

}
