// Stand-in for libGDX's BitmapFontCache: keeps text, colour and position; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFontCache {
    private final GlyphLayout layout = new GlyphLayout();
    private final Color color = new Color(1, 1, 1, 1);
    String text = "";
    float x, y;

    public GlyphLayout setText(String text) {
        this.text = text;
        return layout;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /**
     * Only stores the coordinates; libGDX moves the cached glyph vertices by the offset.
     */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void draw(Batch batch) {
    }
}
