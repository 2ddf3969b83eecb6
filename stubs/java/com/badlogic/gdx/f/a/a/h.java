// Stand-in for libGDX's ParallelAction (scene2d.actions), obfuscated name f.a.a.h: runs its actions together.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;
import java.util.ArrayList;

public class h extends a_2 {
    final ArrayList<a_2> actions = new ArrayList<>();
    private boolean complete;

    /** addAction */
    public void a(a_2 action) {
        actions.add(action);
        if (b != null) action.setActor(b);
    }

    @Override
    public boolean a(float delta) {
        if (complete) return true;
        complete = true;
        for (a_2 action : new ArrayList<>(actions)) {
            if (!action.a(delta)) complete = false;
        }
        return complete;
    }

    @Override
    public void setActor(b_2 actor) {
        super.setActor(actor);
        for (a_2 action : actions) action.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (a_2 action : actions) action.restart();
    }
}
