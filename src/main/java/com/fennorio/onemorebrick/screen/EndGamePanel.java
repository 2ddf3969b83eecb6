package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.a.q;
import com.badlogic.gdx.f.a.a_2;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.TextBox;

public final class EndGamePanel extends com.badlogic.gdx.f.a.e {

    com.badlogic.gdx.f.a.b.e footer;
    com.badlogic.gdx.f.a.b.e header;
    com.badlogic.gdx.f.a.b.e checkpointRow;
    com.badlogic.gdx.f.a.b.e starsRow;
    com.badlogic.gdx.f.a.b.i tapHint;
    com.badlogic.gdx.f.a.b.i panel;
    EndGameListener listener;
    final com.fennorio.onemorebrick.layout.BoardLayout layout;
    final GameplayScreen.ScoreHud board;
    final GameAssets game;
    private final SoundManager host;

    public EndGamePanel(final com.badlogic.gdx.f.a.h stage, final GameAssets game, final SoundManager host,
                        com.fennorio.onemorebrick.layout.BoardLayout layout,
                        GameplayScreen.ScoreHud board) {
        this.d_3 = false;
        this.game = game;
        this.host = host;
        this.stage = stage;
        this.panel = new com.badlogic.gdx.f.a.b.i();
        this.q_3 = false;
        this.layout = layout;
        this.board = board;
    }

    final a_2 createTickAction() {
        return new a_2() {
            @Override
            public final boolean a(float delta) {
                host.playStartSound();
                return true;
            }
        };
    }

    TextBox infoLabel;
    final com.badlogic.gdx.f.a.h stage;
    float baseY;

    public final void updateLayout(boolean animated) {
        header.c(stage.b.worldWidth, layout.getTop() / 0.0064814813F);
        baseY = getBaseY();
        panel.d(stage.b.worldWidth);
        if (checkpointRow != null) {
            checkpointRow.d(stage.b.worldWidth);
            if (animated) {
                checkpointRow.c(baseY - 7.7142863F);
            }
        }
        if (starsRow != null) {
            starsRow.d(stage.b.worldWidth);
            if (animated) {
                starsRow.c(baseY + 380f);
            }
        }
        board.layoutAt(stage.b.worldWidth, stage.b.worldHeight, getCheckpointY());
        tapHint.d(stage.b.worldWidth);
        if (animated) {
            panel.a(panel.f_3, baseY);
        }
        footer.d(stage.b.worldWidth);
    }

    final float getCheckpointY() {
        return baseY + 380f + 7.7142863F;
    }

    final float getBaseY() {
        return 900 + 0.4f * (stage.b.worldHeight - 1300f);
    }

    static final class MoveAction extends q {
        float startX;
        float startY;
        float targetY;
        private float startAlpha;

        @Override
        protected final void c() {
            startAlpha = b.g_3;
        }

        @Override
        protected final void b(float fraction) {
            GameplayScreen.ScoreHud o = (GameplayScreen.ScoreHud) b;
            o.layoutAt(startX, startY, startAlpha + (targetY - startAlpha) * fraction);
        }
    }

    static final class FollowTargetActor extends com.badlogic.gdx.f.a.b.e {

        private final com.badlogic.gdx.f.a.b.e target;

        public FollowTargetActor(com.badlogic.gdx.f.a.c.f region, com.badlogic.gdx.f.a.b.e target) {
            super(region);
            this.target = target;
        }

        @Override
        public final void a(float delta) {
            super.a(delta);
            a(target.f_3, 0);
            e(target.g_3);
        }
    }

    static final class StackAboveTarget extends com.badlogic.gdx.f.a.b.e {

        private final com.badlogic.gdx.f.a.b.e target;
        private final com.badlogic.gdx.f.a.b.e above;

        public StackAboveTarget(com.badlogic.gdx.f.a.c.f region, com.badlogic.gdx.f.a.b.e target,
                                com.badlogic.gdx.f.a.b.e above) {
            super(region);
            this.target = target;
            this.above = above;
        }

        @Override
        public final void a(float delta) {
            super.a(delta);
            a(target.f_3, target.g_3 + 7.7142863F);
            e(above.g_3 - (target.g_3 + 7.7142863F));
        }
    }

    public interface EndGameListener {
        void onResume();

        void onLevelSelected(int level);

        void onRestart();

        void onNext();

        void onCheckpoint();

        void onHome();

        void onShop();

        void onQuit();
    }
}
