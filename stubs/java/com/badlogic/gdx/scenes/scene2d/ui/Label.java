// Stand-in for libGDX's Label (scene2d.ui): keeps its text, style and font scale; sized by its font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public boolean wrap;
    public String text;
    public LabelStyle style;
    public float fontScale = 1;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        setText(text);
        pack();
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float[] pref() {
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = style.font.newFontCache().setText(text);
        return new float[] {layout.width * fontScale, layout.height * fontScale};
    }

    /** pack: size to the text */
    public void pack() {
        float[] size = pref();
        setSize(size[0], size[1]);
    }

    /** invalidate, then sized again to the text */
    public void invalidateHierarchy() {
        pack();
    }

    /** layout, sized again to the text */
    public void layout() {
        pack();
    }

    public static class LabelStyle {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public final com.badlogic.gdx.graphics.Color fontColor = new com.badlogic.gdx.graphics.Color();

        public LabelStyle(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
            this.font = font;
            this.fontColor.set(fontColor);
        }

        public LabelStyle(LabelStyle style) {
            this(style.font, style.fontColor);
        }
    }
}
