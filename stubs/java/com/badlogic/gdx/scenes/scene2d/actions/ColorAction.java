// Stand-in for libGDX's ColorAction and AlphaAction (scene2d.actions; never named by the code): fades the actor's colour or alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.q;

public class ColorAction extends q {
    private final com.badlogic.gdx.graphics.b start = new com.badlogic.gdx.graphics.b(), end;
    private final boolean alphaOnly;

    /** Fades to the colour end, or to the alpha of end only. */
    public ColorAction(com.badlogic.gdx.graphics.b end, boolean alphaOnly) {
        this.end = new com.badlogic.gdx.graphics.b().a(end);
        this.alphaOnly = alphaOnly;
    }

    @Override
    protected void c() {
        start.a(b.o);
        if (alphaOnly) end.a(start.I, start.J, start.K, end.L);
    }

    @Override
    protected void b(float percent) {
        b.o.a(start.I + (end.I - start.I) * percent, start.J + (end.J - start.J) * percent,
                start.K + (end.K - start.K) * percent, start.L + (end.L - start.L) * percent);
    }
}
