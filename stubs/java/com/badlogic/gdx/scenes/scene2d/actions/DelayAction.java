// Stand-in for libGDX's DelayAction (scene2d.actions).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class DelayAction extends Action {
    float duration, time;

    @Override
    public boolean act(float delta) {
        // Runs no wrapped action after the delay, unlike libGDX's DelayAction.
        time += delta;
        return time >= duration;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
