/*
 * A board item in a grid cell whose width and height both equal its diameter, twice the radius
 * given at construction, so sizing code can treat it as a square.
 */
package com.fennorio.onemorebrick.model;

public class CircleItem extends BoardItem {

    private final float radius;
    private final float size;

    public CircleItem(GameObjectType objectType, int col, int row, float radius) {
        super(objectType, col, row);
        this.radius = radius;
        this.size = radius * 2;
    }

    @Override
    public float getWidth() {
        return this.size;
    }

    @Override
    public float getHeight() {
        return this.size;
    }

    public float getRadius() {
        return this.radius;
    }
}
