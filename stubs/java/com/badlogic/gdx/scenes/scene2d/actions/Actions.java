// Stand-in for libGDX's Actions (scene2d.actions) under its real name; the same factory as f.a.a.a.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.a.j;
import com.badlogic.gdx.f.a.a.o;
import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.a_2;

public class Actions {

    public static p a(a_2 action1, a_2 action2) {
        return a.a(action1, action2);
    }

    public static a_2 a(com.badlogic.gdx.graphics.Color color) {
        return a.a(color);
    }

    public static j a() {
        return a.a();
    }

    public static o c(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return a.c(x, y, duration, interpolation);
    }

    public static a_2 a(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return a.a(x, y, duration, interpolation);
    }
}
