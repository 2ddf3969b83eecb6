/*
 * Holds the state of one round of shooting balls in a Box2D world: balls left to shoot, shot
 * cooldown, stuck timer and whether the first ball has landed. onReset primes that state and
 * reports the launch, spawnBall takes balls from a pool into activeBalls and reports each spawn,
 * and onFinish reports the end once. listener and ballCount are public fields that must be set
 * before onReset, which dereferences both.
 */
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
        void onBallShot(int shots, Vector2 ballShotPosition, boolean firstShot);

        void onReset();

        void onMove(Vector2 nextShotPosition);
        void onBallReturned(Ball ball);
        void onBallSpawned(Ball ball, Vector2 position, Vector2 velocity);
        void onFinishAt(Vector2 position);
        void onFinish();

        void onBallStuck(Ball ball);
    }

    float shotCooldown;
    int ballsToShoot;
    boolean firstBallLanded;
    float stuckTimer;

    public BallListener listener;
    public AntiCheatInt ballCount;

    private boolean finished;

    final World world;
    final float shotInterval;
    final com.badlogic.gdx.utils.Array<Ball> activeBalls;
    public final BallSpecs specs;
    public final Vector2 launchPosition;
    public final Vector2 nextLaunchPosition;
    final com.badlogic.gdx.math.Vector2 shotDirection;
    final Vector2 aimDirection;

    Pool<Ball> ballPool;

    public BallController(World world, float ballRadius, BallSpecs specs) {
        this.world = world;
        // The ballRadius argument is stored as the shot interval, which onReset copies into
        // shotCooldown.
        this.shotInterval = ballRadius;
        activeBalls = new com.badlogic.gdx.utils.Array<>();
        this.specs = specs;
        launchPosition = new Vector2();
        nextLaunchPosition = new Vector2();
        shotDirection = new com.badlogic.gdx.math.Vector2();
        aimDirection = new Vector2();
        // The pool starts with room for 32 and has no practical cap; each new ball shares the
        // controller's specs.
        ballPool = new Pool<Ball>(32, Integer.MAX_VALUE) {

            @Override
            protected Ball newObject() {
                return new Ball(specs);
            }
        };
    }

    /** Called when we are about to launch a series of shots */
    public void onReset() {
        ballsToShoot = ballCount.getValueOr0();
        firstBallLanded = false;
        finished = false;
        stuckTimer = 0;
        shotCooldown = shotInterval;
        listener.onLaunch(ballsToShoot, launchPosition);
    }

    public Ball spawnBall(Vector2 position, Vector2 velocity, boolean isClone) {
        Ball ball = ballPool.obtain();
        // Pooled balls are reused, so the clone flag is overwritten on every spawn.
        ball.isClone = isClone;

        activeBalls.add(ball);
        listener.onBallSpawned(ball, position, velocity);

        return ball;
    }

    final void onFinish() {
        // Fires at most once per round: it needs every ball shot and the first one landed, and
        // finished blocks repeats until onReset clears it.
        if (!finished && ballsToShoot == 0 && firstBallLanded) {
            listener.onFinishAt(nextLaunchPosition);
            finished = true;
        }
    }

}
