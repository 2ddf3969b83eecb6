// Stand-in for libGDX's Box2D FixtureDef (real class name, obfuscated fields).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
    public final Filter f = new Filter();
}
