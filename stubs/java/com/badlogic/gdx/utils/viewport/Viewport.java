// Stand-in for libGDX's Viewport (the type of Stage.b; never named by the code): world size, screen bounds, camera, screen-to-world unproject.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {
    public Camera a;
    public float b, c;
    public int d, e, f, g_3;
    /** height of the whole screen, for turning y-down screen coordinates into y-up ones */
    protected int screenHeight;

    /** update(screenWidth, screenHeight): sets world size and screen bounds, then applies */
    public abstract void a(int screenWidth, int screenHeight);

    /** apply(true): camera sees the world size and looks at its centre */
    public void a() {
        a.viewportWidth = b;
        a.viewportHeight = c;
        a.position.set(b / 2, c / 2, 0);
        a.update();
    }

    /** Turns screen coordinates (y down) into world coordinates (y up), in place. */
    public Vector2 unproject(Vector2 screen) {
        screen.x = a.position.x + ((screen.x - d) / f - 0.5f) * a.viewportWidth;
        screen.y = a.position.y + ((screenHeight - screen.y - 1 - e) / g_3 - 0.5f) * a.viewportHeight;
        return screen;
    }
}
