// Stand-in for libGDX's GlyphLayout, obfuscated name d: a blank font measures nothing, so width b_3 and height c_3 stay 0.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;
}
