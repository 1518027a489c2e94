package com.beltebex.bounce.game.objects.ball;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.World;
import com.beltebex.bounce.physics.state.ActionCounters;
import com.beltebex.bounce.physics.state.BodyShapes;
import com.beltebex.bounce.physics.state.BodyState;
import com.beltebex.bounce.physics.state.BodyState2;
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
    private Stateful bounce;
    private PlayerState ballType;
    private BodyState size;
    private PlayerBody physicsBody;
    private PlayerActions move;
    private PlayerController pusher;
    private Speed speed;
    private BodyState2 rotation;
    private ActionCounters input;
    private Timer stateSwitch;
    private BodyShapes gravity;
    
    private float scale;

    /**
     * The map object's a() must equal "Ball", otherwise the constructor throws before any state is
     * built.
     */
    public Ball(WorldController owner, World world, com.badlogic.gdx.maps.objects.RectangleMapObject ball, float scale, Stateful bounce) {
        if (!ball.a().equals("Ball"))
            throw new RuntimeException("Object Not named as Ball");
        
        // Order matters here. ballType must exist before PlayerBody and BodyState read its form,
        // and the physics body must exist before BodyState reads from it. PlayerBody,
        // PlayerActions and PlayerController each receive this partly built ball.
        setOwner(owner);
        setScale(scale);
        setBounceState(bounce);
        setGravity(new BodyShapes());
        setRotation(new BodyState2());
        setBallType(new PlayerState(Size.read(ball, "Type")));
        setPhysicsBody(new PlayerBody(this, world, ball));
        setSize(new BodyState(getBallType().getForm(), getPhysicsBody().getBody().b()));
        setMove(new PlayerActions(this));
        setPusher(new PlayerController(this));
        setSpeed(new Speed());
        setInput(new ActionCounters());
        setStateSwitch(new Timer());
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

    public void setBallType(PlayerState ballType) {
        this.ballType = ballType;
    }

    public void setPusher(PlayerController pusher) {
        this.pusher = pusher;
    }

    public void setInput(ActionCounters input) {
        this.input = input;
    }

    public void setMove(PlayerActions move) {
        this.move = move;
    }

    public void setStateSwitch(Timer stateSwitch) {
        this.stateSwitch = stateSwitch;
    }

    public void setBounceState(Stateful bounce) {
        this.bounce = bounce;
    }

    public void setSize(BodyState size) {
        this.size = size;
    }

    public void setPhysicsBody(PlayerBody physicsBody) {
        this.physicsBody = physicsBody;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public void setRotation(BodyState2 rotation) {
        this.rotation = rotation;
    }

    public void setGravity(BodyShapes gravity) {
        this.gravity = gravity;
    }

    /**
     * Forwards the frame delta to PlayerController.update.
     */
    public void setRadius(float delta) {
        getPusher().update(delta);
    }

    /**
     * The rotation state's angle is treated as radians and converted to degrees, but only while
     * isVisible is false. A visible state draws at 0 degrees.
     */
    public void applyRotation(PositionedSprite positionedSprite) {
        positionedSprite.setRotation(
                (getRotation().isVisible() == false ?
                        (float) Math.toDegrees(getRotation().getRotation()) :
                        0.0f)
                );
    }

    /**
     * Nothing is drawn while the rotation state is paused. Position comes from the body and size
     * from scale.
     */
    public void renderBall(PositionedSprite positionedSprite, com.badlogic.gdx.graphics.g2d.b batch) {
        if (!getRotation().isPaused()) {
            applyRotation(positionedSprite);
            positionedSprite.placeSprite(getRegion(), batch,
                    getPhysicsBody().getBody().d().d, getPhysicsBody().getBody().d().e, getScale());
        }
    }

    /**
     * Same sequence as reset(), except that lives are set from the argument instead of ticked.
     * Fixtures are synced first. The form check runs last, after clearAll, and rebuilds fixtures
     * only when the size state and the form differ.
     */
    public void update(int reset) {
        getPhysicsBody().syncFixtures();
        getBallType().resetLives(reset);
        getSize().clearAll();
        getSpeed().reset();
        getRotation().reset();
        getInput().resetAll();
        getStateSwitch().reset();
        getGravity().release();
        if (getSize().getSize() != getBallType().getForm()) {
            getBallType().setForm(getSize().getSize());
            getPhysicsBody().recreateFixtures();
        }
    }

	public float getScale() {
        return scale;
    }

    public Stateful getBounce() {
        return bounce;
    }

    public PlayerBody getPhysicsBody() {
        return physicsBody;
    }

    public PlayerState getBallType() {
        return ballType;
    }

    public BodyState getSize() {
        return size;
    }

    public PlayerActions getMove() {
        return move;
    }

    public PlayerController getPusher() {
        return pusher;
    }

    public Speed getSpeed() {
        return speed;
    }

    public BodyState2 getRotation() {
        return rotation;
    }

    public ActionCounters getInput() {
        return input;
    }

    public Timer getStateSwitch() {
        return stateSwitch;
    }

    public BodyShapes getGravity() {
        return gravity;
    }

    /**
     * The pop region wins whenever isVisible is true. Otherwise the form decides, and any form
     * other than Small draws the big ball.
     */
    public n getRegion() {
        if (getRotation().isVisible() == false) {
            if (getBallType().getForm() == Size.Small) {
                return getOwner().getGame().ballSmall;
            } else {
                return getOwner().getGame().ballBig;
            }
        } else {
            return getOwner().getGame().ballPop;
        }
    }

    /**
     * Mirrors update(int) but calls tick instead of resetLives. Changes to one sequence usually
     * belong in both.
     */
    public void reset() {
        getPhysicsBody().syncFixtures();
        getBallType().tick();
        getSize().clearAll();
        getSpeed().reset();
        getRotation().reset();
        getInput().resetAll();
        getStateSwitch().reset();
        getGravity().release();
        if (getSize().getSize() != getBallType().getForm()) {
            getBallType().setForm(getSize().getSize());
            getPhysicsBody().recreateFixtures();
        }
    }
}
