// Stand-in for libGDX's ExtendViewport: fits the min world, then extends it up to the max in the short direction.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;

public class ExtendViewport extends Viewport {
    private final float minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, Camera camera) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        this.camera = camera;
    }

    @Override
    public void update(int screenWidth, int screenHeight) {
        float worldWidth = minWorldWidth, worldHeight = minWorldHeight;
        float scale = screenHeight / (float) screenWidth > worldHeight / worldWidth ? screenWidth / worldWidth : screenHeight / worldHeight;
        int viewportWidth = Math.round(worldWidth * scale), viewportHeight = Math.round(worldHeight * scale);
        if (viewportWidth < screenWidth) {
            // Caps even when the max is 0, which libGDX treats as no limit; here that makes the
            // world width 0.
            float lengthen = Math.min((screenWidth - viewportWidth) / scale, maxWorldWidth - minWorldWidth);
            worldWidth += lengthen;
            viewportWidth += Math.round(lengthen * scale);
        } else if (viewportHeight < screenHeight) {
            float lengthen = Math.min((screenHeight - viewportHeight) / scale, maxWorldHeight - minWorldHeight);
            worldHeight += lengthen;
            viewportHeight += Math.round(lengthen * scale);
        }
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        screenX = (screenWidth - viewportWidth) / 2;
        screenY = (screenHeight - viewportHeight) / 2;
        this.screenWidth = viewportWidth;
        this.screenHeight = viewportHeight;
        this.fullScreenHeight = screenHeight;
        // Always centres the camera, which libGDX's two-argument update does not.
        apply();
    }
}
