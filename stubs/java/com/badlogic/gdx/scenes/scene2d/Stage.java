// Stand-in for libGDX's Stage (scene2d) under its real name; the same stage as f.a.h.
package com.badlogic.gdx.scenes.scene2d;

public class Stage extends com.badlogic.gdx.f.a.h {

    public Stage(com.badlogic.gdx.utils.viewport.Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
        super(viewport, batch);
    }
}
