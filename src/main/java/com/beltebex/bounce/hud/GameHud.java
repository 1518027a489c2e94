/*
 * Shows the in-game bar: a life bar with an orange fill strip, a multiplier label, a zero-padded
 * score label, a pause button and a row of ring icons that grows or shrinks on demand. Each frame,
 * a(delta) picks one of the ball's three timers from its rotation state and sizes the fill by that
 * timer's remaining ratio. The setters for multiplier, score and ring count only change what is
 * displayed. The pause button reports to the stage with exit(4), and relayout reruns the two
 * placements that read the viewport.
 */
package com.beltebex.bounce.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.DisposableTable;
import org.a.a.scene.ui.SkinButton;
import org.ui.effect.toggle.ToggleActor;
import org.app.game.ui.scene.widget.text.font.FontLabel;

public class GameHud extends Group
{
	private LevelResultStage screen;
	private SkinButton playPauseButton;

	/**
	 * Ring icons in left-to-right order; the list starts empty, setRingCount appends and drops
	 * entries, and dismissRingsFrom only hides them.
	 */
	private Array<DisposableTable> rings;
	private DisposableTable lifeBar;
	private DisposableTable lifeFill;
	private FontLabel scoreLabel;
	private FontLabel multiplierLabel;

	private ToggleActor shade;

	public GameHud(LevelResultStage screen)
	{
		this.setScreen(screen);
		// Create all widgets.
		this.setLifeBar(new DisposableTable(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("gbar_life")));
		this.setMultiplierLabel(new FontLabel("", this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().nokiaFont));
		this.setRings(new Array<DisposableTable>());
		this.setScoreLabel(new FontLabel("", this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().nokiaFont));
		this.setPlayPauseButton(new SkinButton(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayPause"));
		this.setShade(new ToggleActor(this.getPlayPauseButton(), 0.5f, 0.5f, new ColorUtil(200, 200, 200, 150)));
		this.setLifeFill(new DisposableTable(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("white")));
		// Add all widget as children.
		this.addChildren();
		// Do a layout and resize all widgets.
		this.layoutActors();
		// Tint the life bar fill.
		this.tintLifeFill();
		// Add button listeners.
		this.addButtonListeners();
	}

	private void addChildren()
	{
		this.c(this.getLifeBar());
		this.c(this.getMultiplierLabel());
		this.c(this.getScoreLabel());
		this.c(this.getPlayPauseButton());
		this.c(this.getLifeFill());
	}

	private void layoutActors()
	{
		this.positionActors();
		// Align the score label and pause button to the right edge.
		this.resizeActors();
	}

	private void positionActors()
	{
		this.getLifeBar().a(this.getScreen().getGameScreen().scale(13f), this.getScreen().getGameScreen().scale(285f));
		this.getMultiplierLabel().a(this.getScreen().getGameScreen().scale(41f), this.getScreen().getGameScreen().scale(288f));
		// The score label and pause button get only one value here; the viewport-based one comes
		// from resizeActors.
		this.getScoreLabel().c(this.getScreen().getGameScreen().scale(288f));
		this.getPlayPauseButton().c(this.getScreen().getGameScreen().scale(274f));
		this.getLifeFill().a(0f, 0f);
		this.getLifeFill().c(0f, this.getScreen().getGameScreen().scale(10f));
	}

	private void resizeActors()
	{
		// Both are measured back from the viewport's c(): at scale 1 with c() of 480, the score
		// label gets 337 and the pause button 434.
		this.getScoreLabel().b(this.getScreen().getViewport().c() - this.getScreen().getGameScreen().scale(143f));
		this.getPlayPauseButton().b(this.getScreen().getViewport().c() - this.getScreen().getGameScreen().scale(46f));
	}

	private void tintLifeFill()
	{
		this.getLifeFill().a(Color.ORANGE);
	}

	private void addButtonListeners()
	{
		this.getPlayPauseButton().a(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Pausing leaves through the stage with code 4; the HUD keeps no pause state of
				// its own.
				getScreen().exit(4);
			}
		});
	}

	public LevelResultStage getScreen()
	{
		return this.screen;
	}

	public DisposableTable getLifeBar()
	{
		return this.lifeBar;
	}

	public FontLabel getMultiplierLabel()
	{
		return this.multiplierLabel;
	}

	public Array<DisposableTable> getRings()
	{
		return this.rings;
	}

	public FontLabel getScoreLabel()
	{
		return this.scoreLabel;
	}

	public SkinButton getPlayPauseButton()
	{
		return this.playPauseButton;
	}

	public DisposableTable getLifeFill()
	{
		return this.lifeFill;
	}

	public void showPlayPauseButton()
	{
		ActorUtils.show(new Actor[]{this.getPlayPauseButton()});
	}

	public void hidePlayPauseButton()
	{
		ActorUtils.hide(new Actor[]{this.getPlayPauseButton()});
	}

	public void relayout()
	{
		this.resizeActors();
	}

