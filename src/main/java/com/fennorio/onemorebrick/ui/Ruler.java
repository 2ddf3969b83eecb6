package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.GameAssets;

/**
 * A group that also draws lines above and below its bounds.
 */
public final class Ruler extends com.badlogic.gdx.f.a.b.i {

    private final com.badlogic.gdx.f.a.c.f topLine;
    private final float lineHeight;

    public Ruler(GameAssets assets) {
        super();
        topLine = assets.getOverlay(GameAssets.SHADOW);
        lineHeight = 7.7142863f;
        a(assets.getOverlay(GameAssets.HIGHLIGHT));
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        topLine.a(batch, f_3, g_3 - lineHeight, h_3, lineHeight);
        topLine.a(batch, f_3, g_3 + i_3, h_3, lineHeight);
    }
}
