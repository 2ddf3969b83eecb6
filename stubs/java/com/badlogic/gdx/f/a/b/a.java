// Stand-in for libGDX's Button (scene2d.ui), obfuscated name f.a.b.a: a click fires a change unless disabled.
package com.badlogic.gdx.f.a.b;

public class a extends i {
    /** isDisabled */
    public boolean t;

    public a(com.badlogic.gdx.f.a.c.f up) {
        a(up);
        c(up.e(), up.f());
        a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void c() {
                if (!t) fire(new com.badlogic.gdx.f.a.f(com.badlogic.gdx.f.a.f.CHANGED));
            }
        });
    }

    /** setDisabled; a disabled button still takes touches but fires no change */
    @Override
    public void b(boolean disabled) {
        t = disabled;
    }
}
