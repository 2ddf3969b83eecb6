// Stand-in for libGDX's MoveByAction (scene2d.actions).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
    public float amountX, amountY;
    private float last;

    @Override
    protected void update(float percent) {
        actor.setPosition(actor.x + amountX * (percent - last), actor.y + amountY * (percent - last));
        last = percent;
    }

    @Override
    public void restart() {
        super.restart();
        last = 0;
    }
}
