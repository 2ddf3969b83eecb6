/*
 * A label that shows the ball count as x followed by the number, for example x12. It is centered
 * on a given x and hangs just under a fixed bottom line.
 */
package com.fennorio.onemorebrick.ui;

/** Shows how many balls are left to shoot, under the launch point. */
public final class PowerupBar extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    private final float bottom;

    public PowerupBar(com.badlogic.gdx.graphics.g2d.BitmapFont font, float bottom) {
        super("", new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE));
        this.bottom = bottom;
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
    }

    public void positionAt(float x, int count) {
        setText("x" + count);
        // Subtracting the height puts the label's top edge at bottom, since y is its lower edge.
        setPosition(x - width / 2, bottom - height);
    }
}
