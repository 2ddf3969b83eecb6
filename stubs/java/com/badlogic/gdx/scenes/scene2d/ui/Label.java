// Stand-in for libGDX's Label (scene2d.ui) under its real name; the same label as f.a.b.f.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends com.badlogic.gdx.f.a.b.f {

    public Label(CharSequence text, com.badlogic.gdx.f.a.b.f.a style) {
        super(text, style);
    }

    public static class LabelStyle extends com.badlogic.gdx.f.a.b.f.a {

        public LabelStyle(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
            super(font, fontColor);
        }
    }
}
