// Stand-in for libGDX's ExtendViewport (obfuscated name utils.c.a): fits the min world, then extends it up to the max in the short direction.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class a extends Viewport {
    private final float minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight;

    public a(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, Camera camera) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        this.a = camera;
    }

    @Override
    public void a(int screenWidth, int screenHeight) {
        float worldWidth = minWorldWidth, worldHeight = minWorldHeight;
        float scale = screenHeight / (float) screenWidth > worldHeight / worldWidth ? screenWidth / worldWidth : screenHeight / worldHeight;
        int viewportWidth = Math.round(worldWidth * scale), viewportHeight = Math.round(worldHeight * scale);
        if (viewportWidth < screenWidth) {
            float lengthen = Math.min((screenWidth - viewportWidth) / scale, maxWorldWidth - minWorldWidth);
            worldWidth += lengthen;
            viewportWidth += Math.round(lengthen * scale);
        } else if (viewportHeight < screenHeight) {
            float lengthen = Math.min((screenHeight - viewportHeight) / scale, maxWorldHeight - minWorldHeight);
            worldHeight += lengthen;
            viewportHeight += Math.round(lengthen * scale);
        }
        b = worldWidth;
        c = worldHeight;
        d = (screenWidth - viewportWidth) / 2;
        e = (screenHeight - viewportHeight) / 2;
        f = viewportWidth;
        g_3 = viewportHeight;
        this.screenHeight = screenHeight;
        a();
    }
}
