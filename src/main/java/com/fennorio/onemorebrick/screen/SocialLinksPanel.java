package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class SocialLinksPanel extends com.badlogic.gdx.f.a.e {

    final com.badlogic.gdx.f.a.h stage;
    final GameAssets game;
    final SoundManager soundPlayer;

    com.badlogic.gdx.f.a.b.e backdrop;
    com.badlogic.gdx.f.a.b.i contentTable;
    Button.ClickButton closeButton;

    public SocialLinksPanel(com.badlogic.gdx.f.a.h stage, GameAssets game,
                            SoundManager soundPlayer) {
        super();
        this.stage = stage;
        this.game = game;
        this.soundPlayer = soundPlayer;
        q_3 = false;
        d_3 = false;
    }

    public void layout() {
        float stageW = stage.b.b;
        float stageH = stage.b.c;

        backdrop.c(stageW, stageH);

        contentTable.c(stageW, 1000f);

        closeButton.c(stageH - closeButton.h_3 - 20f);
    }

    public void close() {
        d_3 = false;
        a();
    }
}
