// Stand-in for libGDX's RotateByAction (scene2d.actions; never named by the code).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.q;

public class RotateByAction extends q {
    private final float amount;
    private float last;

    public RotateByAction(float amount) {
        this.amount = amount;
    }

    @Override
    protected void b(float percent) {
        b.g(b.n + amount * (percent - last));
        last = percent;
    }

    @Override
    public void restart() {
        super.restart();
        last = 0;
    }
}
