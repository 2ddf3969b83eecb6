// Stand-in for libGDX's TemporalAction (scene2d.actions), obfuscated name f.a.a.q: runs update(percent) over its duration.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public abstract class q extends a_2 {
    /** duration */
    public float f;
    /** interpolation, null = linear */
    public com.badlogic.gdx.math.Interpolation g;
    private float time;
    private boolean began, complete;

    @Override
    public boolean a(float delta) {
        if (complete) return true;
        if (!began) {
            c();
            began = true;
        }
        time += delta;
        complete = time >= f;
        float percent = complete ? 1 : time / f;
        b(g == null ? percent : g.apply(percent));
        return complete;
    }

    /** begin */
    protected void c() {
    }

    /** update(percent) */
    protected abstract void b(float percent);

    @Override
    public void restart() {
        time = 0;
        began = complete = false;
    }
}
