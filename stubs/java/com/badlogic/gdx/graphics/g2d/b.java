// Stand-in for libGDX's BitmapFont, obfuscated name b (BitmapFontData as nested a): a blank font that measures nothing.
package com.badlogic.gdx.graphics.g2d;

public class b {
    public final a a = new a();
    boolean integerPositions = true;
    String fixedWidthGlyphs = "";

    public void a(String glyphs) {
        fixedWidthGlyphs = glyphs;
    }

    public void a() {
        integerPositions = false;
    }

    public c b() {
        return new c();
    }

    public static class a {
        public boolean p;
        public float scaleX = 1, scaleY = 1;

        public void a(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
