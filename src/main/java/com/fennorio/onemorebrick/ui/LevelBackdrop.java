package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.graphics.Camera;

/** A viewport that is aligned to the bottom of the screen */
public final class LevelBackdrop extends com.badlogic.gdx.utils.c.a {

    public LevelBackdrop(Camera camera) {
        super(7.0f, 11.2f, 8.4f, 12.444445f, camera);
    }

    @Override
    public void a() {
        // The camera is moved up half of the world height, so the world starts at the bottom of the screen
        final Camera camera = a;

        com.badlogic.gdx.graphics.glutils.HdpiUtils.glViewport(d, e, f, g_3);

        camera.viewportWidth = b;
        camera.viewportHeight = c;

        camera.position.set(camera.position.x, camera.viewportHeight / 2, 0);
        camera.update();
    }

}
