// Stand-in for libGDX's Actor (scene2d) under its real name; the same actor as f.a.b_2.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends com.badlogic.gdx.f.a.b_2 {
}
