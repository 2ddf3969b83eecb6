// Stand-in for libGDX's RotateByAction (scene2d.actions; never named by the code).
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends TemporalAction {
    private final float amount;
    private float last;

    public RotateByAction(float amount) {
        this.amount = amount;
    }

    @Override
    protected void update(float percent) {
        actor.setRotation(actor.rotation + amount * (percent - last));
        last = percent;
    }

    @Override
    public void restart() {
        super.restart();
        last = 0;
    }
}
