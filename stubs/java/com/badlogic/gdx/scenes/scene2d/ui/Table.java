// Stand-in for libGDX's Table (scene2d.ui): lays its cells out row by row, each row centred.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class Table extends com.badlogic.gdx.scenes.scene2d.Group {
    /** cell defaults */
    public Cell cellDefaults = new Cell();
    public boolean sizeInvalid;
    /** padTop; the other pads */
    public Value padTop, padLeft, padBottom, padRight;
    /** align: 1 center, 2 top, 4 bottom, 8 left, 16 right */
    public int align = 1;
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    final ArrayList<Cell<?>> cells = new ArrayList<>();
    private Cell<?> rowDefaults = cellDefaults;
    private int rows;

    public <T extends Actor> Cell<T> add(T actor) {
        Cell<T> cell = new Cell<>();
        cell.set(rowDefaults);
        cell.table = this;
        cell.row = rows;
        cell.setActor(actor);
        cells.add(cell);
        return cell;
    }

    public Cell row() {
        if (!cells.isEmpty()) rows++;
        rowDefaults = new Cell();
        rowDefaults.set(cellDefaults);
        return rowDefaults;
    }

    @SuppressWarnings("unchecked")
    public <T extends Actor> Cell<T> getCell(T actor) {
        for (Cell<?> cell : cells) {
            if (cell.actor == actor) return (Cell<T>) cell;
        }
        return null;
    }

    public Cell defaults() {
        return cellDefaults;
    }

    public void setBackground(com.badlogic.gdx.scenes.scene2d.utils.Drawable background) {
        this.background = background;
    }

    public void pad(float pad) {
        padTop = padLeft = padBottom = padRight = new Value.Fixed(pad);
    }

    public Table padLeft(float pad) {
        padLeft = new Value.Fixed(pad);
        return this;
    }

    public Table padRight(float pad) {
        padRight = new Value.Fixed(pad);
        return this;
    }

    /** invalidate: laid out again at once */
    public void invalidate() {
        validate();
    }

    /** clearChildren, cells too */
    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
        rows = 0;
        rowDefaults = cellDefaults;
    }

    /** draw: laid out first, as validate() does */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        validate();
        super.draw(batch, parentAlpha);
    }

    private float pad(Value value) {
        // An unset pad counts as 0, whereas libGDX's default table pads come from the background
        // drawable's padding.
        return value == null ? 0 : value.get(this);
    }

    /** Fills the width, height and expanding cells of each row; returns {content width, content height}. */
    private float[] measure(float[] rowWidth, float[] rowHeight, int[] expand) {
        for (Cell<?> cell : cells) {
            float[] size = cell.actorSize();
            rowWidth[cell.row] += size[0] + cell.pad(cell.padLeft) + cell.pad(cell.padRight);
            rowHeight[cell.row] = Math.max(rowHeight[cell.row], size[1] + cell.pad(cell.padTop) + cell.pad(cell.padBottom));
            if ((cell.flags & Cell.EXPAND_X) != 0) expand[cell.row]++;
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
        size[1] += pad(padTop) + pad(padBottom);
        if (background != null) {
            size[0] = Math.max(size[0], background.getMinWidth());
            size[1] = Math.max(size[1], background.getMinHeight());
        }
        return size;
    }

    /** layout: places and sizes the cell actors */
    public void validate() {
        // Each row is laid out on its own with no shared column widths, and colspan, spaceTop and
        // spaceBottom are never read, unlike libGDX, which aligns columns across rows.
        float[] rowWidth = new float[rows + 1], rowHeight = new float[rows + 1];
        int[] expand = new int[rows + 1];
        float contentHeight = measure(rowWidth, rowHeight, expand)[1];
        float left = pad(padLeft), right = pad(padRight), top = pad(padTop), bottom = pad(padBottom);
        float y = (align & 2) != 0 ? height - top : (align & 4) != 0 ? bottom + contentHeight : (height - top - bottom + contentHeight) / 2 + bottom;
        float x = 0, extra = 0;
        int row = -1;
        for (Cell<?> cell : cells) {
            for (; row < cell.row; row++) {
                float free = width - left - right - rowWidth[row + 1];
                extra = expand[row + 1] > 0 ? free / expand[row + 1] : 0;
                x = expand[row + 1] > 0 || (align & 8) != 0 ? left : (align & 16) != 0 ? left + free : left + free / 2;
                y -= rowHeight[row + 1];
            }
            float[] size = cell.actorSize();
            float padLeft = cell.pad(cell.padLeft), padRight = cell.pad(cell.padRight), padTop = cell.pad(cell.padTop), padBottom = cell.pad(cell.padBottom);
            float cellWidth = size[0] + padLeft + padRight + ((cell.flags & Cell.EXPAND_X) != 0 ? extra : 0);
            if (cell.actor != null) {
                // Only the width is filled; the height stays at the cell's size, unlike libGDX's
                // fill.
                if ((cell.flags & Cell.FILL) != 0) size[0] = cellWidth - padLeft - padRight;
                float spareX = cellWidth - padLeft - padRight - size[0], spareY = rowHeight[row] - padTop - padBottom - size[1];
                cell.actor.setSize(size[0], size[1]);
                cell.actor.setPosition(x + padLeft + ((cell.flags & Cell.LEFT) != 0 ? 0 : (cell.flags & Cell.RIGHT) != 0 ? spareX : spareX / 2),
                        y + padBottom + ((cell.flags & Cell.BOTTOM) != 0 ? 0 : (cell.flags & Cell.TOP) != 0 ? spareY : spareY / 2));
            }
            x += cellWidth;
        }
    }
}
