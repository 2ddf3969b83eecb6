// Stand-in for libGDX's Drawable (scene2d.utils) under its real name; a kind of f.a.c.f.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable extends com.badlogic.gdx.f.a.c.f {
}
