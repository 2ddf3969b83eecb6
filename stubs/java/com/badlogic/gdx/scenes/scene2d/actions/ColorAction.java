// Stand-in for libGDX's ColorAction and AlphaAction (scene2d.actions; never named by the code): fades the actor's colour or alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.q;

public class ColorAction extends q {
    private final com.badlogic.gdx.graphics.Color start = new com.badlogic.gdx.graphics.Color(), end;
    private final boolean alphaOnly;

    /** Fades to the colour end, or to the alpha of end only. */
    public ColorAction(com.badlogic.gdx.graphics.Color end, boolean alphaOnly) {
        this.end = new com.badlogic.gdx.graphics.Color().set(end);
        this.alphaOnly = alphaOnly;
    }

    @Override
    protected void c() {
        start.set(b.o);
        if (alphaOnly) end.set(start.r, start.g, start.b, end.a);
    }

    @Override
    protected void b(float percent) {
        b.o.set(start.r + (end.r - start.r) * percent, start.g + (end.g - start.g) * percent,
                start.b + (end.b - start.b) * percent, start.a + (end.a - start.a) * percent);
    }
}
