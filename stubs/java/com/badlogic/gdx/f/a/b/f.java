// Stand-in for libGDX's Label (scene2d.ui), obfuscated name f.a.b.f: keeps its text, style and font scale; sized by its font.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class f extends Actor {
    /** wrap */
    public boolean p;
    public String text;
    public a style;
    public float fontScale = 1;

    public f(CharSequence text, a style) {
        this.style = style;
        a(text);
        p();
    }

    /** setText */
    public void a(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    /** setFontScale */
    public void h(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float[] pref() {
        com.badlogic.gdx.graphics.g2d.GlyphLayout layout = style.font.newFontCache().setText(text);
        return new float[] {layout.width * fontScale, layout.height * fontScale};
    }

    /** pack: size to the text */
    public void p() {
        float[] size = pref();
        c(size[0], size[1]);
    }

    /** invalidate, then sized again to the text */
    public void m() {
        p();
    }

    /** layout, sized again to the text */
    public void g() {
        p();
    }

    /** LabelStyle */
    public static class a {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public final com.badlogic.gdx.graphics.Color fontColor = new com.badlogic.gdx.graphics.Color();

        public a(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
            this.font = font;
            this.fontColor.set(fontColor);
        }

        public a(a style) {
            this(style.font, style.fontColor);
        }
    }
}
