// Stand-in for libGDX's InputListener (scene2d) under its real name; the same listener as f.a.g.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends com.badlogic.gdx.f.a.g {
}
