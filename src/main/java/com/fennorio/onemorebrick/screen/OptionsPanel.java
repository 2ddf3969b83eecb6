package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class OptionsPanel extends com.badlogic.gdx.f.a.e {

    final String message;
    final com.badlogic.gdx.f.a.h stage;
    final GameAssets assets;
    final SoundManager host;
    OptionsListener listener;
    com.badlogic.gdx.f.a.b.i optionsTable;
    com.badlogic.gdx.f.a.b.e titleLabel;
    com.badlogic.gdx.f.a.b.f backLabel;
    com.badlogic.gdx.f.a.b.f soundLabel;
    com.badlogic.gdx.f.a.b.f invertLabel;
    Button.ClickButton soundButton;
    // Options settings
    Button.ClickButton soundOption;
    Button.ClickButton invertOption;
    int rowCount = 0;

    public OptionsPanel(final com.badlogic.gdx.f.a.h stage, final GameAssets assets, final SoundManager host,
                        String message) {
        this.message = message;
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

    public final void layoutElements() {
        titleLabel.c(stage.b.b, stage.b.c);
        backLabel.c(stage.b.c - backLabel.i_3 - 20);
        optionsTable.c(stage.b.b, 1400f);
        optionsTable.c(stage.b.c - 200 - optionsTable.i_3);
        soundButton.c(stage.b.c - soundButton.h_3 - 20);
        backLabel.b(stage.b.b - backLabel.h_3 - 20);
    }

    public final void setSoundOn(boolean on) {
        soundOption.c(!on);
        if (on) {
            soundLabel.a("Sound ON");
        } else {
            soundLabel.a("Sound OFF");
        }
    }

    public final void setInvertControls(boolean on) {
        invertOption.c(on);
        if (on) {
            invertLabel.a("Invert Controls ON");
        } else {
            invertLabel.a("Invert Controls OFF");
        }
    }

    final class OptionRow extends com.badlogic.gdx.f.a.b.i {
        final com.badlogic.gdx.f.a.b.f label;
        final Button.ClickButton toggle;

        public OptionRow(String text, com.badlogic.gdx.f.a.c.f highlight) {
            rowCount++;
            label = new com.badlogic.gdx.f.a.b.f(text, assets.getLabelStyle(GameAssets.SHADOW));
            toggle = new Button.ClickButton(highlight, assets.resolution.scale);
            label.h(0.9f * assets.resolution.scale);
            d(label).d().i().e(120);
            d(toggle).f().i().g(120).a(toggle.h_3, toggle.i_3);
            if (rowCount % 2 == 0) {
                a(assets.getDrawable(GameAssets.LIGHT_OVERLAY));
            } else {
                a(assets.getDrawable(GameAssets.HIGHLIGHT));
            }
        }
    }

    public interface OptionsListener {
        void onBack();

        void onSoundToggle();

        void onInvertToggle();

        void onReset();

        void onRate();

        void onMore();
    }
}
