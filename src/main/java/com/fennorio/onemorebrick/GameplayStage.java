/*
 * Builds and owns the scene2d stage for gameplay: the actor layers, the pooled ball and particle
 * images, the aim line and cursor, and a touch listener that turns drags into an aim vector and a
 * launch. Touch handling writes its results into the GameController's shared fields: the
 * touch-down point, aim vector, aimReady, pause state and game state. A release only launches when
 * a drag has first set aimReady while the state is LEVEL_CLEAR. Powerup listeners pull ghost
 * images from ghostBallPool and animate them with createBounceAction. The static helpers recolour
 * ball actors and release pending AimModel entries without needing an instance.
 */
package com.fennorio.onemorebrick;

import com.esotericsoftware.spine.SkeletonRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Pool;
import com.fennorio.onemorebrick.animation.PlayerAnimator;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.Box;
import com.fennorio.onemorebrick.model.Player;
import com.fennorio.onemorebrick.ui.AimLine;
import com.fennorio.onemorebrick.ui.AimModel;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.layout.BoardLayout;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.LayeredGroup;
import com.fennorio.onemorebrick.ui.LevelBackdrop;
import com.fennorio.onemorebrick.ui.ModelActor;
import com.fennorio.onemorebrick.ui.ModelView;
import com.fennorio.onemorebrick.ui.PoolReturnAction;
import com.fennorio.onemorebrick.ui.PowerupBar;
import com.fennorio.onemorebrick.ui.ResettableImage;

@SuppressWarnings("WeakerAccess")
public final class GameplayStage {

        /**
         * Default aim-line tint, white at 80% alpha; setAimEnabled(false) restores it after the
         * orange variant.
         */
        private static final Color aimColor = new Color(1, 1, 1, 0.8f);
        final GameAssets assets;
        private final GameController gameController;
        final BallSpecs ballSpecs;
        final BoardLayout layout;
        /**
         * While true, every touch handler ignores input, but touchDown still returns true.
         */
        boolean inputLocked;
        public final SkeletonRenderer skeletonRenderer;
        public final PlayerAnimator playerAnimator;
        final AimModel aimModel;
        /**
         * Each new image is built from the ball sprite for the current skin and radius upgrade,
         * and it cannot receive touches.
         */
        final Pool<ResettableImage> fullBallPool;
        /**
         * Green overlay images for powerup streaks; createBounceAction hands this pool to the
         * PoolReturnAction that ends each streak's animation.
         */
        final Pool<ResettableImage> ghostBallPool;
        final ParticleEffectPool explosionEffectPool;
        final ParticleEffectPool starEffectPool;
        public final Stage stage;

        Image aimCursor;
        com.badlogic.gdx.scenes.scene2d.Actor launchBallImage;
        com.badlogic.gdx.scenes.scene2d.Actor nextLaunchBallImage;
        final AimLine aimLine;
        final PowerupBar powerupBar;
        final com.badlogic.gdx.scenes.scene2d.Group bottomGroup;
        final LayeredGroup ballGroup;
        final com.badlogic.gdx.scenes.scene2d.Group topGroup;
        final com.badlogic.gdx.scenes.scene2d.Group ballsGroup;
        private final com.badlogic.gdx.physics.box2d.Body groundBody;

