// Stand-in for libGDX's Touchable (scene2d) under its real name: holds the f.a.i values.
package com.badlogic.gdx.scenes.scene2d;

public final class Touchable {
    /** disabled */
    public static final com.badlogic.gdx.f.a.i b = com.badlogic.gdx.f.a.i.b;
}
