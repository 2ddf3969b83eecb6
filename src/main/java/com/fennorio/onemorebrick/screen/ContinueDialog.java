/*
 * Shows a modal "continue?" overlay whose options depend on what the player can afford, and runs a
 * ten-second countdown that ends the offer unless the player acts. show builds the whole actor
 * tree from scratch and attaches it to the stage, reposition sizes it to the viewport, and hide
 * detaches and empties it so the next show starts fresh. User choices and the countdown's end are
 * reported through the package-set listener. The dimmer, countdown and buttons share the
 * countdown's `remaining` and `frozen` fields to speed up or pause the timer.
 */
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

    /**
     * Callbacks the dialog raises. Each is skipped when no listener has been assigned.
     */
    public interface ContinueListener {

        void onWatchAd();

        void onCountdownFinished();

        void onPurchaseStars();

        void onPayStars(int cost);
    }

    /**
     * Label that counts whole seconds down from 10 and pops each new number in with a scale
     * animation.
     */
    private final class CountdownLabel extends
            Container<Label> {

        private final Label label;
        private int secondsLeft = 10;
        /**
         * Set when the player picks the ad or purchase option; it stops time passing, but the
         * dimmer can still lower `remaining` while frozen.
         */
        boolean frozen;
        /**
         * Seconds left before the next decrement, kept between 0 and 1 in normal ticking. Starting
         * at 1 shows "10" for a full second.
         */
        float remaining = 1;

        public CountdownLabel(final GameAssets assets) {
            final Label.LabelStyle style = new Label.LabelStyle(assets.titleFont, GameAssets.FOREGROUND);
            label = new Label("10", style);
            label.touchable = Touchable.disabled;
            label.setFontScale(assets.metrics.scale * 1.2f);

            // Transform is on so that setScale actually scales the drawn label; without it the pop
            // animation would have no visible effect.
            transform = true;

            setActor(label);
        }

        @Override
        public void act(final float delta) {
            super.act(delta);

            if (!frozen) {
                remaining -= delta;
            }

            // A tick adds 1 back instead of resetting to 1, so the overshoot carries into the next
            // second. Example with delta 0.3 from 1: 0.7, 0.4, 0.1, -0.2, then remaining becomes
            // 0.8 and "9" is shown. At most one second is counted per frame.
            if (remaining <= 0) {
                remaining += 1;
                secondsLeft--;

                // Once the count reaches zero the label is left unchanged and the listener is told
                // instead.
                if (secondsLeft > 0) {
                    label.setText(String.valueOf(secondsLeft));

                    // Shrinks to 40% and grows back over half a second around the centre origin
                    // set in reposition.
                    setScale(0.4f);
                    addAction(Actions.scaleTo(1f, 1f, 0.5f, null));
                } else {
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                }
            }
        }

    }

    private final Stage stage;
    /**
     * Assigned by the owner from this package; left null, every button and the countdown do
     * nothing beyond their own visuals.
     */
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
        // Hidden until show is called.
        visible = false;
        this.transform = false;
    }

    /**
     * Rebuilds every child on each call, so it should be paired with hide before being shown
     * again. Three button layouts result: with an ad, the pay button plus the ad button; without
     * an ad but able to pay, the pay button alone; with neither, a disabled pay button plus a
     * purchase button.
     */
    public void show(final boolean canWatchAd, final boolean canPayStars,
                     final String title, final String subtitle, final int starsCount) {
        visible = true;

        // Background colour at 80% opacity, so the game stays faintly visible behind the dialog.
        final Color color = new Color(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g,
                GameAssets.BACKGROUND.b, 0.8f);
        final com.badlogic.gdx.scenes.scene2d.utils.Drawable overlay = assets.getOverlay(color);
        dimmer = new Image(overlay);
        dimmer.setPosition(0, 0);
        dimmer.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

            // Each tap on the backdrop takes a second off the current count, letting the player
            // hurry the countdown along.
            @Override
            public void clicked() {
                countdown.remaining -= 1;
            }

        });

        content = new Group();
        content.transform = false;
        // Children below are placed relative to this offset, so prompt, countdown and buttons end
        // up at 1200, 900 and 400 in stage coordinates.
        content.setPosition(0, 400f);

        prompt = new Ruler(assets);

        // Title-only prompts are 220 high; a non-empty subtitle adds 120 for 340.
        float size = 220;

        if (subtitle != null && !subtitle.equals("")) {
            size += 120;
        }

        prompt.setHeight(size);
        prompt.setPosition(0, 800f);

        {
            final Label titleLabel = new Label(title, assets.getLabelStyle(GameAssets.FOREGROUND));
            titleLabel.setFontScale(assets.metrics.scale * 1.25f);

            final Label subtitleLabel = new Label(subtitle, assets.getSmallLabelStyle(GameAssets.FOREGROUND));
            subtitleLabel.setFontScale(assets.metrics.scale);

            prompt.add(titleLabel);
            if (subtitle != null && !subtitle.equals("")) {
                prompt.row();
                prompt.add(subtitleLabel).padBottom(30).padTop(20);
            }
            prompt.row();
        }

        countdown = new CountdownLabel(assets);
        countdown.setHeight(200);
        countdown.setPosition(0, 500);

        buttons = new Ruler(assets);
        buttons.setHeight(380);
        buttons.setPosition(0, 0);

        {
            final com.badlogic.gdx.scenes.scene2d.utils.Drawable region = assets.getButtonBorder();
            final float scale = assets.metrics.scale;

            final SelectableButton starRow = new SelectableButton(region);

            // Row = star count + star icon
            {
                final Label starsLabel = new Label(String.valueOf(starsCount),
                        assets.getLabelStyle(Color.WHITE));
                starsLabel.setFontScale(assets.metrics.scale * 0.84f);

                final Actor star = Button.createImage(assets.getMenuStar(),
                        assets.metrics.scale * 0.8f);

                // Negative top padding pulls the number and the star icon closer together inside
                // the button.
                starRow.add(starsLabel).padTop(-12);

                starRow.row();
                starRow.add(star).size(star.width, star.height).padTop(-8);
            }

            final LabeledButton payWithStars = new LabeledButton(starRow,
                    assets.metrics.scale);

            final String text;
            if (canPayStars) {
                text = "Yes! Pay Stars";
            } else {
                text = "Not enough stars...";
                // Disabling the inner button makes it non-interactive when the player cannot
                // afford the continue.
                starRow.setDisabled(true);
            }

            {
                payWithStars.row();

                final Label textLabel = new Label(text, assets.getLabelStyle(GameAssets.FOREGROUND));
                textLabel.setFontScale(payWithStars.scale * 0.8f);

                payWithStars.add(textLabel);
            }

            payWithStars.button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
                @Override
                public void changed() {
                    if (listener != null) {
                        // Passes the star count given to show as the cost.
                        listener.onPayStars(starsCount);
                    }
                }
            });

            buttons.add(payWithStars).expandX();
        }

        if (canWatchAd) {
            final com.badlogic.gdx.scenes.scene2d.utils.Drawable region = assets.ballAtlas.getDrawable("continuead");
            final TextBox adButton = new TextBox(region, assets.metrics.scale);

            adButton.setLabel("Yes! Watch Ad", assets.getLabelStyle(GameAssets.FOREGROUND), 0);
            adButton.setClickHandler(new Button.ImageButton.ClickHandler() {
                @Override
                public void onClick() {
                    if (listener != null) {
                        // The countdown freezes only when a listener exists, since otherwise
                        // nothing would resume or end it.
                        countdown.frozen = true;
                        listener.onWatchAd();
                    }
                }
            });

            buttons.add(adButton).expandX();
        } else if (!canPayStars) {
            final com.badlogic.gdx.scenes.scene2d.utils.Drawable region = assets.ballAtlas.getDrawable("continueiap");
            final TextBox iapButton = new TextBox(region, assets.metrics.scale);

            // Button text uses the star total of the medium pack, e.g. "Yes! Purchase " followed
            // by that number.
            final String text = "Yes! Purchase " + String.valueOf(StarPack.MEDIUM_PACK.getStars());

            // Row = label + coins icon
            {
                final Label textLabel = new Label(text, assets.getLabelStyle(GameAssets.FOREGROUND));
                textLabel.setFontScale(assets.metrics.scale * 0.8f);

                final Actor coins = Button.createImage(assets.getStarSprite(), assets.metrics.scale * 0.9f);

                final Table row = new Table();
                row.add(textLabel);
                row.add(coins).size(coins.width, coins.height).padLeft(14).padBottom(-4f);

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

            buttons.add(iapButton).expandX();
        }

        content.addActor(prompt);
        content.addActor(countdown);
        content.addActor(buttons);

        addActor(dimmer);
        addActor(content);

        // Added to the stage before reposition, which reads the stage's viewport to size the
        // children.
        stage.addActor(this);

        reposition();
    }

    /**
     * Clears all children, so reposition must not run again until the next show recreates them.
     */
    public void hide() {
        visible = false;

        clearChildren();
        remove();
    }

    /**
     * Requires show to have run, because it dereferences the dimmer, prompt, countdown and buttons
     * that show creates. Each piece spans the full world width, and the countdown's origin is
     * centred for its scale pop.
     */
    public void reposition() {
        dimmer.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);

        prompt.setWidth(stage.viewport.worldWidth);

        countdown.setWidth(stage.viewport.worldWidth);
        countdown.setOrigin(countdown.width / 2, countdown.height / 2);

        buttons.setWidth(stage.viewport.worldWidth);
    }

}
