// Stand-in for libGDX's RemoveActorAction (scene2d.actions).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveActorAction extends Action {

    @Override
    public boolean act(float delta) {
        // This removes the actor on every call; libGDX removes it only once.
        actor.remove();
        return true;
    }
}
