/*
 * Three end options, with no behavior attached to them here.
 */
package com.fennorio.onemorebrick.screen;

public enum EndOption {
    RESUME_GAME,
    CHECKPOINT,
    STARS
}
