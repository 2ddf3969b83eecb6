// Stand-in for libGDX's ClickListener (scene2d.utils), obfuscated name f.a.c.d; clicked() without parameters is c().
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;

public class d extends com.badlogic.gdx.f.a.g {
    /** the pressed pointer is over the actor */
    public boolean c;
    private int pressedPointer = -1;

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        c = true;
        return true;
    }

    @Override
    public void a(f event, float x, float y, int pointer) {
        if (pointer == pressedPointer) c = over(event.actor, x, y);
    }

    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        c = false;
        if (over(event.actor, x, y)) c();
    }

    /** clicked */
    public void c() {
    }

    private static boolean over(b_2 actor, float x, float y) {
        return x >= 0 && x < actor.h_3 && y >= 0 && y < actor.i_3;
    }
}
