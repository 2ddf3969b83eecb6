// Stand-in for libGDX's Rectangle.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;
}
