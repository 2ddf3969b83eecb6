// Stand-in for libGDX's ScrollPane (scene2d.ui), obfuscated name f.a.b.g: holds its widget and scrolls it by drags.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class g extends com.badlogic.gdx.f.a.e {
    /** flickScrollListener */
    public final ActorGestureListener w;
    /** scrollX; overscroll and fling settings */
    public boolean x, W, X;
    /** amountX, amountY, visualAmountX, maxX, maxY, areaWidth, areaHeight, flingTimer, overscrollDistance */
    public float B, C, D, F, G, K, L, U, V;
    /** draggingPointer of a scroll bar; there are no scroll bars */
    public int Y = -1;
    public final b_2 widget;

    public g(b_2 widget) {
        this.widget = widget;
        b(widget);
        w = new ActorGestureListener() {
            @Override
            public void pan(float deltaX, float deltaY) {
                B = Math.max(0, Math.min(F, B - deltaX));
                C = Math.max(0, Math.min(G, C + deltaY));
            }
        };
        a(w);
    }

    /** layout: area and scroll limits, widget placed by the scroll amounts */
    public void m_() {
        K = h_3;
        L = i_3;
        float[] pref = widget.pref();
        widget.c(Math.max(K, pref[0]), Math.max(L, pref[1]));
        F = widget.h_3 - K;
        G = widget.i_3 - L;
        x = F > 0;
        widget.a(-D, C - G);
    }

    @Override
    public void a(float delta) {
        D = B;
        m_();
        super.a(delta);
    }
}
