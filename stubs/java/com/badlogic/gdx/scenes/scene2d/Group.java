// Stand-in for libGDX's Group (scene2d) under its real name; the same group as f.a.e.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.f.a.e {
}
