/*
 * An overlay group that starts hidden and has no transform. reposition() stretches its background
 * and table to the stage viewport and places the close button near the top; hide() hides it and
 * detaches it from its parent.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class SocialLinksPanel extends com.badlogic.gdx.scenes.scene2d.Group {

    final com.badlogic.gdx.scenes.scene2d.Stage stage;
    final GameAssets assets;
    final SoundManager soundPlayer;

    com.badlogic.gdx.scenes.scene2d.ui.Image background;
    com.badlogic.gdx.scenes.scene2d.ui.Table table;
    Button.ClickButton closeButton;

    public SocialLinksPanel(com.badlogic.gdx.scenes.scene2d.Stage stage, GameAssets game,
                            SoundManager soundPlayer) {
        super();
        this.stage = stage;
        this.assets = game;
        this.soundPlayer = soundPlayer;
        transform = false;
        visible = false;
    }

    /**
     * Requires background, table and closeButton to have been assigned before it is called.
     */
    public void reposition() {
        float stageW = stage.viewport.worldWidth;
        float stageH = stage.viewport.worldHeight;

        background.setSize(stageW, stageH);

        table.setSize(stageW, 1000f);

        closeButton.setY(stageH - closeButton.width - 20f);
    }

    public void hide() {
        visible = false;
        // Besides hiding, the group is detached from its parent, so it must be added again before
        // it can be shown.
        remove();
    }
}
