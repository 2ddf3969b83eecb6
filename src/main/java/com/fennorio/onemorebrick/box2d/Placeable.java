/*
 * Read-only position, size and rotation in degrees of a placed object.
 */
package com.fennorio.onemorebrick.box2d;

public interface Placeable {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    float getRotationDeg();
}
