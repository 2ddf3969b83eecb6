/*
 * Box2D filter categories, each a distinct single bit, so masks can combine them with OR.
 */
package com.fennorio.onemorebrick.model;

public enum CollisionBit {

    BIT_WALL((short) 1),
    BIT_BRICK((short) 2),
    BIT_BALL((short) 4);

    public final short mask;

    private CollisionBit(short mask) {
        this.mask = mask;
    }
}
