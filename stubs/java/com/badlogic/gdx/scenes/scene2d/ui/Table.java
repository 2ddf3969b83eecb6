// Stand-in for libGDX's Table (scene2d.ui) under its real name; the same table as f.a.b.i.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.f.a.b.i {
}
