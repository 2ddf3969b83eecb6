package com.fennorio.onemorebrick.ui;

/** The aim line, turned about its left end, which sits on the launch point. */
public final class AimLine extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    private boolean following = true;

    public AimLine(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) {
        super(drawable);
    }

    /** Sets the length of the line, unless it is locked. */
    public void setLength(float length) {
        // While not following, the length stays as it was.
        if (following) {
            setWidth(length);
            // Origin goes back to the left end at mid height after each width change, so rotation
            // pivots on the launch point.
            setOrigin(0, height / 2);
        }
    }

    /** False locks the length of the line, true lets it follow the aim again. */
    public void setFollowing(boolean following) {
        this.following = following;
    }
}