        public GameplayStage(com.badlogic.gdx.graphics.g2d.Batch batch, final GameAssets assets, GameController gameState, final BallSpecs ballSpecs, BoardLayout layout) {
                this.assets = assets;
                this.gameController = gameState;
                this.ballSpecs = ballSpecs;
                this.layout = layout;
                this.inputLocked = false;
                this.skeletonRenderer = new SkeletonRenderer();
                skeletonRenderer.premultipliedAlpha = false;

                com.badlogic.gdx.scenes.scene2d.Actor playerActor = new com.badlogic.gdx.scenes.scene2d.Actor();
                playerAnimator = new PlayerAnimator(assets.json, playerActor);
                aimModel = new AimModel();

                fullBallPool = new Pool<ResettableImage>() {
                        @Override
                        protected ResettableImage newObject() {
                                ResettableImage ball = new ResettableImage(assets.getBallSprite(ballSpecs.getSkin(), ballSpecs.getRadiusUpgrade()));
                                ball.touchable = Touchable.disabled;
                                return ball;
                        }
                };

                ghostBallPool = new Pool<ResettableImage>() {
                        @Override
                        protected ResettableImage newObject() {
                                ResettableImage ball = new ResettableImage(assets.getOverlay(Color.GREEN));
                                ball.touchable = Touchable.disabled;
                                return ball;
                        }
                };
                // The HEART_EXPLOSION skill switches explosions to the star textures; the pool
                // starts with room for 10 effects and keeps any number of free ones.
                if (ballSpecs.hasSkill(BallSkill.HEART_EXPLOSION)) {
                        explosionEffectPool = new ParticleEffectPool(assets.starTextures, 10, Integer.MAX_VALUE);
                } else {
                        explosionEffectPool = new ParticleEffectPool(assets.ballTextures, 10, Integer.MAX_VALUE);
                }
                // Star effects start with room for 3, and the pool keeps at most 10 free effects.
                starEffectPool = new ParticleEffectPool(assets.uiTextures, 3, 10);

                Assets.init();

                com.badlogic.gdx.graphics.Camera camera = new OrthographicCamera();
                camera.position.set(3.5f, 5.6f, 0);
                LevelBackdrop viewport = new LevelBackdrop(camera);

                this.stage = new Stage(viewport, batch);
                // touchDown records the start point, touchDragged derives the aim from it, and
                // touchUp launches. Returning true from touchDown is what makes the stage send
                // this listener the later drag and release events.
                this.stage.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {

                        @Override
                        public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                                if (!inputLocked) {
                                        // The touch-down point is kept in scratchD as the fixed
                                        // end of every aim vector until the next press.
                                        GameplayStage.this.gameController.scratchD.set(x, y);
                                }
                                return true;
                        }

                        @Override
                        public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                                if (!inputLocked) {
                                        GameController controller = GameplayStage.this.gameController;
                                        if (controller.state == GameController.GameState.LEVEL_CLEAR && controller.aimReady) {
                                                controller.state = GameController.GameState.SIMULATING;
                                                controller.view.hideAim();
                                                BallController launcher = controller.ballManager;
                                                // aimDirection is overwritten in place with the aim
                                                // vector, normalised, then scaled to the ball speed:
                                                // an aim of (3, 4) has length 5, becomes (0.6, 0.8),
                                                // and is then multiplied by getSpeed().
                                                com.badlogic.gdx.math.Vector2 velocity = launcher.aimDirection.set(controller.aimVector);
                                                float length = velocity.len();
                                                // A zero-length aim skips the division and yields a
                                                // zero velocity.
                                                if (length != 0) {
                                                        velocity.x /= length;
                                                        velocity.y /= length;
                                                }
                                                velocity.scl(launcher.specs.getSpeed());
                                                controller.player.setState(Player.PlayerState.SHOOTING);
                                        }
                                        // Any release clears aimReady, so the next launch needs a
                                        // fresh drag.
                                        controller.aimReady = false;
                                }
                        }

