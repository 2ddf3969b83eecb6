// Stand-in for libGDX's Camera, obfuscated name a (renamed a_2): position and viewport size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public abstract class a_2 {
    public final Vector3 a = new Vector3();
    public float j, k;

    public abstract void a();
}
