package com.fennorio.onemorebrick.layout;

/** Where the board lies in world units: left and bottom edge, width, height, cell centres. */
public interface BoardLayout {
    float getLeft();

    float getBottom();

    float getRight();

    float getTop();

    float getColumnX(int col);

    float getRowY(int row);
}
