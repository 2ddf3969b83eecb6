// Stand-in for libGDX's BitmapFont (with its BitmapFontData): a blank font that measures nothing.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    public final BitmapFontData data = new BitmapFontData();
    boolean integerPositions = true;
    String fixedWidthGlyphs = "";

    public void setFixedWidthGlyphs(String glyphs) {
        fixedWidthGlyphs = glyphs;
    }

    public void disableIntegerPositions() {
        integerPositions = false;
    }

    public BitmapFontCache newFontCache() {
        return new BitmapFontCache();
    }

    public static class BitmapFontData {
        public boolean markupEnabled;
        public float scaleX = 1, scaleY = 1;

        /**
         * Unlike libGDX, a zero scale is not rejected and no line metrics are rescaled.
         */
        public void setScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
