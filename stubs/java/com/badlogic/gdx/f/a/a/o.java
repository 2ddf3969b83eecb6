// Stand-in for libGDX's ScaleToAction (scene2d.actions), obfuscated name f.a.a.o.
package com.badlogic.gdx.f.a.a;

public class o extends q {
    float startX, startY, endX, endY;

    @Override
    protected void c() {
        startX = b.l_2;
        startY = b.m_2;
    }

    @Override
    protected void b(float percent) {
        b.l_2 = startX + (endX - startX) * percent;
        b.m_2 = startY + (endY - startY) * percent;
    }
}
