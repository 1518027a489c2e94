/*
 * Assembles the player ball from separate state objects that the constructor creates and the
 * getters expose. Drawing picks a region from the player form and BallStatus.isVisible. It places
 * that region at coordinates read from the physics body unless BallStatus is paused, and turns it
 * by BallStatus's angle only when isVisible is false. update and reset both call each state
 * object's reset-style method, then rebuild fixtures when the session size and the form disagree;
 * they differ only in the PlayerState call, resetLives or tick.
 */
package com.beltebex.bounce.game.objects.ball;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.physics.state.ActionCounters;
import com.beltebex.bounce.physics.state.BodyShapes;
import com.beltebex.bounce.physics.state.BodyState;
import com.beltebex.bounce.physics.state.BallStatus;
import com.beltebex.bounce.physics.state.PlayerActions;
import com.beltebex.bounce.physics.state.PlayerBody;
import com.beltebex.bounce.physics.state.PlayerController;
import com.beltebex.bounce.physics.state.PlayerState;
import com.beltebex.bounce.game.objects.ball.state.Speed;
import com.beltebex.bounce.physics.state.Stateful;
import com.beltebex.bounce.physics.state.Timer;
import com.beltebex.bounce.world2.WorldController;

import org.albedor.core.graphics.render.PositionedSprite;
import org.brironor.world.box2d.properties.Size;

public class Ball {
    private WorldController owner;
    private Stateful listener;
    private PlayerState playerState;
    private BodyState session;
    private PlayerBody physicsBody;
    private PlayerActions controls;
    private PlayerController controller;
    private Speed speed;
    private BallStatus rotation;
    private ActionCounters input;
    private Timer timer;
    private BodyShapes timers;
    
    /**
     * Passed as the last argument to placeSprite when drawing.
     */
    private float scale;

    public Ball(WorldController owner, World world, com.badlogic.gdx.maps.objects.RectangleMapObject ball, float scale, Stateful listener) {
        // Any map object whose a() value is not exactly Ball is rejected with a RuntimeException
        // before any state is built.
        if (!ball.a().equals("Ball"))
            throw new RuntimeException("Object Not named as Ball");
        
        // Order matters here. playerState must exist before PlayerBody and BodyState read its form,
        // and the physics body must exist before BodyState reads from it. PlayerBody,
        // PlayerActions and PlayerController each receive this partly built ball.
        setOwner(owner);
        setScale(scale);
        setListener(listener);
        setTimers(new BodyShapes());
        setRotation(new BallStatus());
        setPlayerState(new PlayerState(Size.read(ball, "Type")));
        setPhysicsBody(new PlayerBody(this, world, ball));
        setSession(new BodyState(getPlayerState().getForm(), getPhysicsBody().getBody().b()));
        setControls(new PlayerActions(this));
        setController(new PlayerController(this));
        setSpeed(new Speed());
        setInput(new ActionCounters());
        setTimer(new Timer());
    }

    public WorldController getOwner() {
        return owner;
    }

    public void setOwner(WorldController owner) {
        this.owner = owner;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPlayerState(PlayerState playerState) {
        this.playerState = playerState;
    }

    public void setController(PlayerController controller) {
        this.controller = controller;
    }

    public void setInput(ActionCounters input) {
        this.input = input;
    }

    public void setControls(PlayerActions controls) {
        this.controls = controls;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public void setListener(Stateful listener) {
        this.listener = listener;
    }

    public void setSession(BodyState session) {
        this.session = session;
    }

    public void setPhysicsBody(PlayerBody physicsBody) {
        this.physicsBody = physicsBody;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public void setRotation(BallStatus rotation) {
        this.rotation = rotation;
    }

    public void setTimers(BodyShapes timers) {
        this.timers = timers;
    }

    /**
     * Forwards delta to the controller's update; nothing here sets a radius directly.
     */
    public void setRadius(float delta) {
        getController().update(delta);
    }

    /**
     * Math.toDegrees treats getRotation().getRotation() as radians, so pi/2 draws at 90 degrees;
     * when isVisible is true the sprite stays at 0.
     */
    public void applyRotation(PositionedSprite positionedSprite) {
        positionedSprite.setRotation(
                (getRotation().isVisible() == false ?
                        (float) Math.toDegrees(getRotation().getRotation()) :
                        0.0f)
                );
    }

    public void renderBall(PositionedSprite positionedSprite, com.badlogic.gdx.graphics.g2d.b batch) {
        // While BallStatus reports paused nothing is drawn, and applyRotation is skipped too.
        if (!getRotation().isPaused()) {
            applyRotation(positionedSprite);
            positionedSprite.placeSprite(getRegion(), batch,
                    getPhysicsBody().getBody().d().d, getPhysicsBody().getBody().d().e, getScale());
        }
    }

    /**
     * Same sequence as reset, except that lives are set through resetLives with the argument
     * instead of tick.
     */
    public void update(int reset) {
        getPhysicsBody().syncFixtures();
        getPlayerState().resetLives(reset);
        getSession().clearAll();
        getSpeed().reset();
        getRotation().reset();
        getInput().resetAll();
        getTimer().reset();
        getTimers().release();
        // Runs after clearAll and the other resets: if the session size then differs from the
        // form, the form follows the session and the fixtures are rebuilt. A session at Size.Small
        // with any other form therefore ends Small with new fixtures.
        if (getSession().getSize() != getPlayerState().getForm()) {
            getPlayerState().setForm(getSession().getSize());
            getPhysicsBody().recreateFixtures();
        }
    }

	public float getScale() {
        return scale;
    }

    public Stateful getListener() {
        return listener;
    }

    public PlayerBody getPhysicsBody() {
        return physicsBody;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public BodyState getSession() {
        return session;
    }

    public PlayerActions getControls() {
        return controls;
    }

    public PlayerController getController() {
        return controller;
    }

    public Speed getSpeed() {
        return speed;
    }

    public BallStatus getRotation() {
        return rotation;
    }

    public ActionCounters getInput() {
        return input;
    }

    public Timer getTimer() {
        return timer;
    }

    public BodyShapes getTimers() {
        return timers;
    }

    /**
     * isVisible true gives ballPop for any form; otherwise Size.Small gives ballSmall and any
     * other form gives ballBig.
     */
    public n getRegion() {
        if (getRotation().isVisible() == false) {
            if (getPlayerState().getForm() == Size.Small) {
                return getOwner().getAssets().ballSmall;
            } else {
                return getOwner().getAssets().ballBig;
            }
        } else {
            return getOwner().getAssets().ballPop;
        }
    }

    /**
     * Same steps as update, with tick on the player state in place of resetLives.
     */
    public void reset() {
        getPhysicsBody().syncFixtures();
        getPlayerState().tick();
        getSession().clearAll();
        getSpeed().reset();
        getRotation().reset();
        getInput().resetAll();
        getTimer().reset();
        getTimers().release();
        if (getSession().getSize() != getPlayerState().getForm()) {
            getPlayerState().setForm(getSession().getSize());
            getPhysicsBody().recreateFixtures();
        }
    }
}
