// Stand-in for libGDX's Box2D Shape; holds the jbox2d shape that fixtures copy.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape s) {
        this.shape = s;
    }

    public void setRadius(float radius) {
        shape.m_radius = radius;
    }

    /** dispose(): fixtures keep their own copies */
    public void dispose() {
        shape = null;
    }
}
