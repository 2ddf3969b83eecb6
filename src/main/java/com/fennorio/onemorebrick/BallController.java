package com.fennorio.onemorebrick;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Pool;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSpecs;

public final class BallController {

    public interface BallListener {
        void onLaunch(int shots, Vector2 ballShotPosition);
        void onLaunchFlagged(int shots, Vector2 ballShotPosition, boolean hitFloor);

        void onReset();

        void onMove(Vector2 nextShotPosition);
        void onBallAdded(Ball ball);
        void onBallMoved(Ball ball, Vector2 position, Vector2 velocity);
        void onFinishAt(Vector2 position);
        void onFinish();

        void onBallRemoved(Ball ball);
    }

    float shotCooldown;
    int speedLevel;
    boolean launched;
    float angle;

    public BallListener listener;
    public AntiCheatInt protectedScore;

    private boolean finished;

    final World world;
    final float shotInterval;
    final com.badlogic.gdx.utils.Array<Ball> activeBalls;
    public final BallSpecs specs;
    public final Vector2 posVector;
    public final Vector2 velVector;
    final com.badlogic.gdx.math.Vector2 shotDirection;
    final Vector2 aimDirection;

    Pool<Ball> ballPool;

    public BallController(World world, float ballRadius, BallSpecs specs) {
        this.world = world;
        this.shotInterval = ballRadius;
        activeBalls = new com.badlogic.gdx.utils.Array<>();
        this.specs = specs;
        posVector = new Vector2();
        velVector = new Vector2();
        shotDirection = new com.badlogic.gdx.math.Vector2();
        aimDirection = new Vector2();
        ballPool = new Pool<Ball>(32, Integer.MAX_VALUE) {

            @Override
            protected Ball newObject() {
                return new Ball(specs);
            }
        };
    }

    /** Called when we are about to launch a series of shots */
    public void onReset() {
        speedLevel = protectedScore.getValueOr0();
        launched = false;
        finished = false;
        angle = 0;
        shotCooldown = shotInterval;
        listener.onLaunch(speedLevel, posVector);
    }

    public Ball spawnBall(Vector2 position, Vector2 velocity, boolean hitFloor) {
        Ball ball = ballPool.obtain();
        ball.hitFloor = hitFloor;

        activeBalls.add(ball);
        listener.onBallMoved(ball, position, velocity);

        return ball;
    }

    final void onFinish() {
        if (!finished && speedLevel == 0 && launched) {
            listener.onFinishAt(velVector);
            finished = true;
        }
    }

}
