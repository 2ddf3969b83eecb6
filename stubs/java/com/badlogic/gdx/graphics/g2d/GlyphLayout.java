// Stand-in for libGDX's GlyphLayout: a blank font measures nothing, so width and height stay 0.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;
}
