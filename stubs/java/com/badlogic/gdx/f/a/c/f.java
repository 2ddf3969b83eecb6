// Stand-in for libGDX's Drawable (scene2d.utils), obfuscated name f.a.c.f.
package com.badlogic.gdx.f.a.c;

public interface f {
    /** draw */
    void a(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height);

    /** getMinWidth */
    float e();

    /** getMinHeight */
    float f();
}
