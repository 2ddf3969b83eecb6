/*
 * Kinds of physics object. Ball, Brick, Powerup and Star pass theirs to the BodyEntity
 * constructor.
 */
package com.fennorio.onemorebrick.model;

public enum GameObjectType {
    BALL,
    WALL,
    FLOOR,
    BRICK,
    POWERUP,
    STAR
}
