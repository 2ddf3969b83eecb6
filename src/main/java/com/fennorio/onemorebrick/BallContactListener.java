/*
 * Handles each Box2D contact that involves a ball and turns it into game effects. The ball is
 * picked out of the two fixtures, and the other object's type decides what happens. A floor
 * contact first spends the ball's hitPaddle and hitWall flags and only then queues the ball in
 * deadBalls. A brick contact calls hit once or twice, a powerup contact applies that powerup's
 * effect, and a star contact collects the star. This method removes nothing itself: objects go to
 * the controller's queues (deadBalls, itemsToRemove, ballsToSplit) or are marked to be removed
 * next turn.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.fennorio.onemorebrick.box2d.Box2DGameObject;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.GameObjectType;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.ui.AnimatedActor;

public final class BallContactListener implements ContactListener {
    /**
     * The controller is the shared hub: its ballManager, sounds, view and queues are read and
     * written here.
     */
    final GameController controller;

    public BallContactListener(GameController gameController) {
        this.controller = gameController;
    }

    @Override
    public final void beginContact(Contact contact) {
        Ball ball;
        AnimatedActor animatedActor;
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        Box2DGameObject box2DGameObject;
        // Precondition: every fixture carries a Box2DGameObject, and one of the two carries a
        // Ball; if fixture A's object is not a ball, fixture B's must be.
        if (((Box2DGameObject) fixtureA.getUserData()).getObjectType() == GameObjectType.BALL) {
            ball = (Ball) fixtureA.getUserData();
            box2DGameObject = (Box2DGameObject) fixtureB.getUserData();
        } else {
            ball = (Ball) fixtureB.getUserData();
            box2DGameObject = (Box2DGameObject) fixtureA.getUserData();
        }
        boolean hitPowerup;
        Powerup powerup;
        switch (box2DGameObject.getObjectType()) {
            case FLOOR: {
                // A ball survives a floor contact while hitWall is clear: hitPaddle is spent
                // first, then hitWall is set, and only a contact with hitWall already set kills
                // the ball. Example: with hitPaddle true and hitWall false, the first contact
                // clears hitPaddle, the second sets hitWall, and the third reaches deadBalls.
                if (!ball.hitWall) {
                    if (ball.hitPaddle) {
                        ball.hitPaddle = false;
                    } else {
                        ball.hitWall = true;
                    }
                    // Recolours the ball actor after its flags changed.
                    GameplayStage.tintBallActor(ball);
                    // Resetting stuckTimer counts this bounce as progress, as the other contacts
                    // here do.
                    controller.ballManager.stuckTimer = 0.0f;
                    return;
                }
                // The ball is only queued; this code does not touch its body.
                controller.deadBalls.add(ball);
                BallController ballController = controller.ballManager;
                ballController.stuckTimer = 0.0f;
                // the first ball to land fixes the next launch position
                if (!ballController.firstBallLanded) {
                    // Only x comes from the ball; y stays at the launch row, so the next launch
                    // stays on the same line.
                    ballController.nextLaunchPosition.set(ball.getX(), ballController.launchPosition.y);
                    // Tells the ball listener about the new spot; BallEventsListener.onMove moves
                    // the next-launch ball image there.
                    ballController.listener.onMove(ballController.nextLaunchPosition);
                    ballController.firstBallLanded = true;
                }
                // Runs for every ball that lands, not just the last one.
                ballController.onFinish();
                return;
            }
            case BRICK:
                ((Brick) box2DGameObject).hit();
                boolean doubleHit = false;
                if (controller.ballSpecs.hasSkill(BallSkill.DOUBLE_HIT)) {
                    // doubleHitCount counts down brick contacts. When it reaches zero, the brick
                    // takes a second hit and the count restarts at a random value from 10 to 20
                    // inclusive. Example: a count of 1 becomes 0 and the second hit lands; with a
                    // new count of 14, the next double hit comes on the 14th brick contact after
                    // this one.
                    controller.doubleHitCount--;
                    if (controller.doubleHitCount == 0) {
                        controller.doubleHitCount = com.badlogic.gdx.math.MathUtils.random(10, 20);
                        ((Brick) box2DGameObject).hit();
                        doubleHit = true;
                    }
                }
                if (doubleHit) {
                    // A double hit gets its own sound; a single hit plays the plain blop.
                    controller.sounds.playThrottled(controller.sounds.blopGluttonSound);
                    return;
                } else {
                    controller.sounds.playThrottled(controller.sounds.blopSound);
                    return;
                }
            case POWERUP:
                powerup = (Powerup) box2DGameObject;
                // hitPowerup starts true and is cleared by the branches where the contact has no
                // effect, so powerup.hit() below runs only for contacts that did something.
                hitPowerup = true;
                switch (powerup.getPowerupType()) {
                    case SPREAD:
                        controller.sounds.playThrottled(controller.sounds.bumpSound);
                        // Picks a random direction between 15 and 165 degrees, which always has
                        // positive y, and gives the ball that heading at the spec speed; only the
                        // direction changes. Example: 90 degrees gives velocity (0, speed).
                        float angle = com.badlogic.gdx.math.MathUtils.random(15.0f, 165.0f);
                        Body body = ball.getBody();
                        float velocityX = controller.ballSpecs.getSpeed() * com.badlogic.gdx.math.MathUtils.cosDeg(angle);
                        float speed = controller.ballSpecs.getSpeed();
                        body.setLinearVelocity(velocityX, com.badlogic.gdx.math.MathUtils.sinDeg(angle) * speed);
                        // The spread stays on the board for the rest of the turn, so later balls
                        // that touch it are redirected too.
                        powerup.setRemoveNextTurn(true);
                        controller.ballManager.stuckTimer = 0.0f;
                        break;
                    case EXTRA_BALL:
                        // The itemsToRemove check makes the extra ball count once, even if several
                        // balls touch it before it is removed.
                        if (!controller.itemsToRemove.contains(powerup)) {
                            controller.sounds.playIfEnabled(controller.sounds.assetStore.extraSound);
                            controller.itemsToRemove.add(powerup);
                            BallController ballController = controller.ballManager;
                            // getValueOr0 treats an unset count as 0, so the first extra ball then
                            // sets the count to 1.
                            ballController.ballCount.set(ballController.ballCount.getValueOr0() + 1);
                            GameplayStage gameplayStage = controller.view;
                            Label label = new Label("+1", new Label.LabelStyle(gameplayStage.assets.getSmallLabelStyle(GameAssets.FOREGROUND)));
                            // Centres the "+1" label on the powerup; it then fades out over 0.5 s
                            // while rising 0.2 units, and removes itself.
                            label.setPosition(powerup.getX() - (label.width / 2.0f), powerup.getY() - (label.height / 2.0f));
                            label.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0.0f, 0.5f), Actions.moveBy(0.0f, 0.2f, 0.5f, null)), Actions.removeActor()));
                            gameplayStage.topGroup.addActor(label);
                            break;
                        }
                        hitPowerup = false;
                        break;
                    case SKULL:
                        // Without SKULL_CRASHER, the skull kills the ball and stays until next
                        // turn; with it, the ball survives and the skull is queued for removal at
                        // once.
                        if (!ball.hasSkill(BallSkill.SKULL_CRASHER)) {
                            controller.sounds.playThrottled(controller.sounds.hitSound);
                            controller.deadBalls.add(ball);
                            powerup.setRemoveNextTurn(true);
                        } else {
                            controller.sounds.playIfEnabled(controller.sounds.assetStore.removeSkullSound);
                            controller.itemsToRemove.add(powerup);
                        }
                        controller.ballManager.stuckTimer = 0.0f;
                        break;
                    case VERTICAL_LASER:
                        // Either laser only plays a sound here; powerup.hit() below still runs.
                        controller.sounds.playThrottled(controller.sounds.laserSound);
                        break;
                    case HORIZONTAL_LASER:
                        controller.sounds.playThrottled(controller.sounds.laserSound);
                        break;
                    case BOUNCER:
                        // A ball that already has hitBrick set gets nothing from a bouncer.
                        // Clearing hitWall gives the ball one more floor contact (see the FLOOR
                        // case), and DOUBLE_BOUNCE adds another through hitPaddle.
                        if (!ball.hitBrick) {
                            controller.sounds.playThrottled(controller.sounds.bounceSound);
                            ball.hitWall = false;
                            ball.hitBrick = true;
                            if (ball.hasSkill(BallSkill.DOUBLE_BOUNCE)) {
                                ball.hitPaddle = true;
                            }
                            powerup.setRemoveNextTurn(true);
                            GameplayStage.tintBallActor(ball);
                            break;
                        }
                        hitPowerup = false;
                        break;
                    case DOUBLE_BALL:
                        // Clones are not split again, so only an original ball can double.
                        if (!ball.isClone) {
                            controller.sounds.playThrottled(controller.sounds.duplicateSound);
                            // The split is queued rather than done inside the contact callback.
                            controller.ballsToSplit.add(ball);
                            powerup.setRemoveNextTurn(true);
                            break;
                        }
                        hitPowerup = false;
                        break;
                    default:
                        throw new IllegalArgumentException("Unhandled powerup type " + powerup.getPowerupType());
                }
                if (hitPowerup) {
                    powerup.hit();
                }
                return;
            case STAR:
                // The coin sound plays on every star contact, including repeats; the itemsToRemove
                // check lets onStarCollected and the effect run once per star.
                controller.sounds.playThrottled(controller.sounds.coinSound);
                Star star = (Star) box2DGameObject;
                if (!controller.itemsToRemove.contains(star)) {
                    controller.listener.onStarCollected();
                    controller.itemsToRemove.add(star);
                    GameplayStage gameplayStage = controller.view;
                    // The effect comes from the view's starEffectPool and is shown on the top
                    // group at the star's position.
                    animatedActor = new AnimatedActor(gameplayStage.starEffectPool.obtain());
                    animatedActor.setPosition(star.getX(), star.getY());
                    gameplayStage.topGroup.addActor(animatedActor);
                    return;
                }
                return;
            // Any other object type is ignored.
            default:
                return;
        }
    }
}
