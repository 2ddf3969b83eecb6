// Stand-in for libGDX's BitmapFontCache, obfuscated name c: keeps text, colour and position; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

public class c {
    private final d layout = new d();
    private final b color = new b(1, 1, 1, 1);
    String text = "";
    float x, y;

    public d a(String text) {
        this.text = text;
        return layout;
    }

    public void a(b color) {
        this.color.a(color);
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void a(a batch) {
    }
}
