// Stand-in for libGDX's Box2D BodyDef.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;
    public final Vector2 linearVelocity = new Vector2();
    public float angularVelocity, linearDamping, angularDamping;
    public boolean allowSleep = true, awake = true, fixedRotation, bullet, active = true;
    public float gravityScale = 1;

    /**
     * Lacks libGDX's KinematicBody; only static and dynamic types exist.
     */
    public enum BodyType {
        StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
        DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

        final org.jbox2d.dynamics.BodyType type;

        BodyType(org.jbox2d.dynamics.BodyType type) {
            this.type = type;
        }
    }
}
