/*
 * Keeps one integer score per grid cell beside the status values that StatusGrid tracks, stored
 * under keys built by scoreKey and written through putIntegerAndFlush. refreshAll seeds any
 * missing status and score. clearIfInvalid resets a cell whose previous valid cell has status 0 or
 * -1. getTotalScore sums over the same index ranges that refreshAll walks.
 */
package com.beltebex.bounce.preferences;

import org.app.client.data.grid.layout.FileLayout;
import org.app.client.data.grid.status.StatusGrid;

public class ScoreStore extends StatusGrid {

	private final String keyPrefix = "Score_";
	private final int initialScore = 0;

	public ScoreStore(FileLayout layout, String statusPrefix,
			String rowPrefix, int[] levelCounts, int[] stepCounts) {
		super(layout, statusPrefix, rowPrefix, stepCounts, levelCounts);
	}

	/**
	 * Underscores separate the parts, so (1, 12, 0) gives "Score_1_12_0" and (11, 2, 0) gives
	 * "Score_11_2_0", which stay distinct.
	 */
	public String scoreKey(int row, int col, int layer) {
		return keyPrefix + row + "_" + col + "_" + layer;
	}

	public void setCurrentScore(int score) {
		putIntegerAndFlush(scoreKey(currentRow(), currentCol(), currentLayer()), score);
	}

	public void setScore(int row, int col, int layer, int score) {
		putIntegerAndFlush(scoreKey(row, col, layer), score);
	}

	/**
	 * Unlike setScore, this maps the indices through rowOf, colOf and layerOf before building the
	 * key.
	 */
	public void setScoreByIndex(int i, int j, int k, int score) {
		putIntegerAndFlush(scoreKey(rowOf(i), colOf(j), layerOf(k)),
				score);
	}

	@Override
	public void refreshAll() {
		for (int i = 0; i < getRowCount(); i++) {
			// Steps run from 1 to the row's step count inclusive, and levels from 0 to its level
			// count inclusive. Keys that already exist are left as they are, so repeat calls only
			// fill gaps.
			for (int j = 1; j <= getStepCounts()[i]; j++) {
				for (int k = 0; k <= getLevelCounts()[i]; k++) {
					if (!hasKey(cellKey(i, j, k))) {
						if (isSelectableAt(i, j, k)) {
							setStatus(i, j, k, 0);
						} else {
							setStatus(i, j, k, -1);
						}
					}
					if (!hasKey(scoreKey(i, j, k))) {
						setScore(i, j, k, initialScore);
					}
				}
			}
		}
	}

	@Override
	public void clearIfInvalid(int i, int j, int k) {
		if (getStatusOf(i, j, k) == 0 && isAvailable(i, j, k)) {
			int prevStatus = getStatusOf(findPrevValid(i, j, k),
					lastLevelIndex(i, j, k), layerOf(k));
			if (prevStatus == 0 || prevStatus == -1) {
				setStatusByIndex(i, j, k, -1);
				setScoreByIndex(i, j, k, 0);
			}
		}
	}

	@Override
	public void onReset() {
	}

	public int getCurrentScore() {
		return b(
				scoreKey(currentRow(), currentCol(), currentLayer()), 0);
	}

	/**
	 * The profile's total score: the best scores of every level on every difficulty added up.
	 */
	public int getTotalScore() {
		int total = 0;
		for (int i = 0; i < getRowCount(); i++) {
			for (int j = 1; j <= getStepCounts()[i]; j++) {
				for (int k = 0; k <= getLevelCounts()[i]; k++) {
					total += b(scoreKey(i, j, k), initialScore);
				}
			}
		}
		return total;
	}

	/**
	 * Every count from 0 to 12 returns 4; any other count, negatives included, takes the formula
	 * below.
	 */
	public int getStarCount() {
		if (getCurrentStepCount() >= 0 && getCurrentStepCount() <= 12) {
			return 4;
		} else {
			return (int) Math.ceil(getCurrentStepCount() / 3) + 1;
		}
	}
}
