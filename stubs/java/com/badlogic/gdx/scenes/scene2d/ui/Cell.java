// Stand-in for libGDX's Cell (scene2d.ui): one table slot with its size, pads, alignment and expand/fill.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell<T extends Actor> {
    static final int LEFT = 1, RIGHT = 2, TOP = 4, BOTTOM = 8, EXPAND_X = 16, FILL = 32;
    /** Align.center */
    public static final Integer center = 1;
    private static final Value ZERO = new Value.Fixed(0);
    public T actor;
    public Value padTop = ZERO, padLeft = ZERO, padBottom = ZERO, padRight = ZERO, spaceTop = ZERO, spaceBottom = ZERO;
    public Integer align;
    float width = -1, height = -1;
    int colspan = 1, flags, row;
    Table table;

    void set(Cell<?> defaults) {
        padTop = defaults.padTop;
        padLeft = defaults.padLeft;
        padBottom = defaults.padBottom;
        padRight = defaults.padRight;
        spaceTop = defaults.spaceTop;
        spaceBottom = defaults.spaceBottom;
        align = defaults.align;
        width = defaults.width;
        height = defaults.height;
        flags = defaults.flags;
    }

    private Cell<T> flag(int flag) {
        flags |= flag;
        return this;
    }

    public Cell<T> size(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Cell<T> width(float width) {
        this.width = width;
        return this;
    }

    public Cell<T> colspan(int colspan) {
        this.colspan = colspan;
        return this;
    }

    public Cell<T> setActor(T actor) {
        // Lacks libGDX's same-actor check, so setting the current actor again removes and re-adds
        // it instead of leaving it untouched.
        if (this.actor != null && this.actor.parent == table) this.actor.remove();
        this.actor = actor;
        if (actor != null) table.addActor(actor);
        return this;
    }

    public Cell<T> bottom() {
        return flag(BOTTOM);
    }

    public Cell<T> height(float height) {
        this.height = height;
        return this;
    }

    public Cell<T> top() {
        return flag(TOP);
    }

    public Cell<T> pad(float pad) {
        padTop = padLeft = padBottom = padRight = new Value.Fixed(pad);
        return this;
    }

    public Cell<T> left() {
        return flag(LEFT);
    }

    public Cell<T> padTop(float pad) {
        padTop = new Value.Fixed(pad);
        return this;
    }

    public Cell<T> padLeft(float pad) {
        padLeft = new Value.Fixed(pad);
        return this;
    }

    public Cell<T> right() {
        return flag(RIGHT);
    }

    public Cell<T> padBottom(float pad) {
        padBottom = new Value.Fixed(pad);
        return this;
    }

    public Cell<T> fillY() {
        // fillY, fill and fillX all set one flag that Table uses only to widen the actor, so
        // unlike libGDX nothing is stretched to the row height.
        return flag(FILL);
    }

    public Cell<T> padRight(float pad) {
        padRight = new Value.Fixed(pad);
        return this;
    }

    public Cell<T> fill() {
        return flag(FILL);
    }

    public Cell<T> expandX() {
        return flag(EXPAND_X);
    }

    public Cell<T> fillX() {
        return flag(FILL);
    }

    float pad(Value value) {
        return value.get(actor);
    }

    /** {width, height} of the actor in this cell, pads left out */
    float[] actorSize() {
        float[] size = actor == null ? new float[2] : actor.pref();
        if (width >= 0) size[0] = width;
        if (height >= 0) size[1] = height;
        return size;
    }
}
