// Stand-in for libGDX's Box2D Filter (type of FixtureDef.filter; never named by the code).
package com.badlogic.gdx.physics.box2d;

/**
 * No groupIndex here, unlike libGDX's Filter.
 */
public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
}
