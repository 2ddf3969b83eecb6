/*
 * Turns ball manager events into physics bodies, actors and animations. A spawned ball gets a
 * dynamic circle body whose fixture carries the Ball as user data, which is how
 * BallContactListener finds it, plus a pooled actor. Returned balls are animated back to the
 * launcher, and launch and finish events show and hide the launcher images and the powerup bar. A
 * stuck ball gets a spread powerup dropped in its path, and the finish position moves the player
 * with a swing.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.fennorio.onemorebrick.animation.PlayerAnimator;
import com.fennorio.onemorebrick.box2d.BodyBuilder;
import com.fennorio.onemorebrick.box2d.BodyFactory;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.Board;
import com.fennorio.onemorebrick.model.Player;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.ui.ModelView;
import com.fennorio.onemorebrick.ui.PoolReturnAction;

public final class BallEventsListener implements BallController.BallListener {
    final GameController controller;

    public BallEventsListener(GameController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBallSpawned(Ball ball, Vector2 vector, Vector2 vector2) {
        ModelView modelView;
        BodyFactory factory = controller.bodyFactory;
        float x = vector.x;
        float y = vector.y;
        Shape circleShape = new CircleShape();
        // The radius comes from the ball's own specs.
        circleShape.setRadius(ball.specs.getRadius());
        factory.bodyDef.shape = circleShape;
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x, y);
        builder.fixtures.add(factory.bodyDef);
        builder.fixtureUserData.add(ball);
        // Fixed rotation keeps the body from spinning on contacts.
        builder.bodyDef.fixedRotation = true;
        ball.setBody(builder.setBodyType(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody).createBody(factory.world));
        ball.getBody().setLinearVelocity(vector2);
        // The shared factory.bodyDef holds the circle only for this body; its shape is cleared
        // before the native CircleShape is disposed, so the shared definition never points at a
        // disposed shape.
        factory.bodyDef.shape = null;
        circleShape.dispose();
        GameplayStage gameplayStage = controller.view;
        // The actor is taken from the aimModel pool.
        modelView = (ModelView) gameplayStage.aimModel.obtain();
        modelView.setRegion(gameplayStage.assets.getBallSprite(gameplayStage.ballSpecs.getSkin(), gameplayStage.ballSpecs.getRadiusUpgrade()));
        // Clones are drawn green, originals in the foreground colour.
        if (ball.isClone) {
            modelView.setTint(Color.GREEN);
        } else {
            modelView.setTint(GameAssets.FOREGROUND);
        }
        // setModel and setActor link ball and actor both ways.
        modelView.setModel(ball);
        ball.setActor(modelView);
        gameplayStage.stage.addActor(modelView.asActor());
    }

    @Override
    public final void onBallReturned(Ball ball) {
        float x;
        GameplayStage gameplayStage = controller.view;
        // Keeps the actor's colour for the clone tint below.
        Color color = ball.getEntityActor().asActor().color;
        GameplayStage.removeActor(ball.getEntityActor());
        // x is the ball's left edge, the same corner the image is positioned by.
        x = ball.getX() - (ball.getWidth() / 2.0f);
        // a copy of the ball either moves to the launcher or grows and fades out in place
        if (Math.abs(x - gameplayStage.nextLaunchBallImage.x) > 0.002f) {
            // Within 0.002 units of the launcher image nothing is drawn, as the ball already sits
            // there.
            com.badlogic.gdx.scenes.scene2d.ui.Image image = gameplayStage.fullBallPool.obtain();
            image.setColor(ball.getEntityActor().asActor().color);
            image.setSize(ball.getWidth(), ball.getHeight());
            // A centred origin makes the clone's scale-up grow around its middle.
            image.setOrigin(image.width / 2.0f, image.height / 2.0f);
            image.setPosition(x, gameplayStage.nextLaunchBallImage.y);
            // The pool action hands the image back to fullBallPool when the animation ends.
            PoolReturnAction poolReturnAction = Actions.action(PoolReturnAction.class);
            poolReturnAction.pool = gameplayStage.fullBallPool;
            if (ball.isClone) {
                // A clone fades out from 60% alpha while growing to three times its size in 0.1 s;
                // an original slides to the launcher in 0.2 s.
                image.setColor(color.r, color.g, color.b, 0.6f);
                image.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(3.0f, 3.0f, 0.1f, null), Actions.alpha(0.0f, 0.1f)), poolReturnAction));
            } else {
                image.addAction(Actions.sequence(Actions.moveTo(gameplayStage.nextLaunchBallImage.x, gameplayStage.nextLaunchBallImage.y, 0.2f, null), poolReturnAction));
            }
            gameplayStage.stage.addActor(image);
        }
    }

    @Override
    public final void onMove(Vector2 vector) {
        GameplayStage gameplayStage = controller.view;
        gameplayStage.nextLaunchBallImage.visible = true;
        // The vector is the ball's centre, and the image is placed by its lower-left corner, so
        // the radius is subtracted. Example: centre (2, 1) and radius 0.3 put the image at (1.7,
        // 0.7).
        gameplayStage.nextLaunchBallImage.setPosition(vector.x - gameplayStage.ballSpecs.getRadius(), vector.y - gameplayStage.ballSpecs.getRadius());
    }

    @Override
    public final void onReset() {
        controller.state = GameController.GameState.READY;
    }

    @Override
    public final void onLaunch(int floor, Vector2 start) {
        GameplayStage gameplayStage = controller.view;
        gameplayStage.nextLaunchBallImage.visible = false;
        gameplayStage.launchBallImage.visible = true;
        gameplayStage.powerupBar.visible = true;
        // The powerup bar follows the launch x at the given floor.
        gameplayStage.powerupBar.positionAt(start.x, floor);
        gameplayStage.launchBallImage.setPosition(start.x - gameplayStage.ballSpecs.getRadius(), start.y - gameplayStage.ballSpecs.getRadius());
        // The next-launch image waits, hidden, at the current launch spot until onMove moves it.
        gameplayStage.nextLaunchBallImage.setPosition(gameplayStage.launchBallImage.x, gameplayStage.launchBallImage.y);
        // The aim line starts at the launch point and is vertically centred on it.
        gameplayStage.aimLine.setPosition(start.x, start.y - (gameplayStage.aimLine.height / 2.0f));
    }

    @Override
    public final void onFinish() {
        GameplayStage gameplayStage = controller.view;
        gameplayStage.launchBallImage.visible = false;
        gameplayStage.powerupBar.visible = false;
        // EXCITED, set by BoardItemsListener.onTurnEnd when the board is cleared, is kept; any
        // other state drops back to IDLE.
        if (controller.player.state != Player.PlayerState.EXCITED) {
            controller.player.setState(Player.PlayerState.IDLE);
        }
    }

    @Override
    public final void onBallShot(int floor, Vector2 start, boolean first) {
        // Each shot moves the powerup bar; only the first one reports onFirstBallShot.
        controller.view.powerupBar.positionAt(start.x, floor);
        if (first) {
            controller.listener.onFirstBallShot();
        }
    }

    @Override
    public final void onBallStuck(Ball ball) {
        Board board = controller.board;
        // angle is the velocity's direction in degrees, from 0 to 360.
        float angle = ball.getBody().getLinearVelocity().angle();
        // a near-vertical ball drops the powerup where it is, any other in the middle of the board
        float x = (Math.abs(90.0f - angle) < 1.0f || Math.abs(270.0f - angle) < 1.0f) ? ball.getBody().getPosition().x : board.originX + (board.rightBound / 2.0f);
        // The spread is dropped at the ball's height and removed next turn; hitting it gives the
        // ball a random new direction.
        Powerup powerup = new Powerup(PowerupType.SPREAD, 1, 1);
        powerup.setRemoveNextTurn(true);
        board.placeItem(powerup, x, ball.getBody().getPosition().y);
    }

    @Override
    public final void onFinishAt(Vector2 posVector) {
        // Duration and swing grow with the value moveBy returns. Example: 3 gives 3/15 + 0.25 =
        // 0.45 s and a 12 degree tilt, half the time going out and half coming back.
        float moveBy = controller.player.moveBy(posVector.x);
        PlayerAnimator playerAnimator = controller.view.playerAnimator;
        float duration = Math.abs(moveBy / 15.0f) + 0.25f;
        float swing = moveBy * 4.0f;
        // The tilt goes out with pow2Out and back by the same amount with pow2In, so the actor
        // ends at its starting rotation.
        SequenceAction sequence = Actions.sequence(Actions.rotateBy(swing, duration / 2.0f, com.badlogic.gdx.math.Interpolation.pow2Out), Actions.rotateBy(-swing, duration / 2.0f, com.badlogic.gdx.math.Interpolation.pow2In));
        com.badlogic.gdx.scenes.scene2d.Actor target = playerAnimator.playerActor;
        ParallelAction parallel = Actions.parallel(Actions.moveTo(playerAnimator.player.position, playerAnimator.player.velocity, duration, com.badlogic.gdx.math.Interpolation.pow2), sequence);
        // The pooled SequenceAction wraps the combined move and tilt.
        SequenceAction action = Actions.action(SequenceAction.class);
        action.addAction(parallel);
        target.addAction(action);
    }
}