                        @Override
                        public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                                if (!inputLocked) {
                                        GameController controller = GameplayStage.this.gameController;
                                        // While paused, the pause origin stays fixed and the
                                        // finger must move more than 0.2 from it to resume. While
                                        // not paused, the origin follows the finger and holdTime
                                        // resets on every move.
                                        if (controller.aimPaused) {
                                                // aiming resumes once the finger has moved far enough
                                                controller.dragDelta.set(controller.pauseOrigin).sub(x, y);
                                                if (controller.dragDelta.len() > 0.2f) {
                                                        controller.aimPaused = false;
                                                        // Resuming switches the aim line back to its default
                                                        // look with setAimEnabled(false).
                                                        controller.view.setAimEnabled(false);
                                                        controller.holdTime = 0;
                                                }
                                        } else {
                                                controller.pauseOrigin.set(x, y);
                                                controller.holdTime = 0;
                                        }
                                        if (!controller.aimPaused) {
                                                // Normal controls aim from the finger back to the
                                                // touch-down point, like pulling back a sling;
                                                // inverted controls aim from the touch-down point to
                                                // the finger.
                                                if (!controller.invertControls) {
                                                        controller.aimVector.set(controller.scratchD).sub(x, y);
                                                } else {
                                                        controller.dragDelta.set(x, y);
                                                        controller.aimVector.set(controller.dragDelta).sub(controller.scratchD);
                                                }
                                                // Vector2.angle() gives degrees counter-clockwise
                                                // from +x in the range [0, 360).
                                                float angle = controller.aimVector.angle();
                                                float length = controller.aimVector.len();
                                                // nearly flat aims are clamped to 10 and 170 degrees
                                                if (angle < 10 || angle > 350) {
                                                        controller.aimVector.set(GameController.MIN_AIM_DIRECTION).scl(length);
                                                        angle = 10;
                                                } else if (angle > 170 && angle < 190) {
                                                        controller.aimVector.set(GameController.MAX_AIM_DIRECTION).scl(length);
                                                        angle = 170;
                                                }
                                                // A drag must be longer than 0.3 and end within 10
                                                // to 170 degrees to arm a launch. Shorter or
                                                // downward drags disarm it and, in LEVEL_CLEAR, hide
                                                // the aim and idle the player.
                                                if (length > 0.3f && angle <= 170 && angle >= 10) {
                                                        controller.aimReady = true;
                                                        // The aim line, player angle and cursor only update
                                                        // in LEVEL_CLEAR; in other states only the
                                                        // controller fields change.
                                                        if (controller.state == GameController.GameState.LEVEL_CLEAR) {
                                                                controller.player.setState(Player.PlayerState.AIMING);
                                                                GameplayStage gameplay = controller.view;
                                                                float touchX = controller.scratchD.x;
                                                                float touchY = controller.scratchD.y;
                                                                gameplay.aimLine.visible = true;
                                                                gameplay.aimLine.setRotation(angle);
                                                                gameplay.aimLine.setLength(length);
                                                                gameplay.playerAnimator.aimAngle = angle;
                                                                // The cursor is added once per aim, centred on the
                                                                // touch-down point, and pops from 0.2 to full scale
                                                                // in 0.1 s. hideAim removes it, so the next aim adds
                                                                // it again.
                                                                if (gameplay.aimCursor.stage == null) {
                                                                        gameplay.aimCursor.setPosition(touchX - gameplay.aimCursor.width / 2, touchY - gameplay.aimCursor.height / 2);
                                                                        gameplay.stage.addActor(gameplay.aimCursor);
                                                                        gameplay.aimCursor.setScale(0.2f);
                                                                        gameplay.aimCursor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0f, 1.0f, 0.1f, null));
                                                                }
                                                        }
                                                } else {
                                                        controller.aimReady = false;
                                                        if (controller.state == GameController.GameState.LEVEL_CLEAR) {
                                                                controller.player.setState(Player.PlayerState.IDLE);
                                                                controller.view.hideAim();
                                                        }
                                                }
                                        }
                                }
                        }

                        @Override
                        public boolean keyDown(int keycode) {
                                // Keys are not handled here, so they pass on to other processors.
                                return false;
                        }

                });
                ((com.badlogic.gdx.InputMultiplexer) com.badlogic.gdx.Gdx.input.getInputProcessor()).addProcessor(this.stage);

                aimCursor = Button.createImage(assets.ballAtlas.getDrawable("touch"), assets.getScale());
                aimCursor.touchable = Touchable.disabled;

                launchBallImage = new Image(assets.getBallSprite(ballSpecs.getSkin(), ballSpecs.getRadiusUpgrade()));
                launchBallImage.touchable = Touchable.disabled;
                launchBallImage.setColor(GameAssets.FOREGROUND);
                // Both launch images are sized to twice ballSpecs.getRadius() and start hidden.
                float radius = ballSpecs.getRadius() * 2;
                launchBallImage.setSize(radius, radius);
                nextLaunchBallImage = new Image(assets.getBallSprite(ballSpecs.getSkin(), ballSpecs.getRadiusUpgrade()));
                nextLaunchBallImage.touchable = Touchable.disabled;
                nextLaunchBallImage.setColor(GameAssets.FOREGROUND);
                nextLaunchBallImage.setSize(radius, radius);
                launchBallImage.visible = false;
                nextLaunchBallImage.visible = false;

                aimLine = new AimLine(assets.ballAtlas.getDrawable("aim"));
                aimLine.setColor(aimColor);
                aimLine.setPosition(1, 1);
                aimLine.visible = false;

                powerupBar = new PowerupBar(assets.smallFont, layout.getBottom());
                powerupBar.setColor(GameAssets.FOREGROUND);

                // With transform off, these groups draw their children without pushing a transform
                // matrix, so group rotation and scale are not applied.
                bottomGroup = new com.badlogic.gdx.scenes.scene2d.Group();
                bottomGroup.transform = false;
                ballGroup = new LayeredGroup();
                ballGroup.transform = false;
                topGroup = new com.badlogic.gdx.scenes.scene2d.Group();
                topGroup.transform = false;
                ballsGroup = new com.badlogic.gdx.scenes.scene2d.Group();
                ballsGroup.transform = false;

                // Actors draw in the order added, so the player and launch balls sit beneath the
                // box and ball layers, and the aim line and powerup bar draw above them. Actors
                // added later, such as the cursor and the streaks, draw on top of all.
                stage.addActor(playerActor);
                stage.addActor(launchBallImage);
                stage.addActor(nextLaunchBallImage);
                stage.addActor(ballsGroup);
                stage.addActor(bottomGroup);
                stage.addActor(ballGroup);
                stage.addActor(topGroup);
                stage.addActor(aimLine);
                stage.addActor(powerupBar);

                groundBody = null;
        }

        /**
         * Refreshes the view and, when it is an AimModel.Pending, also hands it back through its
         * outer model's releaseBall.
         */
        public static void removeActor(ModelView actor) {
                actor.refresh();
                if (actor instanceof AimModel.Pending) {
                        AimModel.Pending pending = (AimModel.Pending) actor;
                        pending.outer.releaseBall(pending);
                }
        }

        /**
         * Builds the streak animation: a linear 0.2 slide and a fade to alpha 0.2 run together for
         * 0.12 s, then the PoolReturnAction holding ghostBallPool runs. Horizontal streaks slide
         * down; vertical ones slide left.
         */
        com.badlogic.gdx.scenes.scene2d.Action createBounceAction(boolean horizontal) {
                // Actions.action obtains each action from libGDX's action pools, so every call
                // gets its own instances.
                PoolReturnAction finishedAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(PoolReturnAction.class);
                finishedAction.pool = ghostBallPool;
                float xOffset = 0;
                float yOffset = 0;
                if (horizontal) {
                        yOffset = -0.2f;
                } else {
                        xOffset = -0.2f;
                }
                com.badlogic.gdx.scenes.scene2d.actions.MoveByAction moveBy = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.MoveByAction.class);
                moveBy.amountX = xOffset;
                moveBy.amountY = yOffset;
                moveBy.duration = 0.12f;
                moveBy.interpolation = null;
                return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(moveBy, com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.2f, 0.12f)), finishedAction);
        }

        public void addBox(Box box) {
                // A new ModelActor is made for each box, drawn with the foreground overlay, and
                // placed in ballsGroup, the lowest of the board layers.
                ModelActor<Box> boxActor = new ModelActor<Box>();
                boxActor.setRegion(assets.getOverlay(GameAssets.FOREGROUND));
                boxActor.setModel(box);
                ballsGroup.addActor(boxActor);
        }

        /**
         * Removing the cursor from the stage is what lets the next valid drag re-add it with its
         * pop-in animation.
         */
        public void hideAim() {
                aimLine.visible = false;
                aimCursor.remove();
        }

        /**
         * true gives an orange line of length 5 that does not follow; false restores the default
         * tint and turns following back on.
         */
        public void setAimEnabled(boolean enabled) {
                if (enabled) {
                        aimLine.setColor(GameAssets.ORANGE);
                        aimLine.setLength(5f);
                        aimLine.setFollowing(false);
                } else {
                        aimLine.setColor(aimColor);
                        aimLine.setFollowing(true);
                }
        }

        /**
         * Colour priority: clones are green whatever else is set. Otherwise a brick hit gives cyan
         * if the paddle was also hit and magenta if not. Every other ball, including one that hit
         * only the paddle, gets the foreground colour.
         */
        public static void tintBallActor(Ball ball) {
                com.badlogic.gdx.scenes.scene2d.Actor ballImage = ball.getEntityActor().asActor();
                if (ball.isClone) {
                        ballImage.setColor(Color.GREEN);
                        return;
                }
                if (ball.hitBrick) {
                        if (ball.hitPaddle) {
                                ballImage.setColor(Color.CYAN);
                        } else {
                                ballImage.setColor(Color.MAGENTA);
                        }
                        return;
                }
                ballImage.setColor(GameAssets.FOREGROUND);
        }

}
