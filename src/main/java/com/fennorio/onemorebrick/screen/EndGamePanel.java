/*
 * Builds the end-of-game overlay: a hidden group holding header, footer, checkpoint and stars
 * rows, a button table and the score HUD, all kept as wide as the stage viewport. updateLayout
 * derives a base height from the viewport height and places the rows and the HUD relative to it.
 * The nested Image subclasses re-measure against other images every frame, so strips stretch
 * between them. MoveAction slides the score HUD between heights, and the listener interface
 * declares the callbacks a host implements for the panel's buttons.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.TextBox;

public final class EndGamePanel extends com.badlogic.gdx.scenes.scene2d.Group {

    com.badlogic.gdx.scenes.scene2d.ui.Image footer;
    com.badlogic.gdx.scenes.scene2d.ui.Image header;
    com.badlogic.gdx.scenes.scene2d.ui.Image checkpointRow;
    com.badlogic.gdx.scenes.scene2d.ui.Image starsRow;
    com.badlogic.gdx.scenes.scene2d.ui.Table buttonTable;
    com.badlogic.gdx.scenes.scene2d.ui.Table panel;
    EndGameListener listener;
    final com.fennorio.onemorebrick.layout.BoardLayout layout;
    final GameplayScreen.ScoreHud scoreHud;
    final GameAssets assets;
    private final SoundManager sounds;

    public EndGamePanel(final com.badlogic.gdx.scenes.scene2d.Stage stage, final GameAssets assets, final SoundManager sounds,
                        com.fennorio.onemorebrick.layout.BoardLayout layout,
                        GameplayScreen.ScoreHud scoreHud) {
        // Starts hidden; with transform off the group draws its children without applying its own
        // scale or rotation.
        this.visible = false;
        this.assets = assets;
        this.sounds = sounds;
        this.stage = stage;
        this.panel = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        this.transform = false;
        this.layout = layout;
        this.scoreHud = scoreHud;
    }

    /**
     * The action plays the swoosh once and returns true, so it finishes after its first act call
     * and can be queued as a one-shot sound.
     */
    final Action createTickAction() {
        return new Action() {
            @Override
            public final boolean act(float delta) {
                sounds.playSwooshSound();
                return true;
            }
        };
    }

    TextBox watchAdButton;
    final com.badlogic.gdx.scenes.scene2d.Stage stage;
    /**
     * Cached by updateLayout and read by getCheckpointY, so it is stale until updateLayout has
     * run.
     */
    float baseY;

    public final void updateLayout(boolean animated) {
        header.setSize(stage.viewport.worldWidth, layout.getTop() / 0.0064814813F);
        // Must be assigned before getCheckpointY is called below, because the score HUD position
        // is derived from it.
        baseY = getBaseY();
        panel.setWidth(stage.viewport.worldWidth);
        if (checkpointRow != null) {
            checkpointRow.setWidth(stage.viewport.worldWidth);
            // Y positions change only when animated is true; widths are refreshed on every call.
            if (animated) {
                checkpointRow.setY(baseY - 7.7142863F);
            }
        }
        if (starsRow != null) {
            starsRow.setWidth(stage.viewport.worldWidth);
            if (animated) {
                starsRow.setY(baseY + 380f);
            }
        }
        scoreHud.layoutAt(stage.viewport.worldWidth, stage.viewport.worldHeight, getCheckpointY());
        buttonTable.setWidth(stage.viewport.worldWidth);
        if (animated) {
            panel.setPosition(panel.x, baseY);
        }
        footer.setWidth(stage.viewport.worldWidth);
    }

    final float getCheckpointY() {
        // Stars row y plus the same gap StackAboveTarget uses; at world height 1300 this is 900 +
        // 380 + 7.7142863 = 1287.71.
        return baseY + 380f + 7.7142863F;
    }

    final float getBaseY() {
        // Equals 900 at world height 1300 and moves 0.4 per extra unit, so height 1800 gives 900 +
        // 0.4 * 500 = 1100.
        return 900 + 0.4f * (stage.viewport.worldHeight - 1300f);
    }

    /**
     * Slides a ScoreHud actor linearly from its y at begin to targetY, and the cast in update
     * fails for any other actor. For example, start 100, target 300 and fraction 0.5 give 200.
     */
    static final class MoveAction extends TemporalAction {
        float stageWidth;
        float stageTop;
        float targetY;
        private float startY;

        @Override
        protected final void begin() {
            startY = actor.y;
        }

        @Override
        protected final void update(float fraction) {
            GameplayScreen.ScoreHud scoreHud = (GameplayScreen.ScoreHud) actor;
            scoreHud.layoutAt(stageWidth, stageTop, startY + (targetY - startY) * fraction);
        }
    }

    /**
     * Each frame it spans from the stage bottom, at the target's x, up to the target's y, so its
     * height equals target.y.
     */
    static final class FollowTargetActor extends com.badlogic.gdx.scenes.scene2d.ui.Image {

        private final com.badlogic.gdx.scenes.scene2d.ui.Image target;

        public FollowTargetActor(com.badlogic.gdx.scenes.scene2d.utils.Drawable region, com.badlogic.gdx.scenes.scene2d.ui.Image target) {
            super(region);
            this.target = target;
        }

        @Override
        public final void act(float delta) {
            super.act(delta);
            setPosition(target.x, 0);
            setHeight(target.y);
        }
    }

    /**
     * Each frame it sits 7.7142863 above target and stretches up to above's y: target.y 1000 and
     * above.y 1400 give y 1007.71 and height 392.29.
     */
    static final class StackAboveTarget extends com.badlogic.gdx.scenes.scene2d.ui.Image {

        private final com.badlogic.gdx.scenes.scene2d.ui.Image target;
        private final com.badlogic.gdx.scenes.scene2d.ui.Image above;

        public StackAboveTarget(com.badlogic.gdx.scenes.scene2d.utils.Drawable region, com.badlogic.gdx.scenes.scene2d.ui.Image target,
                                com.badlogic.gdx.scenes.scene2d.ui.Image above) {
            super(region);
            this.target = target;
            this.above = above;
        }

        @Override
        public final void act(float delta) {
            super.act(delta);
            setPosition(target.x, target.y + 7.7142863F);
            setHeight(above.y - (target.y + 7.7142863F));
        }
    }

    public interface EndGameListener {
        void onPlayAgain();

        void onShareScore(int level);

        void onGoHome();

        void onShowLeaderboards();

        void onWatchAd();

        void onShowBalls();

        void onRate();

        void onRemoveAds();
    }
}
