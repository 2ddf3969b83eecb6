// Stand-in for libGDX's MoveByAction (scene2d.actions), obfuscated name f.a.a.n.
package com.badlogic.gdx.f.a.a;

public class n extends q {
    /** amountX, amountY */
    public float d, e;
    private float last;

    @Override
    protected void b(float percent) {
        b.a(b.f_3 + d * (percent - last), b.g_3 + e * (percent - last));
        last = percent;
    }

    @Override
    public void restart() {
        super.restart();
        last = 0;
    }
}
