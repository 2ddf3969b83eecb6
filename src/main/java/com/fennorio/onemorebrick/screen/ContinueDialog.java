package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.Ruler;
import com.fennorio.onemorebrick.ui.SelectableButton;
import com.fennorio.onemorebrick.ui.LabeledButton;
import com.fennorio.onemorebrick.ui.TextBox;

public final class ContinueDialog extends Group {

    public interface ContinueListener {

        void onWatchAd();

        void onCountdownFinished();

        void onPurchaseStars();

        void onPayStars(int cost);
    }

    private final class CountdownLabel extends
            Container<Label> {

        private final Label label;
        private int secondsLeft = 10;
        boolean frozen;
        float remaining = 1;

        public CountdownLabel(final GameAssets assets) {
            final Label.LabelStyle style = new Label.LabelStyle(assets.titleFont, GameAssets.SHADOW);
            label = new Label("10", style);
            label.c_3 = Touchable.b;
            label.h(assets.metrics.scale * 1.2f);

            q_3 = true;

            d(label);
        }

        @Override
        public void a(final float delta) {
            super.a(delta);

            if (!frozen) {
                remaining -= delta;
            }

            if (remaining <= 0) {
                remaining += 1;
                secondsLeft--;

                if (secondsLeft > 0) {
                    label.a(String.valueOf(secondsLeft));

                    f(0.4f);
                    a(Actions.c(1f, 1f, 0.5f, null));
                } else {
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                }
            }
        }

    }

    private final Stage stage;
    ContinueListener listener;
    private final GameAssets assets;
    private Group content;
    private CountdownLabel countdown;
    private Ruler prompt;
    private Ruler buttons;
    private Image dimmer;

    public ContinueDialog(final GameAssets assets, final Stage stage) {
        super();
        this.assets = assets;
        this.stage = stage;
        d_3 = false;
        this.q_3 = false;
    }

    public void show(final boolean canWatchAd, final boolean canPayStars,
                     final String title, final String subtitle, final int starsCount) {
        d_3 = true;

        final Color color = new Color(GameAssets.LIGHT_OVERLAY.r, GameAssets.LIGHT_OVERLAY.g,
                GameAssets.LIGHT_OVERLAY.b, 0.8f);
        final com.badlogic.gdx.f.a.c.f overlay = assets.getOverlay(color);
        dimmer = new Image(overlay);
        dimmer.a(0, 0);
        dimmer.a(new com.badlogic.gdx.f.a.c.d() {

            @Override
            public void c() {
                countdown.remaining -= 1;
            }

        });

        content = new Group();
        content.q_3 = false;
        content.a(0, 400f);

        prompt = new Ruler(assets);

        float size = 220;

        if (subtitle != null && !subtitle.equals("")) {
            size += 120;
        }

        prompt.e(size);
        prompt.a(0, 800f);

        {
            final Label t1 = new Label(title, assets.getLabelStyle(GameAssets.SHADOW));
            t1.h(assets.metrics.scale * 1.25f);

            final Label t2 = new Label(subtitle, assets.getBrickPatch(GameAssets.SHADOW));
            t2.h(assets.metrics.scale);

            prompt.d(t1);
            if (subtitle != null && !subtitle.equals("")) {
                prompt.s();
                prompt.d(t2).f(30).d(20);
            }
            prompt.s();
        }

        countdown = new CountdownLabel(assets);
        countdown.e(200);
        countdown.a(0, 500);

        buttons = new Ruler(assets);
        buttons.e(380);
        buttons.a(0, 0);

        {
            final com.badlogic.gdx.f.a.c.f region = assets.getButtonBorder();
            final float scale = assets.metrics.scale;

            final SelectableButton starRow = new SelectableButton(region);

            // Row = star count + star icon
            {
                final Label t1 = new Label(String.valueOf(starsCount),
                        assets.getLabelStyle(Color.WHITE));
                t1.h(assets.metrics.scale * 0.84f);

                final Actor star = Button.createImage(assets.getMenuStar(),
                        assets.metrics.scale * 0.8f);

                starRow.d(t1).d(-12);

                starRow.s();
                starRow.d(star).a(star.h_3, star.i_3).d(-8);
            }

            final LabeledButton payWithStars = new LabeledButton(starRow,
                    assets.metrics.scale);

            final String text;
            if (canPayStars) {
                text = "Yes! Pay Stars";
            } else {
                text = "Not enough stars...";
                starRow.b(true);
            }

            {
                payWithStars.s();

                final Label t2 = new Label(text, assets.getLabelStyle(GameAssets.SHADOW));
                t2.h(payWithStars.scale * 0.8f);

                payWithStars.d(t2);
            }

            payWithStars.button.a(new com.badlogic.gdx.f.a.c.c() {
                @Override
                public void a() {
                    if (listener != null) {
                        listener.onPayStars(starsCount);
                    }
                }
            });

            buttons.d(payWithStars).i();
        }

        if (canWatchAd) {
            final com.badlogic.gdx.f.a.c.f region = assets.ballAtlas.b("continuead");
            final TextBox adButton = new TextBox(region, assets.metrics.scale);

            adButton.setLabel("Yes! Watch Ad", assets.getLabelStyle(GameAssets.SHADOW), 0);
            adButton.setClickHandler(new Button.ImageButton.ClickHandler() {
                @Override
                public void onClick() {
                    if (listener != null) {
                        countdown.frozen = true;
                        listener.onWatchAd();
                    }
                }
            });

            buttons.d(adButton).i();
        } else if (!canPayStars) {
            final com.badlogic.gdx.f.a.c.f region = assets.ballAtlas.b("continueiap");
            final TextBox iapButton = new TextBox(region, assets.metrics.scale);

            final String text = "Yes! Purchase " + String.valueOf(StarPack.MEDIUM_PACK.getStars());

            // Row = label + coins icon
            {
                final Label t1 = new Label(text, assets.getLabelStyle(GameAssets.SHADOW));
                t1.h(assets.metrics.scale * 0.8f);

                final Actor coins = Button.createImage(assets.getStarSprite(), assets.metrics.scale * 0.9f);

                final Table row = new Table();
                row.d(t1);
                row.d(coins).a(coins.h_3, coins.i_3).e(14).f(-4f);

                iapButton.setContent(row);
            }

            iapButton.setClickHandler(new Button.ImageButton.ClickHandler() {
                @Override
                public void onClick() {
                    if (listener != null) {
                        countdown.frozen = true;
                        listener.onPurchaseStars();
                    }
                }
            });

            buttons.d(iapButton).i();
        }

        content.b(prompt);
        content.b(countdown);
        content.b(buttons);

        b(dimmer);
        b(content);

        stage.a(this);

        reposition();
    }

    public void hide() {
        d_3 = false;

        c();
        a();
    }

    public void reposition() {
        dimmer.c(stage.b.worldWidth, stage.b.worldHeight);

        prompt.d(stage.b.worldWidth);

        countdown.d(stage.b.worldWidth);
        countdown.d(countdown.h_3 / 2, countdown.i_3 / 2);

        buttons.d(stage.b.worldWidth);
    }

}
