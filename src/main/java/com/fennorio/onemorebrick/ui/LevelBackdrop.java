package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.graphics.a_2;

/** A viewport that is aligned to the bottom of the screen */
public final class LevelBackdrop extends com.badlogic.gdx.utils.c.a {

    public LevelBackdrop(a_2 camera) {
        super(7.0f, 11.2f, 8.4f, 12.444445f, camera);
    }

    @Override
    public void a() {
        // The camera is moved up half of the world height, so the world starts at the bottom of the screen
        final a_2 camera = a;

        com.badlogic.gdx.graphics.glutils.g.b(d, e, f, g_3);

        camera.j = b;
        camera.k = c;

        camera.a.a(camera.a.a, camera.k / 2, 0);
        camera.a();
    }

}
