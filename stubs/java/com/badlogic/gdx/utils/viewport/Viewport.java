// Stand-in for libGDX's Viewport (the type of Stage.b; never named by the code): world size, screen bounds, camera, screen-to-world unproject.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {
    public Camera camera;
    public float worldWidth, worldHeight;
    public int screenX, screenY, screenWidth, screenHeight;
    /** height of the whole screen, for turning y-down screen coordinates into y-up ones */
    protected int fullScreenHeight;

    /** update(screenWidth, screenHeight): sets world size and screen bounds, then applies */
    public abstract void update(int screenWidth, int screenHeight);

    /** apply(true): camera sees the world size and looks at its centre */
    public void apply() {
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        camera.position.set(worldWidth / 2, worldHeight / 2, 0);
        camera.update();
    }

    /** Turns screen coordinates (y down) into world coordinates (y up), in place. */
    public Vector2 unproject(Vector2 screen) {
        // Camera zoom and rotation are ignored; libGDX unprojects through the camera's full
        // inverse projection.
        screen.x = camera.position.x + ((screen.x - screenX) / screenWidth - 0.5f) * camera.viewportWidth;
        screen.y = camera.position.y + ((fullScreenHeight - screen.y - 1 - screenY) / screenHeight - 0.5f) * camera.viewportHeight;
        return screen;
    }
}
