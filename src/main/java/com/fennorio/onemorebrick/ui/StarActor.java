package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.model.Star;

/** Draws a star that can be collected. */
public final class StarActor extends ModelActor<Star> {
}
