/*
 * Builds one button per score row in the game progress, plus a final "COMING SOON" entry, and
 * shows them three to a page inside a clipped table. The page index is the only paging state:
 * showPreviousPage and showNextPage change it within bounds and then call refreshPage. refreshPage
 * rebuilds the visible cells for that page and then copies each row's completion flag onto its
 * button. enableItems and disableItems switch touch input for every button, the trailing entry
 * included.
 */
package com.beltebex.bounce.episode;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.beltebex.bounce.screen.GameScreen;
import org.albedor.core.math.number.IntMath;

public class EpisodeList extends Table {

    private GameScreen context;
    private Array<EpisodeButton> items;
    /**
     * Zero-based index of the page shown; page p covers items 3p through 3p+2.
     */
    private int page;

    /**
     * Order matters: context must be set before populateItems reads the scores through it, and
     * items must exist before being filled. Nothing is placed into cells until refreshPage runs.
     */
    public EpisodeList(GameScreen context) {
        super();

        setContext(context);
        setItems(new Array<EpisodeButton>());
        setPage(0);
        populateItems();
        enableClip();
    }

    public GameScreen getContext() {
        return context;
    }

    public Array<EpisodeButton> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public void setContext(GameScreen c) {
        this.context = c;
    }

    public void setItems(Array<EpisodeButton> i) {
        this.items = i;
    }

    public void setPage(int p) {
        this.page = p;
    }

    private void populateItems() {

        getItems().d();

        int i;

        for (i = 0; i < getContext().getBounceGame().getGame().getProgress().getScores()
                .getRowCount(); i++) {
            // Button i gets row index i, the row name and row i's completion flag. The entry added
            // after the loop reuses index 0 with a true flag, so items holds rowCount + 1 buttons.
            getItems()
                    .a(new EpisodeButton(
                            getContext(),
                            i,
                            getContext().getBounceGame().getGame().getProgress()
                                    .getScores().getRowName(i),
                            getContext().getBounceGame().getGame().getProgress()
                                    .getScores().isRowComplete(i) ? true
                                    : false));
        }

        // Add "Coming Soon" entry
        getItems().a(
                new EpisodeButton(getContext(), 0,
                        "COMING SOON", true));
    }

    private void enableClip() {
        f(true);
    }

    /**
     * With 7 score rows there are 8 items, and page 2 shows i = 6 up to min(9, 8) = 8, which is
     * items 6 and 7. The second loop covers only row buttons, so the trailing entry keeps the flag
     * it was built with. Callers run this after progress changes so the flags stay current.
     */
    public void refreshPage() {

        e();

        // show the three episodes of the current page
        for (int i = getPage() * 3, n = IntMath.minInt(
                (getPage() + 1) * 3, getItems().size); i < n; i++) {
            e(getItems().a(i)).b()
                    .c();
        }

        // Refresh the state of each episode button
        for (int i = 0; i < getContext().getBounceGame().getGame()
                .getProgress().getScores().getRowCount(); i++) {
            getItems()
                    .a(i)
                    .setLocked(getContext().getBounceGame().getGame().getProgress()
                            .getScores().isRowComplete(i));
        }
    }

    public void enableItems() {
        for (int i = 0, n = getItems().size; i < n; i++) {
            getItems().a(i).setTouchable(Touchable.enabled);
        }
    }

    public void disableItems() {
        for (int i = 0, n = getItems().size; i < n; i++) {
            getItems().a(i).setTouchable(Touchable.disabled);
        }
    }

    public void showPreviousPage() {
        // Passes only for page 1 or above; on page 0 the test gives -3 and nothing happens.
        if ((getPage() - 1) * 3 >= 0) {
            setPage(getPage() - 1);
            refreshPage();
        }
    }

    public void showNextPage() {
        // Passes only if the next page has at least one item: with 8 items, page 1 moves to 2
        // because 6 < 8, but page 2 stays because 9 is not below 8.
        if ((getPage() + 1) * 3 < getItems().size) {
            setPage(getPage() + 1);
            refreshPage();
        }
    }

    /**
     * Empty; EpisodeStage.onUpdate calls it before re-running its layout.
     */
    public void onHide() {
    }

}
