package com.fennorio.onemorebrick.ui;

/** Draws a powerup that changes the ball hitting it: spread, double ball, bouncer, skull. */
public final class SkillPowerupActor extends PowerupActor {
}
