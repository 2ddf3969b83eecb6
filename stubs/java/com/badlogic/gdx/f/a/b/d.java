// Stand-in for libGDX's Container (scene2d.ui), obfuscated name f.a.b.d: holds one actor, centred.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

public class d<T extends b_2> extends com.badlogic.gdx.f.a.e {
    public T actor;

    /** setActor */
    public void d(T actor) {
        if (this.actor != null) this.actor.a();
        this.actor = actor;
        if (actor != null) b(actor);
    }

    /** width */
    public void h(float width) {
        d(width);
    }

    @Override
    public void a(float delta) {
        if (actor != null) actor.a((h_3 - actor.h_3) / 2, (i_3 - actor.i_3) / 2);
        super.a(delta);
    }
}
