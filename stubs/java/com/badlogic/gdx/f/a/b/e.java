// Stand-in for libGDX's Image (scene2d.ui), obfuscated name f.a.b.e: sized to its drawable.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class e extends Actor {

    public e(com.badlogic.gdx.f.a.c.f drawable) {
        c(drawable.e(), drawable.f());
    }
}
