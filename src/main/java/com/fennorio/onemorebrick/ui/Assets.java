package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennorio.onemorebrick.GameAssets;

/** Shared set-up of the UI stages, laid out in a virtual space 1080 units wide (board units / 0.0064814813). */
public final class Assets {

    public static void init() {
        com.badlogic.gdx.graphics.Colors.put("color.orange", GameAssets.ORANGE);
    }

    public static Stage createStage(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // Keeps at least 1080 by 1728 units visible, extending up to 1296 by 1920 on other aspect
        // ratios.
        return new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(1080f, 1728f, 1296f, 1920f, new com.badlogic.gdx.graphics.OrthographicCamera()), batch);
    }
}
