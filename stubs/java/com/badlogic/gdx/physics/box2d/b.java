// Stand-in for libGDX's Box2D Body under its obfuscated name box2d.b; only named as a field type.
package com.badlogic.gdx.physics.box2d;

public class b {
}
