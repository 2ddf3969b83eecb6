// Stand-in for libGDX's Container (scene2d.ui) under its real name; the same container as f.a.b.d.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Container<T extends com.badlogic.gdx.f.a.b_2> extends com.badlogic.gdx.f.a.b.d<T> {
}
