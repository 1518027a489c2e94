/*
 * A single level tile that groups a skinned button with a hover highlight, the level number, a
 * lock image and three star slots, each slot having a grey and a gold image. The constructor
 * creates the children from the level manager's skin and places them relative to the button. It
 * then leaves only the button touchable, attaches the click handler and applies availability and
 * star count. configure points an existing tile at another world and level without creating new
 * children. A click loads the level only when isFileAvailable holds for the tile's world and
 * level.
 */
package com.beltebex.bounce.levelselect;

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

public class LevelButton extends Group {
	private GameScreen game;

	private SkinButton levelButton;
	private HoverImage highlight;
	private FontLabel levelLabel;
	private DisposableTable lock;
	private DisposableTable bottomStar1;
	private DisposableTable bottomStar2;
	private DisposableTable bottomStar3;
	private DisposableTable topStar1;
	private DisposableTable topStar2;
	private DisposableTable topStar3;
	
	/**
	 * levelIndex is 1-based as LevelGrid passes it, and it doubles as the label text; the click
	 * handler uses both indices to check and store the level.
	 */
	private int worldIndex;
	private int levelIndex;
	
	public LevelButton(GameScreen _game, int _worldIndex, int _levelIndex, boolean _available, int _stars) {
		setGame(_game);
		
		setWorldIndex(_worldIndex);
		setLevelIndex(_levelIndex);
		
		setLevelButton(new SkinButton(getGame().getBounceGame().getGame().getLevelManager().skin, "buttonStageLevelLevel"));
		setHighlight(new HoverImage(getLevelButton(), getGame().getBounceGame().getGame().getLevelManager().skin.a("white"), 0.5f, 0.5f, new ColorUtil(255, 100, 100, 80), new ColorUtil(0, 0, 0, 0)));
		setLevelLabel(new FontLabel(String.valueOf(_levelIndex), getGame().getBounceGame().getGame().getLevelManager().textFont));
		setLock(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_keylock")));
		// Each of the three slots has a grey image in the bottom row and a gold one in the top
		// row; setAvailable and setStars decide, through a(...), which of each pair is switched
		// off.
		setBottomStar1(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star_grey")));
		setBottomStar2(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star_grey")));
		setBottomStar3(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star_grey")));
		setTopStar1(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star")));
		setTopStar2(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star")));
		setTopStar3(new DisposableTable(getGame().getBounceGame().getGame().getLevelManager().skin.a("lselect_star")));
		
		addChildren();
		layoutChildren();
		// The button is the one child left touchable, so the highlight, label, lock and stars
		// never take a touch meant for its click listener.
		disableAll();
		addClickListener();
		
		applyState(_available, _stars);
	}
	
	private void addChildren() {
		c(getLevelButton());
		c(getHighlight());
		c(getLevelLabel());
		c(getLock());
		c(getBottomStar1());
		c(getBottomStar2());
		c(getBottomStar3());
		c(getTopStar1());
		c(getTopStar2());
		c(getTopStar3());
	}
	
	private void layoutChildren() {
		ActorUtils.centerIn(getLock(), getLevelButton().o(), getLevelButton().p());
		
		// Let L be the button's o() minus the three stars' o(). The first star sits 2/6 of L past
		// the button's m(), and each later star sits L/6 past the previous star's right x. With
		// o() of 60 for the button and 12 per star, L is 24, giving a first offset of 8 and then
		// gaps of 4. The top row uses the same formula with its own stars.
		getBottomStar1().b(getLevelButton().m()+(getLevelButton().o()-getBottomStar1().o()-getBottomStar2().o()-getBottomStar3().o())*2.0f/6.0f);
		getBottomStar1().c(getBottomStar1().m());
		getBottomStar2().b(ActorUtils.getRightX(getBottomStar1())+(getLevelButton().o()-getBottomStar1().o()-getBottomStar2().o()-getBottomStar3().o())/6.0f);
		getBottomStar2().c(getBottomStar1().m());
		getBottomStar3().b(ActorUtils.getRightX(getBottomStar2())+(getLevelButton().o()-getBottomStar1().o()-getBottomStar2().o()-getBottomStar3().o())/6.0f);
		getBottomStar3().c(getBottomStar1().m());
		
		getTopStar1().b(getLevelButton().m()+(getLevelButton().o()-getTopStar1().o()-getTopStar2().o()-getTopStar3().o())*2.0f/6.0f);
		getTopStar1().c(getTopStar1().m());
		getTopStar2().b(ActorUtils.getRightX(getTopStar1())+(getLevelButton().o()-getTopStar1().o()-getTopStar2().o()-getTopStar3().o())/6.0f);
		getTopStar2().c(getTopStar1().m());
		getTopStar3().b(ActorUtils.getRightX(getTopStar2())+(getLevelButton().o()-getTopStar1().o()-getTopStar2().o()-getTopStar3().o())/6.0f);
		getTopStar3().c(getTopStar1().m());
		
		ActorUtils.centerHorizontally(getLevelLabel(), getLevelButton().o());
		// The label's placement reads the top of bottomStar1, so the star rows must be placed
		// before it.
		ActorUtils.setPosition(getLevelLabel(), ActorUtils.getTopY(getBottomStar1()), ActorUtils.getTopY(getLevelButton())-ActorUtils.getTopY(getBottomStar1())-5.0f);
		
		c(getLevelButton().o(), getLevelButton().p());
	}
	
	/**
	 * Availability must come first. setAvailable(true) calls a(true) on all six stars, and
	 * setStars only ever calls a(false), so the reverse order would undo the star count.
	 */
	private void applyState(boolean _available, int _stars) {
		setAvailable(_available);
		setStars(_stars);
	}
	
	private void disableAll() {
		getHighlight().setTouchable(Touchable.disabled);
		getLevelLabel().setTouchable(Touchable.disabled);
		getLock().setTouchable(Touchable.disabled);
		getBottomStar1().setTouchable(Touchable.disabled);
		getBottomStar2().setTouchable(Touchable.disabled);
		getBottomStar3().setTouchable(Touchable.disabled);
		getTopStar1().setTouchable(Touchable.disabled);
		getTopStar2().setTouchable(Touchable.disabled);
		getTopStar3().setTouchable(Touchable.disabled);
	}
	
	private void addClickListener() {
		getLevelButton().a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// When O() is true the click is ignored entirely, sound included.
				if (!getLevelButton().O()) {
					// Starts only when the level's map file exists. The choice is stored first, so
					// reloadWorld loads that level before intro and menu exit with 3.
					if (getGame().getBounceGame().getGame().getProgress().getScores().isFileAvailable(getWorldIndex(), getLevelIndex())) {
						getGame().getBounceGame().getGame().getProgress().getScores().setPosition(getWorldIndex(), getLevelIndex());
						
						getGame().getBounceGame().reloadWorld();
						 
						// Both layers get exit(3), the same message that LevelSelectScreen answers
						// in onSelect, isHidden and isEnabled.
						getGame().getGroundLayer().exit(3);
						getGame().getMenuLayer().exit(3);
					}
					// Checked on every such click, whether or not the level started.
					if (getGame().getBounceGame().getGame().getProgress().getSound().isSoundEnabled()) {
						getGame().getBounceGame().getGame().getLevelManager().buttonSound.play();
					}
				}
			}
		});
	}
	
	public GameScreen getGame() {
		return game;
	}
	
	public int getWorldIndex() {
		return worldIndex;
	}
	
	public int getLevelIndex() {
		return levelIndex;
	}

	public SkinButton getLevelButton() {
		return levelButton;
	}
	
	public HoverImage getHighlight() {
		return highlight;
	}
	
	public FontLabel getLevelLabel() {
		return levelLabel;
	}
	
	public DisposableTable getLock() {
		return lock;
	}
	
	public DisposableTable getBottomStar1() {
		return bottomStar1;
	}
	
	public DisposableTable getBottomStar2() {
		return bottomStar2;
	}
	
	public DisposableTable getBottomStar3() {
		return bottomStar3;
	}
	
	public DisposableTable getTopStar1() {
		return topStar1;
	}
	
	public DisposableTable getTopStar2() {
		return topStar2;
	}
	
	public DisposableTable getTopStar3() {
		return topStar3;
	}
	
	/**
	 * Reuses the tile in place, with levelLabel showing the new index. Keeps the same
	 * availability-then-stars order as applyState.
	 */
	public void configure(int _worldIndex, int _levelIndex, boolean _available, int _stars) {
		setWorldIndex(_worldIndex);
		setLevelIndex(_levelIndex);
		getLevelLabel().setText(String.valueOf(_levelIndex));
		
		setAvailable(_available);
		setStars(_stars);
	}

	public void setGame(GameScreen game) {
		this.game = game;
	}

	public void setLevelButton(SkinButton levelButton) {
		this.levelButton = levelButton;
	}
	
	public void setLock(DisposableTable lock) {
		this.lock = lock;
	}
	
	public void setHighlight(HoverImage highlight) {
		this.highlight = highlight;
	}
	
	public void setLevelLabel(FontLabel levelLabel) {
		this.levelLabel = levelLabel;
	}
	
	public void setBottomStar1(DisposableTable bottomStar1) {
		this.bottomStar1 = bottomStar1;
	}
	
	public void setBottomStar2(DisposableTable bottomStar2) {
		this.bottomStar2 = bottomStar2;
	}
	
	public void setBottomStar3(DisposableTable bottomStar3) {
		this.bottomStar3 = bottomStar3;
	}

	public void setWorldIndex(int worldIndex) {
		this.worldIndex = worldIndex;
	}
	
	public void setTopStar1(DisposableTable topStar1) {
		this.topStar1 = topStar1;
	}
	
	public void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}
	
	/**
	 *  Hides the grey and gold stars that do not belong to the given star count.
	 */
	public void setStars(int _stars) {
		switch (_stars) {
		case 1:
			getBottomStar1().a(false);
			getTopStar2().a(false);
			getTopStar3().a(false);
			break;
		case 2:
			getBottomStar1().a(false);
			getBottomStar2().a(false);
			getTopStar3().a(false);
			break;
		case 3:
			getBottomStar1().a(false);
			getBottomStar2().a(false);
			getBottomStar3().a(false);
			break;
		default:
			getTopStar1().a(false);
			getTopStar2().a(false);
			getTopStar3().a(false);
			break;
		}
	}

	public void setTopStar2(DisposableTable topStar2) {
		this.topStar2 = topStar2;
	}
	
	/**
	 * Each of the nine calls takes the opposite argument in the other branch, so every child's
	 * state is set regardless of what the last call left. The lock always gets the opposite value
	 * of the label and the stars.
	 */
	public void setAvailable(boolean _available) {
		if (!_available) {
			getLevelButton().e(true);
			getLevelLabel().a(false);
			getLock().a(true);
			getBottomStar1().a(false);
			getBottomStar2().a(false);
			getBottomStar3().a(false);
			getTopStar1().a(false);
			getTopStar2().a(false);
			getTopStar3().a(false);
		} else {
			getLevelButton().e(false);
			getLevelLabel().a(true);
			getLock().a(false);
			getBottomStar1().a(true);
			getBottomStar2().a(true);
			getBottomStar3().a(true);
			getTopStar1().a(true);
			getTopStar2().a(true);
			getTopStar3().a(true);
		}
	}

	public void setTopStar3(DisposableTable topStar3) {
		this.topStar3 = topStar3;
	}
}
