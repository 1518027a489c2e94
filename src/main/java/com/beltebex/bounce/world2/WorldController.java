package com.beltebex.bounce.world2;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.a_2;
import com.beltebex.bounce.assets.GameAssets;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.physics.state.Stateful;
import com.beltebex.bounce.hazards.Hazard;
import com.beltebex.bounce.hazards.MovingThorn;
import com.beltebex.bounce.hazards.Spikes;
import com.beltebex.bounce.pickup.Cannon;
import com.beltebex.bounce.pickup.Ghost;
import com.beltebex.bounce.pickup.Jetpack;
import com.beltebex.bounce.pickup.Magnet;
import com.beltebex.bounce.pickup.Pickup;
import com.beltebex.bounce.pickup.Portal;
import com.beltebex.bounce.pickup.Shield;
import com.beltebex.bounce.pickup.Speedup;
import com.beltebex.bounce.pickups.Bomb;
import com.beltebex.bounce.pickups.Powerup;
import com.beltebex.bounce.world.GameLevel;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.properties.Size;

import org.albedor.core.graphics.render.PositionedSprite;

/**
 * Owns one level's ball, portal and three entity lists, and drives their update and draw in a
 * fixed order.
 */
public class WorldController {

	/**
	 * One instance shared by every controller and passed to every draw call below.
	 */
	private static final PositionedSprite scratch = new PositionedSprite();

	private GameAssets game;
	private Stateful assets;
	private Ball simulation;
	private a_2<Pickup> explosions;
	private Portal contactEffects;
	private a_2<Hazard> debris;
	private a_2<com.beltebex.bounce.pickups.Pickup> trails;
	private GameLevel level;
	
	/**
	 * Neither the ball nor the portal is built here. addBall and createPortal must run before
	 * update or render, which use both without a null check.
	 */
	public WorldController(GameAssets game, GameLevel level, Stateful assets) {
		super();
		setGame(game);
		setLevel(level);
		setAssets(assets);
		setExplosions(new a_2<Pickup>());
		setDebris(new a_2<Hazard>());
		setTrails(new a_2<com.beltebex.bounce.pickups.Pickup>());
	}

	public GameAssets getGame() {
		return game;
	}

	/**
	 * The arming check reads the counts before the ball and portal advance, and nothing here ever
	 * disarms the portal again.
	 */
	public void update(float dt) {
		// the portal opens once both counts of the ball match
		if (getSimulation().getSize().getHitCount() == getSimulation().getSize().getJumpCount())
			getContactEffects().setArmed(true);
		getSimulation().setRadius(dt);
		getContactEffects().setRadius(dt);
		Pickup.updateAll(dt, getExplosions());
		Hazard.updateAll(dt, getDebris());
		com.beltebex.bounce.pickups.Pickup.updateAll(dt, getTrails());
	}

	/**
	 * Later draws land on top: the portal sits under everything, the ball above the lists, and
	 * pickup overlays come last so they cover the ball.
	 */
	public void render(b batch) {
		getContactEffects().renderBall(scratch, batch);
		Pickup.renderAll(scratch, batch, getExplosions());
		Hazard.drawAll(scratch, batch, getDebris());
		com.beltebex.bounce.pickups.Pickup.drawAll(scratch, batch, getTrails());
		getSimulation().renderBall(scratch, batch);
		Pickup.renderOverlayAll(scratch, batch, getExplosions());
	}

	public void addBall(World world, RectangleMapObject portal, float dt) {
		setSimulation(new Ball(this, world, portal, dt, getAssets()));

	}

	/**
	 * Powerups, bombs and cannons also add to the ball's size totals that update compares. addBall
	 * must run before these three adders, or getSimulation() is still null.
	 */
	public void addPowerup(World world, o position, float dt) {
		getTrails().a(new Powerup(this, world, position, dt));
		getSimulation().getSize().countBounce();
	}

	public void addSpeedup(World world, o position, Direction hint, float dt) {
		getExplosions().a(new Speedup(this, world, position, hint, dt));
	}

	public void addCannon(World world, o position, Direction direction,
			Size size, float dt) {
		getExplosions().a(
				new Cannon(this, world, position, direction, size, dt));
		getSimulation().getSize().countJump();
	}

	public void addSpikes(World world, o position, Direction direction,
			boolean big, float dt) {
		getDebris().a(new Spikes(this, world, position, direction, big, dt));
	}

	public void createPortal(World world, RectangleMapObject stage, float dt) {
		setContactEffects(new Portal(this, world, stage, dt));
	}

	public void addBomb(World world, o position, float dt) {
		getTrails().a(new Bomb(this, world, position, dt));
		getSimulation().getSize().countSize();
	}

	public void addJetpack(World world, o position, Direction hint, float dt) {
		getExplosions().a(new Jetpack(this, world, position, hint, dt));
	}

	public void addMovingThorn(World world, RectangleMapObject stage, float dt) {
		getDebris().a(new MovingThorn(this, world, stage, dt));
	}

	public void addGhost(World world, o position, Direction hint, float dt) {
		getExplosions().a(new Ghost(this, world, position, hint, dt));
	}

	public void addMagnet(World world, o position, Direction direction,
			float dt) {
		getExplosions().a(new Magnet(this, world, position, direction, dt));
	}

	public void addShield(World world, o position, Direction direction,
			float dt) {
		getExplosions().a(new Shield(this, world, position, direction, dt));
	}

	public void setExplosions(a_2<Pickup> pickups) {
		this.explosions = pickups;
	}

	public void setGame(GameAssets game) {
		this.game = game;
	}

	public void setAssets(Stateful assets) {
		this.assets = assets;
	}

	public void setSimulation(Ball simulation) {
		this.simulation = simulation;
	}

	public void setContactEffects(Portal contactEffects) {
		this.contactEffects = contactEffects;
	}

	public void setDebris(a_2<Hazard> hazards) {
		this.debris = hazards;
	}

	public void setTrails(a_2<com.beltebex.bounce.pickups.Pickup> collectibles) {
		this.trails = collectibles;
	}

	public void setLevel(GameLevel level) {
		this.level = level;
	}

	public Stateful getAssets() {
		return assets;
	}

	public Ball getSimulation() {
		return simulation;
	}

	public Portal getContactEffects() {
		return contactEffects;
	}

	public a_2<Pickup> getExplosions() {
		return explosions;
	}

	public a_2<Hazard> getDebris() {
		return debris;
	}

	public a_2<com.beltebex.bounce.pickups.Pickup> getTrails() {
		return trails;
	}

	/**
	 * Only the three lists are handled; the ball and portal fields keep their references.
	 */
	public void disposeAll() {
		getExplosions().d();
		getDebris().d();
		getTrails().d();
	}

}
