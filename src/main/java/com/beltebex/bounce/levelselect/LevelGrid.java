/*
 * Builds the level tiles for the scores' current row, one LevelButton per step, grouped into rows
 * of getStarCount() tiles inside this Table. buildButtons starts over with new tiles.
 * updateButtons calls buildButtons only when the tile count differs from getCurrentStepCount();
 * otherwise it reconfigures the existing tiles in place. enableButtons and disableButtons set
 * touch on every tile.
 */
package com.beltebex.bounce.levelselect;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.beltebex.bounce.screen.GameScreen;

public class LevelGrid extends Table {
	private GameScreen game;
	
	private Array<LevelButton> levelButtons;

	public LevelGrid(GameScreen _game) {
		super();
		
		setGame(_game);
		setLevelButtons(new Array<LevelButton>());
		
		buildButtons();
	}
	
	private void buildButtons() {
		e();
		
		getLevelButtons().d();
		
		Table rowGroup = new Table();
		
		// Levels count from 1, so after each add i equals the number of tiles. A level is offered
		// as available when isUnset is false for it, and its star count comes from getStatus.
		for (int i = 1; i <= getGame().getBounceGame().getGame().getProgress().getScores().getCurrentStepCount(); i++) {
			getLevelButtons().add(new LevelButton(getGame(), 
											    getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), 
											    i, 
											    !getGame().getBounceGame().getGame().getProgress().getScores().isUnset(getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), i), 
											    getGame().getBounceGame().getGame().getProgress().getScores().getStatus(getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), i)));
			
			rowGroup.e(getLevelButtons().a(getLevelButtons().size-1));
			
			// A row closes when the tile count is a multiple of getStarCount(): with 5 per row,
			// tiles 5 and 10 close rows, and every other tile moves on to the next step through
			// continue.
			if (getLevelButtons().size%getGame().getBounceGame().getGame().getProgress().getScores().getStarCount() == 0) {
				e(rowGroup).b();
			} else {
				continue;
			}
			
			rowGroup = new Table();
			/**Create a new row.**/
			c_();
		}
		
		// The trailing row holds the tiles after the last full row, e.g. 2 when 12 tiles run 5 per
		// row; with an exact multiple it is the empty Table made after the last full row.
		e(rowGroup.V());
		f(true);
	}
	
	public GameScreen getGame() {
		return game;
	}
	
	public void setLevelButtons(Array<LevelButton> levelButtons) {
		this.levelButtons = levelButtons;
	}
	
	public void setGame(GameScreen game) {
		this.game = game;
	}
	
	public Array<LevelButton> getLevelButtons() {
		return levelButtons;
	}
	
	public void updateButtons() {
		if (getGame().getBounceGame().getGame().getProgress().getScores().getCurrentStepCount() > getLevelButtons().size ||
				getGame().getBounceGame().getGame().getProgress().getScores().getCurrentStepCount() < getLevelButtons().size) {
			buildButtons();
		} else if (getGame().getBounceGame().getGame().getProgress().getScores().getCurrentStepCount() == getLevelButtons().size) {
			// Array positions start at 0 and levels at 1, hence i+1 for the index, for isUnset and
			// for getStatus.
			for (int i = 0; i < getGame().getBounceGame().getGame().getProgress().getScores().getCurrentStepCount(); i++) {
				getLevelButtons().a(i).configure(
						getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), 
						 i+1, 
						 !getGame().getBounceGame().getGame().getProgress().getScores().isUnset(getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), i+1), 
						 getGame().getBounceGame().getGame().getProgress().getScores().getStatus(getGame().getBounceGame().getGame().getProgress().getScores().currentRow(), i+1));
			}
		}
	}
	
	public void enableButtons() {
		for (int i = 0; i < getLevelButtons().size; i++) {
			getLevelButtons().a(i).setTouchable(Touchable.enabled);
		}
	}
	
	public void disableButtons() {
		for (int i = 0; i < getLevelButtons().size; i++) {
			getLevelButtons().a(i).setTouchable(Touchable.disabled);
		}
	}
}
