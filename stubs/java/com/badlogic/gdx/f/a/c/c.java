// Stand-in for libGDX's ChangeListener (scene2d.utils), obfuscated name f.a.c.c; changed() without parameters is a().
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class c implements EventListener {

    public boolean handle(com.badlogic.gdx.f.a.f event) {
        if (event.type == com.badlogic.gdx.f.a.f.CHANGED) a();
        return false;
    }

    /** changed */
    public abstract void a();
}
