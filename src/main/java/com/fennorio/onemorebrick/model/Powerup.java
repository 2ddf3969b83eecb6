/*
 * A circular board item with a fixed radius of 0.25 that carries one PowerupType, which is set at
 * construction and cannot change.
 */
package com.fennorio.onemorebrick.model;

public class Powerup extends CircleItem {
    private static final float ITEM_RADIUS = 0.25F;
    private final PowerupType powerupType;

    public Powerup(PowerupType type, int col, int row) {
        super(GameObjectType.POWERUP, col, row, ITEM_RADIUS);
        this.powerupType = type;
    }

    public PowerupType getPowerupType() {
        return powerupType;
    }
}
