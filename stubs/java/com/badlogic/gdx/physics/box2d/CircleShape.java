// Stand-in for libGDX's Box2D CircleShape, backed by jbox2d.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {

    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }
}
