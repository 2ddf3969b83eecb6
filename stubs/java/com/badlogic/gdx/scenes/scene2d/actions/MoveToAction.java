// Stand-in for libGDX's MoveToAction (scene2d.actions; never named by the code).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends TemporalAction {
    private final float endX, endY;
    private float startX, startY;

    public MoveToAction(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = actor.x;
        startY = actor.y;
    }

    @Override
    protected void update(float percent) {
        actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