	@Override
	public void a(float delta)
	{
		super.a(delta);
		// Resize the life fill according to the time left on the active power.
		float fill = 0;
		// With no speed, jump or gravity power running, fill stays 0 and empties the
		// bar. If more than one power runs, the earlier check wins.
		if (this.getScreen()
				.getGameScreen()
				.getBounceGame()
				.getLevel()
				.getBall()
				.getRotation()
				.isSolid())
		{
			// The ratio goes straight to setLifeLevel; e.g. a remaining ratio of 0.25 with a
			// viewport c() of 480 sizes the fill to 120.
			fill = this.getScreen()
					.getGameScreen()
					.getBounceGame()
					.getLevel()
					.getBall()
					.getTimers()
					.getRightShape()
					.getRemainingRatio();
		}
		else if (this.getScreen()
				.getGameScreen()
				.getBounceGame()
				.getLevel()
				.getBall()
				.getRotation()
				.isTouchingGround())
		{
			fill = this.getScreen()
					.getGameScreen()
					.getBounceGame()
					.getLevel()
					.getBall()
					.getTimers()
					.getTopShape()
					.getRemainingRatio();
		}
		else if (this.getScreen()
				.getGameScreen()
				.getBounceGame()
				.getLevel()
				.getBall()
				.getRotation()
				.isHit())
		{
			fill = this.getScreen()
					.getGameScreen()
					.getBounceGame()
					.getLevel()
					.getBall()
					.getTimers()
					.getBottomShape()
					.getRemainingRatio();
		}
		this.setLifeLevel(fill);
	}

	public void setRings(Array<DisposableTable> rings)
	{
		this.rings = rings;
	}

	public void setScreen(LevelResultStage screen)
	{
		this.screen = screen;
	}

	public void setPlayPauseButton(SkinButton playPauseButton)
	{
		this.playPauseButton = playPauseButton;
	}

	public void setLifeBar(DisposableTable lifeBar)
	{
		this.lifeBar = lifeBar;
	}

	public void setShade(ToggleActor shade)
	{
		this.shade = shade;
	}

	public void setMultiplierLabel(FontLabel multiplierLabel)
	{
		this.multiplierLabel = multiplierLabel;
	}

	public void setLifeFill(DisposableTable lifeFill)
	{
		this.lifeFill = lifeFill;
	}

	public void setScoreLabel(FontLabel scoreLabel)
	{
		this.scoreLabel = scoreLabel;
	}

	public String formatMultiplier(int multiplier)
	{
		// formatMultiplier(3) gives X3.
		return "X" + String.valueOf(multiplier);
	}

	public void setMultiplier(int multiplier)
	{
		this.getMultiplierLabel().b(this.formatMultiplier(multiplier));
	}

	public void dismissRingsFrom(int start)
	{
		// Hides rings from index start to the end but keeps them in the array, so setRingCount can
		// show them again; a start at or past the ring count does nothing.
		for (int i = start; i < this.getRings().b; i++)
		{
			ActorUtils.hide(new Actor[]{this.getRings().a(i)});
		}
	}

	public void setRingCount(int number)
	{
		// Set all as idle.
		for (int i = 0; i < this.getRings().b; i++)
		{
			// Every existing ring is shown first, undoing any dismissRingsFrom, before the count
			// is adjusted.
			ActorUtils.show(new Actor[]{this.getRings().a(i)});
		}
		if (number > this.getRings().b)
		{
			// Add as many as needed.
			for (int i = this.getRings().b; i < number; i++)
			{
				this.getRings().a(new DisposableTable(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin.a("gbar_ring")));
				// The first ring gets the fixed scaled values (78, 284); each later one starts a
				// scaled 2 right of the previous ring's right X at the same n(), e.g. a previous
				// right X of 98 puts the next at 100, so rings must be built in index order.
				if (i == 0)
				{
					this.getRings().a(i).a(this.getScreen().getGameScreen().scale(78f), this.getScreen().getGameScreen().scale(284f));
				}
				else
				{
					DisposableTable lastRing = this.getRings().a(i - 1);
					this.getRings().a(i).a(ActorUtils.getRightX(lastRing) + this.getScreen().getGameScreen().scale(2f), lastRing.n());
				}
				this.c(this.getRings().a(i));
			}
		}
		else if (number < this.getRings().b)
		{
			// Dismiss as many as needed.
			for (int i = this.getRings().b - 1; i >= number; i--)
			{
				this.d(this.getRings().a(i));
				this.getRings().b(i);
			}
		}
	}

	public String formatScore(int score)
	{
		// Pads with zeros to seven characters: 1234 gives 0001234; longer values are printed in
		// full, not cut.
		return String.format("%07d", score);
	}

	public void setScore(int score)
	{
		this.getScoreLabel().b(this.formatScore(score));
	}

	public void setLifeLevel(float fill)
	{
		// The fill is the viewport's c() times the ratio, so 0 gives 0 and 1 gives the full c().
		this.getLifeFill().d(this.getScreen().getViewport().c() * fill);
	}
}
