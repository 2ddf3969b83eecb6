package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class OptionsPanel extends com.badlogic.gdx.f.a.e {

    final String version;
    final com.badlogic.gdx.f.a.h stage;
    final GameAssets assets;
    final SoundManager host;
    OptionsListener listener;
    com.badlogic.gdx.f.a.b.i table;
    com.badlogic.gdx.f.a.b.e background;
    com.badlogic.gdx.f.a.b.f versionLabel;
    com.badlogic.gdx.f.a.b.f soundLabel;
    com.badlogic.gdx.f.a.b.f invertLabel;
    Button.ClickButton closeButton;
    // Options settings
    Button.ClickButton soundButton;
    Button.ClickButton invertButton;
    int rowCount = 0;

    public OptionsPanel(final com.badlogic.gdx.f.a.h stage, final GameAssets assets, final SoundManager host,
                        String message) {
        this.version = message;
        this.stage = stage;
        this.assets = assets;
        this.host = host;
        this.q_3 = false;
        this.d_3 = false;
    }

    public final void hide() {
        d_3 = false;
        a();
    }

    public final void reposition() {
        background.c(stage.b.worldWidth, stage.b.worldHeight);
        versionLabel.c(stage.b.worldHeight - versionLabel.i_3 - 20);
        table.c(stage.b.worldWidth, 1400f);
        table.c(stage.b.worldHeight - 200 - table.i_3);
        closeButton.c(stage.b.worldHeight - closeButton.h_3 - 20);
        versionLabel.b(stage.b.worldWidth - versionLabel.h_3 - 20);
    }

    public final void setSoundToggle(boolean on) {
        soundButton.c(!on);
        if (on) {
            soundLabel.a("Sound ON");
        } else {
            soundLabel.a("Sound OFF");
        }
    }

    public final void setInvertToggle(boolean on) {
        invertButton.c(on);
        if (on) {
            invertLabel.a("Invert Controls ON");
        } else {
            invertLabel.a("Invert Controls OFF");
        }
    }

    final class OptionRow extends com.badlogic.gdx.f.a.b.i {
        final com.badlogic.gdx.f.a.b.f label;
        final Button.ClickButton button;

        public OptionRow(String text, com.badlogic.gdx.f.a.c.f highlight) {
            rowCount++;
            label = new com.badlogic.gdx.f.a.b.f(text, assets.getLabelStyle(GameAssets.SHADOW));
            button = new Button.ClickButton(highlight, assets.resolution.scale);
            label.h(0.9f * assets.resolution.scale);
            d(label).d().i().e(120);
            d(button).f().i().g(120).a(button.h_3, button.i_3);
            if (rowCount % 2 == 0) {
                a(assets.getOverlay(GameAssets.LIGHT_OVERLAY));
            } else {
                a(assets.getOverlay(GameAssets.HIGHLIGHT));
            }
        }
    }

    public interface OptionsListener {
        void onShowAchievements();

        void onRestorePurchases();

        void onRemoveAds();

        void onToggleSound();

        void onToggleInvertControls();

        void onAbout();

        void onSaveSettings();
    }
}
