/*
 * Shows three touch buttons for left, right and up and keeps one flag per button that says whether
 * it is held down, readable through isLeftPressed, isRightPressed and isUpPressed. The constructor
 * creates the buttons and their shade overlays and clears the flags. It then adds, lays out and
 * wires the buttons in that order, so listeners are attached only to buttons that already exist
 * and are placed. showControls and hideControls clear every flag along with changing visibility,
 * and relayout reruns the one layout step that reads the viewport.
 */
package com.beltebex.bounce.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import org.albedor.core.graphics.ColorUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.SkinButton;
import org.ui.effect.toggle.ToggleActor;

public class ControlPad extends Group
{
	/**
	 * Owning stage; the skin, the scale() margins and the viewport value used below all come
	 * through it, so it is stored before any widget is built.
	 */
	private LevelResultStage screen;
	private SkinButton leftButton;
	private ToggleActor leftShade;
	private SkinButton rightButton;
	private ToggleActor rightShade;
	private SkinButton upButton;
	private ToggleActor upShade;

	/**
	 * Set true on touchDown and false on touchUp by the listeners in addTouchListeners; no event
	 * is sent when they change, they are only exposed through the is...Pressed getters.
	 */
	private boolean leftPressed;
	private boolean rightPressed;
	private boolean upPressed;

	public ControlPad(LevelResultStage screen)
	{
		this.setScreen(screen);
		// Create all widgets.
		this.setLeftButton(new SkinButton(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayControlPadLeft"));
		this.setRightButton(new SkinButton(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayControlPadRight"));
		this.setUpButton(new SkinButton(this.getScreen().getGameScreen().getBounceGame().getGame().getLevelManager().skin, "buttonStagePlayControlPadUp"));
		this.setLeftShade(new ToggleActor(this.getLeftButton(), 0.5f, 0.5f, new ColorUtil(200, 200, 200, 150)));
		this.setRightShade(new ToggleActor(this.getRightButton(), 0.5f, 0.5f, new ColorUtil(200, 200, 200, 150)));
		this.setUpShade(new ToggleActor(this.getUpButton(), 0.5f, 0.5f, new ColorUtil(200, 200, 200, 150)));
		this.setLeftPressed(false);
		this.setRightPressed(false);
		this.setUpPressed(false);
		// Add all widget as children.
		this.addChildren();
		// Do a layout and resize all widgets.
		this.layoutActors();
		// Add touch listeners.
		this.addTouchListeners();
	}

	private void addChildren()
	{
		this.c(this.getLeftButton());
		this.c(this.getRightButton());
		this.c(this.getUpButton());
	}

	private void layoutActors()
	{
		this.positionActors();
		this.resizeActors();
	}

	private void positionActors()
	{
		// The left button gets the scaled 18 on both axes first, because the right button is then
		// placed from the left one with the same two offsets.
		this.getLeftButton().a(this.getScreen().getGameScreen().scale(18f), this.getScreen().getGameScreen().scale(18f));
		ActorUtils.setPositionRelativeTo(this.getRightButton(),
				this.getLeftButton(),
				this.getScreen().getGameScreen().scale(18f),
				this.getScreen().getGameScreen().scale(18f),
				1f);
		// The up button gets only one scaled 18 here; its other coordinate comes from
		// resizeActors.
		this.getUpButton().c(this.getScreen().getGameScreen().scale(18f));
	}

	private void resizeActors()
	{
		// Places the up button from the viewport's c() with a scaled 18 margin through
		// setXFromRight; this is the only layout step that reads the viewport, which is why
		// relayout() reruns just this method.
		ActorUtils.setXFromRight(this.getUpButton(), this.getScreen().getViewport().c(), this.getScreen().getGameScreen().scale(18f));
	}

	private void addTouchListeners()
	{
		this.getLeftButton().a(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// The flag is set before calling super, so it turns true whatever ClickListener
				// decides; returning super's result lets ClickListener decide whether this
				// listener keeps the touch and gets the matching touchUp.
				setLeftPressed(true);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Cleared on release; the right and up listeners below follow the same pattern.
				setLeftPressed(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		this.getRightButton().a(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				setRightPressed(true);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				setRightPressed(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		this.getUpButton().a(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				setUpPressed(true);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				setUpPressed(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public LevelResultStage getScreen()
	{
		return this.screen;
	}

	public SkinButton getLeftButton()
	{
		return this.leftButton;
	}

	public SkinButton getRightButton()
	{
		return this.rightButton;
	}

	public SkinButton getUpButton()
	{
		return this.upButton;
	}

	public boolean isLeftPressed()
	{
		return this.leftPressed;
	}

	public boolean isRightPressed()
	{
		return this.rightPressed;
	}

	public boolean isUpPressed()
	{
		return this.upPressed;
	}

	public void showControls()
	{
		ActorUtils.show(new Actor[]{this.getLeftButton(), this.getRightButton(), this.getUpButton()});
		// Clearing the flags here means a press that was in progress when the pad is shown or
		// hidden is not reported as still held afterwards.
		this.setLeftPressed(false);
		this.setRightPressed(false);
		this.setUpPressed(false);
	}

	public void hideControls()
	{
		ActorUtils.hide(new Actor[]{this.getLeftButton(), this.getRightButton(), this.getUpButton()});
		this.setLeftPressed(false);
		this.setRightPressed(false);
		this.setUpPressed(false);
	}

	/**
	 * Repositions only the viewport-dependent up button; the left and right buttons keep the
	 * places positionActors gave them.
	 */
	public void relayout()
	{
		this.resizeActors();
	}

	public void setScreen(LevelResultStage screen)
	{
		this.screen = screen;
	}

	public void setLeftButton(SkinButton leftButton)
	{
		this.leftButton = leftButton;
	}

	public void setLeftShade(ToggleActor leftShade)
	{
		this.leftShade = leftShade;
	}

	public void setRightButton(SkinButton rightButton)
	{
		this.rightButton = rightButton;
	}

	public void setRightShade(ToggleActor rightShade)
	{
		this.rightShade = rightShade;
	}

	public void setUpButton(SkinButton upButton)
	{
		this.upButton = upButton;
	}

	public void setUpShade(ToggleActor upShade)
	{
		this.upShade = upShade;
	}

	public void setLeftPressed(boolean leftPressed)
	{
		this.leftPressed = leftPressed;
	}

	public void setRightPressed(boolean rightPressed)
	{
		this.rightPressed = rightPressed;
	}

	public void setUpPressed(boolean upPressed)
	{
		this.upPressed = upPressed;
	}
}
