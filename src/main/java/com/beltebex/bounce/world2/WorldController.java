/*
 * Owns one level's ball, portal and three entity lists, and drives them once per frame. Each add
 * method builds an entity from this controller and the physics world and stores it; cannons,
 * powerups and bombs also bump a counter on the ball's session. update arms the portal when rings
 * taken equals rings placed, then updates the ball, the portal and the lists, and render draws
 * them in a fixed layering.
 */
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

public class WorldController {

	/**
	 * One static instance shared by every controller and reused for each draw call below rather
	 * than created per call.
	 */
	private static final PositionedSprite scratch = new PositionedSprite();

	private GameAssets assets;
	private Stateful listener;
	private Ball ball;
	/**
	 * pickups and collectibles hold two different classes both named Pickup; the second is fully
	 * qualified to avoid clashing with the import.
	 */
	private a_2<Pickup> pickups;
	private Portal portal;
	private a_2<Hazard> hazards;
	private a_2<com.beltebex.bounce.pickups.Pickup> collectibles;
	private GameLevel level;
	
	public WorldController(GameAssets assets, GameLevel level, Stateful listener) {
		super();
		setAssets(assets);
		setLevel(level);
		setListener(listener);
		setPickups(new a_2<Pickup>());
		setHazards(new a_2<Hazard>());
		setCollectibles(new a_2<com.beltebex.bounce.pickups.Pickup>());
	}

	public GameAssets getAssets() {
		return assets;
	}

	/**
	 * Ball and portal must both be set before the first call, or getBall() and getPortal() return
	 * null and the calls throw NullPointerException. With three cannons added, the portal arms
	 * once rings taken equals 3; the flag is only ever set true here, never cleared.
	 */
	public void update(float dt) {
		// the portal opens once both counts of the ball match
		if (getBall().getSession().getRingsTaken() == getBall().getSession().getRingsPlaced())
			getPortal().setArmed(true);
		getBall().setRadius(dt);
		getPortal().update(dt);
		Pickup.updateAll(dt, getPickups());
		Hazard.updateAll(dt, getHazards());
		com.beltebex.bounce.pickups.Pickup.updateAll(dt, getCollectibles());
	}

	public void render(b batch) {
		// Draw order is portal, pickups, hazards, collectibles, ball, then pickup overlays, so the
		// overlays are drawn after the ball.
		getPortal().renderBall(scratch, batch);
		Pickup.renderAll(scratch, batch, getPickups());
		Hazard.drawAll(scratch, batch, getHazards());
		com.beltebex.bounce.pickups.Pickup.drawAll(scratch, batch, getCollectibles());
		getBall().renderBall(scratch, batch);
		Pickup.renderOverlayAll(scratch, batch, getPickups());
	}

	public void addBall(World world, RectangleMapObject object, float unitScale) {
		// The stored listener is handed to the new Ball; a second call replaces the ball.
		setBall(new Ball(this, world, object, unitScale, getListener()));

	}

	/**
	 * Powerups, bombs and cannons also add to the ball's session totals that update compares. addBall
	 * must run before these three adders, or getBall() is still null.
	 */
	public void addPowerup(World world, o position, float dt) {
		getCollectibles().a(new Powerup(this, world, position, dt));
		// Counts a life, not a ring, so it leaves the portal check in update unchanged.
		getBall().getSession().countLifePlaced();
	}

	public void addSpeedup(World world, o position, Direction hint, float dt) {
		getPickups().a(new Speedup(this, world, position, hint, dt));
	}

	public void addCannon(World world, o position, Direction direction,
			Size size, float dt) {
		getPickups().a(
				new Cannon(this, world, position, direction, size, dt));
		// Each cannon raises the rings-placed count that update compares with rings taken.
		getBall().getSession().countRingPlaced();
	}

	public void addSpikes(World world, o position, Direction direction,
			boolean big, float dt) {
		getHazards().a(new Spikes(this, world, position, direction, big, dt));
	}

	public void createPortal(World world, RectangleMapObject stage, float dt) {
		// A later call replaces the portal; update and render use only the latest one.
		setPortal(new Portal(this, world, stage, dt));
	}

	public void addBomb(World world, o position, float dt) {
		getCollectibles().a(new Bomb(this, world, position, dt));
		// Counts a checkpoint, so, like a powerup, it does not change the portal check.
		getBall().getSession().countCheckpointPlaced();
	}

	public void addJetpack(World world, o position, Direction hint, float dt) {
		getPickups().a(new Jetpack(this, world, position, hint, dt));
	}

	public void addMovingThorn(World world, RectangleMapObject stage, float dt) {
		getHazards().a(new MovingThorn(this, world, stage, dt));
	}

	public void addGhost(World world, o position, Direction hint, float dt) {
		getPickups().a(new Ghost(this, world, position, hint, dt));
	}

	public void addMagnet(World world, o position, Direction direction,
			float dt) {
		getPickups().a(new Magnet(this, world, position, direction, dt));
	}

	public void addShield(World world, o position, Direction direction,
			float dt) {
		getPickups().a(new Shield(this, world, position, direction, dt));
	}

	public void setPickups(a_2<Pickup> pickups) {
		this.pickups = pickups;
	}

	public void setAssets(GameAssets assets) {
		this.assets = assets;
	}

	public void setListener(Stateful listener) {
		this.listener = listener;
	}

	public void setBall(Ball ball) {
		this.ball = ball;
	}

	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	public void setHazards(a_2<Hazard> hazards) {
		this.hazards = hazards;
	}

	public void setCollectibles(a_2<com.beltebex.bounce.pickups.Pickup> collectibles) {
		this.collectibles = collectibles;
	}

	public void setLevel(GameLevel level) {
		this.level = level;
	}

	public Stateful getListener() {
		return listener;
	}

	public Ball getBall() {
		return ball;
	}

	public Portal getPortal() {
		return portal;
	}

	public a_2<Pickup> getPickups() {
		return pickups;
	}

	public a_2<Hazard> getHazards() {
		return hazards;
	}

	public a_2<com.beltebex.bounce.pickups.Pickup> getCollectibles() {
		return collectibles;
	}

	public void disposeAll() {
		// Only the three lists are passed to d(); the ball and portal are left as they are.
		getPickups().d();
		getHazards().d();
		getCollectibles().d();
	}

}
