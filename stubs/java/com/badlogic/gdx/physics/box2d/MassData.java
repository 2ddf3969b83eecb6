// Stand-in for libGDX's Box2D MassData.
package com.badlogic.gdx.physics.box2d;

public class MassData {
    public float mass;
    public final com.badlogic.gdx.math.Vector2 center = new com.badlogic.gdx.math.Vector2();
    public float I;
}
