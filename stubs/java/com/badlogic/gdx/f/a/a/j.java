// Stand-in for libGDX's RemoveActorAction (scene2d.actions), obfuscated name f.a.a.j.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public class j extends a_2 {

    @Override
    public boolean a(float delta) {
        b.a();
        return true;
    }
}
