/*
 * A pooled physics ball whose size comes from its shared BallSpecs and whose per-flight state is
 * four flags that reset clears when the pool takes it back.
 */
package com.fennorio.onemorebrick.model;

import com.badlogic.gdx.utils.Pool;
import com.fennorio.onemorebrick.box2d.BodyEntity;

public final class Ball extends BodyEntity implements Pool.Poolable {
    public final BallSpecs specs;
    public boolean hitWall;
    public boolean isClone;
    public boolean hitBrick;
    public boolean hitPaddle;

    public Ball(BallSpecs specs) {
        super(GameObjectType.BALL);
        this.specs = specs;
    }

    @Override
    public final float getWidth() {
        return specs.getRadius()*2F;
    }

    @Override
    public final float getHeight() {
        return specs.getRadius()*2F;
    }

    @Override
    public final void reset(){
        // The base entity state is reset first, and then the flags, so a reused ball starts
        // without leftover hit or clone marks.
        super.reset();
        hitWall = false;
        isClone = false;
        hitBrick = false;
        hitPaddle = false;
    }

    public final boolean hasSkill(BallSkill skill){
        return specs.hasSkill(skill);

    }
}
