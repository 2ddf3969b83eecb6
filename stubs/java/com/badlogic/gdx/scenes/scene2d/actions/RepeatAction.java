// Stand-in for libGDX's RepeatAction (scene2d.actions): repeats its action repeatCount times (-1 = forever).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RepeatAction extends Action {
    public int repeatCount;
    private int executed;
    private Action action;

    public void setAction(Action action) {
        this.action = action;
        if (actor != null) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (executed == repeatCount) return true;
        if (action.act(delta)) {
            if (repeatCount > 0) executed++;
            if (executed == repeatCount) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        if (action != null) action.setActor(actor);
    }

    @Override
    public void restart() {
        executed = 0;
        if (action != null) action.restart();
    }
}
