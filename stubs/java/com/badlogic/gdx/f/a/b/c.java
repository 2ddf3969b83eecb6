// Stand-in for libGDX's Cell (scene2d.ui), obfuscated name f.a.b.c: one table slot with its size, pads, alignment and expand/fill.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

public class c<T extends b_2> {
    static final int LEFT = 1, RIGHT = 2, TOP = 4, BOTTOM = 8, EXPAND_X = 16, FILL = 32;
    /** Align.center */
    public static final Integer b = 1;
    private static final j ZERO = new j.a(0);
    /** actor */
    public T y;
    /** padTop, padLeft, padBottom, padRight, spaceTop, spaceBottom */
    public j c = ZERO, d = ZERO, e = ZERO, f = ZERO, g_3 = ZERO, h = ZERO;
    /** align */
    public Integer u;
    float width = -1, height = -1;
    int colspan = 1, flags, row;
    i table;

    void set(c<?> defaults) {
        c = defaults.c;
        d = defaults.d;
        e = defaults.e;
        f = defaults.f;
        g_3 = defaults.g_3;
        h = defaults.h;
        u = defaults.u;
        width = defaults.width;
        height = defaults.height;
        flags = defaults.flags;
    }

    private c<T> flag(int flag) {
        flags |= flag;
        return this;
    }

    /** size */
    public c<T> a(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** width */
    public c<T> a(float width) {
        this.width = width;
        return this;
    }

    /** colspan */
    public c<T> a(int colspan) {
        this.colspan = colspan;
        return this;
    }

    /** setActor */
    public c<T> a(T actor) {
        if (y != null && y.parent == table) y.a();
        y = actor;
        if (actor != null) table.b(actor);
        return this;
    }

    /** bottom */
    public c<T> b() {
        return flag(BOTTOM);
    }

    /** height */
    public c<T> b(float height) {
        this.height = height;
        return this;
    }

    /** top */
    public c<T> c() {
        return flag(TOP);
    }

    /** pad */
    public c<T> c(float pad) {
        c = d = e = f = new j.a(pad);
        return this;
    }

    /** left */
    public c<T> d() {
        return flag(LEFT);
    }

    /** padTop */
    public c<T> d(float pad) {
        c = new j.a(pad);
        return this;
    }

    /** padLeft */
    public c<T> e(float pad) {
        d = new j.a(pad);
        return this;
    }

    /** right */
    public c<T> f() {
        return flag(RIGHT);
    }

    /** padBottom */
    public c<T> f(float pad) {
        e = new j.a(pad);
        return this;
    }

    /** fillX */
    public c<T> g() {
        return flag(FILL);
    }

    /** padRight */
    public c<T> g(float pad) {
        f = new j.a(pad);
        return this;
    }

    /** fill */
    public c<T> h() {
        return flag(FILL);
    }

    /** expandX */
    public c<T> i() {
        return flag(EXPAND_X);
    }

    /** fillX */
    public c<T> j() {
        return flag(FILL);
    }

    float pad(j value) {
        return value.a(y);
    }

    /** {width, height} of the actor in this cell, pads left out */
    float[] actorSize() {
        float[] size = y == null ? new float[2] : y.pref();
        if (width >= 0) size[0] = width;
        if (height >= 0) size[1] = height;
        return size;
    }
}
