package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class SocialLinksPanel extends com.badlogic.gdx.f.a.e {

    final com.badlogic.gdx.f.a.h stage;
    final GameAssets assets;
    final SoundManager soundPlayer;

    com.badlogic.gdx.f.a.b.e background;
    com.badlogic.gdx.f.a.b.i table;
    Button.ClickButton closeButton;

    public SocialLinksPanel(com.badlogic.gdx.f.a.h stage, GameAssets game,
                            SoundManager soundPlayer) {
        super();
        this.stage = stage;
        this.assets = game;
        this.soundPlayer = soundPlayer;
        q_3 = false;
        d_3 = false;
    }

    public void reposition() {
        float stageW = stage.b.worldWidth;
        float stageH = stage.b.worldHeight;

        background.c(stageW, stageH);

        table.c(stageW, 1000f);

        closeButton.c(stageH - closeButton.h_3 - 20f);
    }

    public void hide() {
        d_3 = false;
        a();
    }
}
