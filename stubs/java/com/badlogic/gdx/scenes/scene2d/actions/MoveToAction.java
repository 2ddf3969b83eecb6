// Stand-in for libGDX's MoveToAction (scene2d.actions; never named by the code).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.q;

public class MoveToAction extends q {
    private final float endX, endY;
    private float startX, startY;

    public MoveToAction(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void c() {
        startX = b.f_3;
        startY = b.g_3;
    }

    @Override
    protected void b(float percent) {
        b.a(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
