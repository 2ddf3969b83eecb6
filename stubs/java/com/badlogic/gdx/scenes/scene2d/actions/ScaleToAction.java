// Stand-in for libGDX's ScaleToAction (scene2d.actions).
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
    float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = actor.scaleX;
        startY = actor.scaleY;
    }

    @Override
    protected void update(float percent) {
        actor.scaleX = startX + (endX - startX) * percent;
        actor.scaleY = startY + (endY - startY) * percent;
    }
}
