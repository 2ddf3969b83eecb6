// Stand-in for libGDX's Image (scene2d.ui) under its real name; the same image as f.a.b.e.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends com.badlogic.gdx.f.a.b.e {

    public Image(com.badlogic.gdx.f.a.c.f drawable) {
        super(drawable);
    }
}
