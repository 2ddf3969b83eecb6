// Stand-in for libGDX's DelayAction (scene2d.actions), obfuscated name f.a.a.d.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public class d extends a_2 {
    float duration, time;

    @Override
    public boolean a(float delta) {
        time += delta;
        return time >= duration;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
