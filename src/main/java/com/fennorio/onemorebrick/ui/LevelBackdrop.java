package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.graphics.Camera;

/** A viewport that is aligned to the bottom of the screen */
public final class LevelBackdrop extends com.badlogic.gdx.utils.viewport.ExtendViewport {

    public LevelBackdrop(Camera camera) {
        // Minimum world size is 7 × 11.2 and maximum is 8.4 × 12.444445; the extended axis grows
        // only within these limits.
        super(7.0f, 11.2f, 8.4f, 12.444445f, camera);
    }

    @Override
    public void apply() {
        // The camera is moved up half of the world height, so the world starts at the bottom of the screen
        final Camera camera = this.camera;

        // HdpiUtils sets the GL viewport in the right units on high-density screens.
        com.badlogic.gdx.graphics.glutils.HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);

        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;

        // Example: a viewport height of 11.2 puts the camera at y 5.6, showing 0 to 11.2. The x
        // position is left unchanged.
        camera.position.set(camera.position.x, camera.viewportHeight / 2, 0);
        camera.update();
    }

}
