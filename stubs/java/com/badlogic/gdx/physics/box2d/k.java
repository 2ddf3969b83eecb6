// Stand-in for libGDX's Box2D MassData (obfuscated name box2d.k): a = mass, b = center, c = inertia.
package com.badlogic.gdx.physics.box2d;

public class k {
    public float a;
    public final com.badlogic.gdx.math.Vector2 b = new com.badlogic.gdx.math.Vector2();
    public float c;
}
