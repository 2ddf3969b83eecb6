/*
 * Brick outlines, each with a fixed rotation value. SQUARE and TRIANGLE_BOT_LEFT both use 0, and
 * the other triangles step by 90 up to 270.
 */
package com.fennorio.onemorebrick.model;

public enum BrickShape {
    SQUARE(0), TRIANGLE_BOT_LEFT(0), TRIANGLE_BOT_RIGHT(90), TRIANGLE_TOP_RIGHT(180), TRIANGLE_TOP_LEFT(270);

    float rotation;

    BrickShape(float rotation){
        this.rotation = rotation;
    }

    public final float getRotation() {
        return rotation;
    }
}
