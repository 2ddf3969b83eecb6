/*
 * A table with a panel background. After drawing itself and its children, it draws a fixed-height
 * foreground strip directly below its bounds and another directly above.
 */
package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.GameAssets;

/**
 * A group that also draws lines above and below its bounds.
 */
public final class Ruler extends com.badlogic.gdx.scenes.scene2d.ui.Table {

    private final com.badlogic.gdx.scenes.scene2d.utils.Drawable topLine;
    private final float lineHeight;

    public Ruler(GameAssets assets) {
        super();
        topLine = assets.getOverlay(GameAssets.FOREGROUND);
        lineHeight = 7.7142863f;
        setBackground(assets.getOverlay(GameAssets.PANEL));
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The batch is reset to white so the strips show the drawable's own colours and not a tint
        // left by the table's drawing.
        batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        // The lower strip starts lineHeight below y, so it ends exactly at the bottom edge; the
        // upper strip starts at the top edge.
        topLine.draw(batch, x, y - lineHeight, width, lineHeight);
        topLine.draw(batch, x, y + height, width, lineHeight);
    }
}
