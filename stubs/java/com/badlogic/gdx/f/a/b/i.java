// Stand-in for libGDX's Table (scene2d.ui), obfuscated name f.a.b.i: lays its cells out row by row, each row centred.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import java.util.ArrayList;

public class i extends com.badlogic.gdx.f.a.e {
    /** cell defaults */
    public c z = new c();
    /** round */
    public boolean A;
    /** padTop; the other pads */
    public j D, padLeft, padBottom, padRight;
    /** align: 1 center, 2 top, 4 bottom, 8 left, 16 right */
    public int F = 1;
    public com.badlogic.gdx.f.a.c.f background;
    final ArrayList<c<?>> cells = new ArrayList<>();
    private c<?> rowDefaults = z;
    private int rows;

    /** add */
    public <T extends b_2> c<T> d(T actor) {
        c<T> cell = new c<>();
        cell.set(rowDefaults);
        cell.table = this;
        cell.row = rows;
        cell.a(actor);
        cells.add(cell);
        return cell;
    }

    /** row */
    public c s() {
        if (!cells.isEmpty()) rows++;
        rowDefaults = new c();
        rowDefaults.set(z);
        return rowDefaults;
    }

    /** getCell */
    @SuppressWarnings("unchecked")
    public <T extends b_2> c<T> e(T actor) {
        for (c<?> cell : cells) {
            if (cell.y == actor) return (c<T>) cell;
        }
        return null;
    }

    /** defaults */
    public c r() {
        return z;
    }

    /** setBackground */
    public void a(com.badlogic.gdx.f.a.c.f background) {
        this.background = background;
    }

    /** pad */
    public void h(float pad) {
        D = padLeft = padBottom = padRight = new j.a(pad);
    }

    /** padLeft */
    public i i(float pad) {
        padLeft = new j.a(pad);
        return this;
    }

    /** padRight */
    public i j(float pad) {
        padRight = new j.a(pad);
        return this;
    }

    /** invalidate: laid out again at once */
    public void n_() {
        x();
    }

    /** clearChildren, cells too */
    @Override
    public void c() {
        super.c();
        cells.clear();
        rows = 0;
        rowDefaults = z;
    }

    /** draw: laid out first, as validate() does */
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        x();
        super.a(batch, parentAlpha);
    }

    private float pad(j value) {
        return value == null ? 0 : value.a(this);
    }

    /** Fills the width, height and expanding cells of each row; returns {content width, content height}. */
    private float[] measure(float[] rowWidth, float[] rowHeight, int[] expand) {
        for (c<?> cell : cells) {
            float[] size = cell.actorSize();
            rowWidth[cell.row] += size[0] + cell.pad(cell.d) + cell.pad(cell.f);
            rowHeight[cell.row] = Math.max(rowHeight[cell.row], size[1] + cell.pad(cell.c) + cell.pad(cell.e));
            if ((cell.flags & c.EXPAND_X) != 0) expand[cell.row]++;
        }
        float width = 0, height = 0;
        for (int row = 0; row <= rows; row++) {
            width = Math.max(width, rowWidth[row]);
            height += rowHeight[row];
        }
        return new float[] {width, height};
    }

    @Override
    public float[] pref() {
        float[] size = measure(new float[rows + 1], new float[rows + 1], new int[rows + 1]);
        size[0] += pad(padLeft) + pad(padRight);
        size[1] += pad(D) + pad(padBottom);
        if (background != null) {
            size[0] = Math.max(size[0], background.e());
            size[1] = Math.max(size[1], background.f());
        }
        return size;
    }

    /** layout: places and sizes the cell actors */
    public void x() {
        float[] rowWidth = new float[rows + 1], rowHeight = new float[rows + 1];
        int[] expand = new int[rows + 1];
        float contentHeight = measure(rowWidth, rowHeight, expand)[1];
        float left = pad(padLeft), right = pad(padRight), top = pad(D), bottom = pad(padBottom);
        float y = (F & 2) != 0 ? i_3 - top : (F & 4) != 0 ? bottom + contentHeight : (i_3 - top - bottom + contentHeight) / 2 + bottom;
        float x = 0, extra = 0;
        int row = -1;
        for (c<?> cell : cells) {
            for (; row < cell.row; row++) {
                float free = h_3 - left - right - rowWidth[row + 1];
                extra = expand[row + 1] > 0 ? free / expand[row + 1] : 0;
                x = expand[row + 1] > 0 || (F & 8) != 0 ? left : (F & 16) != 0 ? left + free : left + free / 2;
                y -= rowHeight[row + 1];
            }
            float[] size = cell.actorSize();
            float padLeft = cell.pad(cell.d), padRight = cell.pad(cell.f), padTop = cell.pad(cell.c), padBottom = cell.pad(cell.e);
            float cellWidth = size[0] + padLeft + padRight + ((cell.flags & c.EXPAND_X) != 0 ? extra : 0);
            if (cell.y != null) {
                if ((cell.flags & c.FILL) != 0) size[0] = cellWidth - padLeft - padRight;
                float spareX = cellWidth - padLeft - padRight - size[0], spareY = rowHeight[row] - padTop - padBottom - size[1];
                cell.y.c(size[0], size[1]);
                cell.y.a(x + padLeft + ((cell.flags & c.LEFT) != 0 ? 0 : (cell.flags & c.RIGHT) != 0 ? spareX : spareX / 2),
                        y + padBottom + ((cell.flags & c.BOTTOM) != 0 ? 0 : (cell.flags & c.TOP) != 0 ? spareY : spareY / 2));
            }
            x += cellWidth;
        }
    }
}
