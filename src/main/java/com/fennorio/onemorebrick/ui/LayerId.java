package com.fennorio.onemorebrick.ui;

/** Drawing order of the layers of a {@link LayeredActor}, bottom first. */
public final class LayerId {
    /**
     * Lower values draw under higher ones, so TOP covers the rest.
     */
    public static final int BOTTOM = 0;
    public static final int MIDDLE = 1;
    public static final int TOP = 2;
}
