/*
 * Tracks the player's state, facing direction and horizontal position against a board layout.
 * setState sets stateChanged only on an actual change and never clears it.
 */
package com.fennorio.onemorebrick.model;

import com.fennorio.onemorebrick.layout.BoardLayout;

public final class Player {

    public PlayerState state;
    private final BoardLayout board;
    public boolean facingLeft;

    public boolean stateChanged;
    public float velocity;
    public float position;
    private final float headWidth;
    private final float headHeight;

    public enum PlayerState {
        IDLE,
        AIMING,
        SHOOTING,
        DEAD,
        EXCITED
    }

    public Player(BoardLayout board) {
        this.headWidth = 1.0240741f;
        this.headHeight = 1.3935184f;

        this.board = board;
        this.facingLeft = false;
        this.state = PlayerState.IDLE;
    }

    /**
     * Shifts x by 0.6 relative to the threshold left + right / 2 and sets facing to match. With
     * left 0 and right 7 the threshold is 3.5, so x = 2 becomes 2.6 facing right and x = 5 becomes
     * 4.4 facing left. Returns the old position minus the new one.
     */
    public final float moveBy(float x) {
        final float minX = board.getLeft() + board.getRight() / 2;
        if (x <= minX) {
            x += 0.6f;
            this.facingLeft = false;
        } else {
            x -= 0.6f;
            this.facingLeft = true;
        }
        final float velocity = this.position - x;
        this.position = x;
        return velocity;
    }

    public final void setState(PlayerState state) {
        if (this.state != state) {
            this.stateChanged = true;
            this.state = state;
        }
    }
}
