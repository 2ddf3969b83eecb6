/*
 * Full-screen options overlay that starts hidden and is detached from its parent by hide.
 * reposition sizes the background and table to the viewport and pins the version label and close
 * button near the top edges. The two toggle setters keep each button's state and label text in
 * step. OptionRow builds label-and-button rows whose backgrounds alternate, counted through the
 * shared rowCount.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button;

public final class OptionsPanel extends com.badlogic.gdx.scenes.scene2d.Group {

    final String version;
    final com.badlogic.gdx.scenes.scene2d.Stage stage;
    final GameAssets assets;
    final SoundManager sounds;
    OptionsListener listener;
    com.badlogic.gdx.scenes.scene2d.ui.Table table;
    com.badlogic.gdx.scenes.scene2d.ui.Image background;
    com.badlogic.gdx.scenes.scene2d.ui.Label versionLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label soundLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label invertLabel;
    Button.ClickButton closeButton;
    // Options settings
    Button.ClickButton soundButton;
    Button.ClickButton invertButton;
    /**
     * Counts OptionRow constructions; each new row increments it first, so the first row sees 1.
     */
    int rowCount = 0;

    public OptionsPanel(final com.badlogic.gdx.scenes.scene2d.Stage stage, final GameAssets assets, final SoundManager sounds,
                        String message) {
        this.version = message;
        this.stage = stage;
        this.assets = assets;
        this.sounds = sounds;
        this.transform = false;
        this.visible = false;
    }

    public final void hide() {
        visible = false;
        // remove detaches the panel from its parent, so it stops drawing and receiving input.
        remove();
    }

    public final void reposition() {
        background.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);
        versionLabel.setY(stage.viewport.worldHeight - versionLabel.height - 20);
        table.setSize(stage.viewport.worldWidth, 1400f);
        // The table is fixed at 1400 high with its top 200 below the viewport top, so world height
        // 1920 gives y 320.
        table.setY(stage.viewport.worldHeight - 200 - table.height);
        closeButton.setY(stage.viewport.worldHeight - closeButton.width - 20);
        versionLabel.setX(stage.viewport.worldWidth - versionLabel.width - 20);
    }

    public final void setSoundToggle(boolean on) {
        // The toggled state is the opposite of on here, while setInvertToggle passes on directly.
        soundButton.setToggled(!on);
        if (on) {
            soundLabel.setText("Sound ON");
        } else {
            soundLabel.setText("Sound OFF");
        }
    }

    public final void setInvertToggle(boolean on) {
        invertButton.setToggled(on);
        if (on) {
            invertLabel.setText("Invert Controls ON");
        } else {
            invertLabel.setText("Invert Controls OFF");
        }
    }

    final class OptionRow extends com.badlogic.gdx.scenes.scene2d.ui.Table {
        final com.badlogic.gdx.scenes.scene2d.ui.Label label;
        final Button.ClickButton button;

        public OptionRow(String text, com.badlogic.gdx.scenes.scene2d.utils.Drawable highlight) {
            rowCount++;
            label = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, assets.getLabelStyle(GameAssets.FOREGROUND));
            button = new Button.ClickButton(highlight, assets.resolution.scale);
            label.setFontScale(0.9f * assets.resolution.scale);
            add(label).left().expandX().padLeft(120);
            add(button).right().expandX().padRight(120).size(button.width, button.height);
            // Stripes alternate by construction order: odd counts get PANEL and even counts get
            // BACKGROUND.
            if (rowCount % 2 == 0) {
                setBackground(assets.getOverlay(GameAssets.BACKGROUND));
            } else {
                setBackground(assets.getOverlay(GameAssets.PANEL));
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
