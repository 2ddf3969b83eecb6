// Stand-in for libGDX's Box2D BodyDef under its obfuscated name box2d.a; only BodyType.DynamicBody is reached.
package com.badlogic.gdx.physics.box2d;

public class a {

    /** BodyDef.BodyType */
    public static class a_2 {
        public static final BodyDef.BodyType DynamicBody = BodyDef.BodyType.DynamicBody;
    }
}
