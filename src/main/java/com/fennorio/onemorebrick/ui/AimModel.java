package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.model.Ball;

/** Pool of the actors that draw the flying balls. */
public final class AimModel extends com.badlogic.gdx.utils.Pool<AimModel.Pending> {

    @Override
    protected Pending newObject() {
        // Each actor keeps its pool so it can be released later.
        return new Pending(this);
    }

    public void releaseBall(Pending pending) {
        free(pending);
    }

    /** A ball actor that goes back to its pool when the ball leaves the play. */
    public static final class Pending extends ModelActor<Ball> implements com.badlogic.gdx.utils.Pool.Poolable {
        public final AimModel outer;

        Pending(AimModel outer) {
            this.outer = outer;
        }

        @Override
        public void reset() {
            // Clears the model and tint, so a reused actor starts like a new one.
            model = null;
            setColor(com.badlogic.gdx.graphics.Color.WHITE);
        }
    }
}
