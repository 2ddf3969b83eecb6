/*
 * A physics entity whose width and height are fixed at construction. The getters report that size
 * to BodyEntity, and the object type is passed up to the superclass.
 */
package com.fennorio.onemorebrick.model;

public final class Box extends com.fennorio.onemorebrick.box2d.BodyEntity {

    private float width;
    private float height;

    public Box(float width, float height, GameObjectType objectType) {
        super(objectType);
        this.width = width;
        this.height = height;
    }

    @Override
    public final float getWidth() {
        return this.width;
    }

    @Override
    public final float getHeight() {
        return this.height;
    }
}
