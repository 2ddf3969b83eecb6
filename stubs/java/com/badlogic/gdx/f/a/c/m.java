// Stand-in for libGDX's TransformDrawable (scene2d.utils), obfuscated name f.a.c.m.
package com.badlogic.gdx.f.a.c;

public interface m extends f {
    /** draw with origin, scale and rotation */
    void a(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);
}
