// Stand-in for libGDX's Camera: position and viewport size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public final Vector3 position = new Vector3();
    public float viewportWidth, viewportHeight;

    public abstract void update();
}
