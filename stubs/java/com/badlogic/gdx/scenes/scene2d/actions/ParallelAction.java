// Stand-in for libGDX's ParallelAction (scene2d.actions): runs its actions together.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class ParallelAction extends Action {
    final ArrayList<Action> actions = new ArrayList<>();
    private boolean complete;

    public void addAction(Action action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        // libGDX stops and returns true once the actor is gone; this loop does not.
        for (Action action : new ArrayList<>(actions)) {
            if (!action.act(delta)) complete = false;
        }
        return complete;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (Action action : actions) action.restart();
    }
}
