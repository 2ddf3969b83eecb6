// Stand-in for libGDX's RepeatAction (scene2d.actions), obfuscated name f.a.a.l: repeats its action d times (-1 = forever).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

public class l extends a_2 {
    /** repeatCount */
    public int d;
    private int executed;
    private a_2 action;

    /** setAction */
    public void a(a_2 action) {
        this.action = action;
        if (b != null) action.setActor(b);
    }

    @Override
    public boolean a(float delta) {
        if (executed == d) return true;
        if (action.a(delta)) {
            if (d > 0) executed++;
            if (executed == d) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void setActor(b_2 actor) {
        super.setActor(actor);
        if (action != null) action.setActor(actor);
    }

    @Override
    public void restart() {
        executed = 0;
        if (action != null) action.restart();
    }
}
