// Stand-in for libGDX's TemporalAction (scene2d.actions): runs update(percent) over its duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    public float duration;
    /** interpolation, null = linear */
    public com.badlogic.gdx.math.Interpolation interpolation;
    private float time;
    private boolean began, complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        // No reverse mode and no end() call on completion, both of which libGDX's TemporalAction
        // has.
        update(interpolation == null ? percent : interpolation.apply(percent));
        return complete;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = complete = false;
    }
}
