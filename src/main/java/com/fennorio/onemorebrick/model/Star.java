/*
 * A circular board item with a fixed radius of 0.2 and no state beyond BoardItem's.
 */
package com.fennorio.onemorebrick.model;

public class Star extends CircleItem {
    public Star(int col, int row) {
        super(GameObjectType.STAR, col, row, 0.2F);
    }
}
