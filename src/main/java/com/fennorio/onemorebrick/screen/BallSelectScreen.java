/*
 * Builds the ball-selection screen: a carousel of every catalog ball, a lock-and-title strip above
 * it, a skills panel, an action row and a shop panel that slides up from below. show() creates
 * every widget and wires the carousel's selection listener. That listener decides which skill or
 * customize content, lock icon and action button are visible for the chosen ball. Buying spends
 * stars through SaveData, records the unlock, saves, and reselects the ball. resize() places the
 * root group and sizes the panels to the viewport, so it depends on show() having built them.
 * hide() clears the store dismiss listener that show() installs.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.input.GlobalInputProcessor;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.platform.store.StoreView;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.BallCarousel;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.ParticleActor;
import com.fennorio.onemorebrick.ui.Ruler;
import com.fennorio.onemorebrick.ui.SelectableButton;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.ui.TextBox;
import com.fennorio.onemorebrick.ui.BallItemClickListener;

import java.util.Map;

public final class BallSelectScreen extends BaseScreen {

    final GameAssets assets;
    final SaveData saveData;
    final SoundManager soundPlayer;
    final StoreView storeView;

    /**
     * Recreated on every show(), so widgets built in an earlier show() are not reused.
     */
    com.badlogic.gdx.scenes.scene2d.Stage stage;

    BallCarousel ballCarousel;
    private Ruler lockPanel;
    Ruler skillsPanel;
    Ruler bottomPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Label buyLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel;
    SelectableButton buyButton;
    private TextBox shopButton;
    Button.ClickButton selectBallButton;
    Button.ClickButton editorButton;
    TextBox editorSmallButton;
    com.badlogic.gdx.scenes.scene2d.ui.Label starsLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label customizeLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Table skillTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Table mainTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Table topTable;
    com.badlogic.gdx.scenes.scene2d.Group root;
    com.badlogic.gdx.scenes.scene2d.ui.Label skillTitleLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label skillDescLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label radiusLabel;
    /**
     * Holds one of selectBallButton, buyButton or editorButton at a time; the selection listener
     * and the buy handler swap it with setActor.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Container actionSwitcher;
    /**
     * Kept so the selection listener can toggle the lock image's visibility without searching the
     * lock panel's table.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Cell<com.badlogic.gdx.scenes.scene2d.ui.Image> lockCell;

    /**
     * Only caches shared services; no widget exists until show() runs.
     */
    public BallSelectScreen(OneMoreBrickGame game) {
        super(game, ScreenType.BALLS);
        assets = game.assetStore;
        saveData = game.saveData;
        soundPlayer = game.soundManager;
        storeView = game.storeView;
    }

    @Override
    public void show() {
        Assets.init();
        stage = Assets.createStage(game.batch);

        // GlobalInputProcessor is added first, so it sees each event before the stage does.
        com.badlogic.gdx.InputMultiplexer multiplexer = new com.badlogic.gdx.InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        com.badlogic.gdx.Gdx.input.setInputProcessor(multiplexer);
        stage.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean keyDown(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    changeScreen(ScreenType.MAIN_MENU);
                }
                // Returning false leaves the key event unhandled, so later listeners still receive
                // it.
                return false;
            }
        });

        // Only the height is fixed here; resize() sets the width and pins the table to the top of
        // the viewport.
        topTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        topTable.setHeight(200f);
        topTable.setX(0f);

        Button.ClickButton backButton = new Button.ClickButton(assets.getBackSprite(), assets.resolution.scale);
        backButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                changeScreen(ScreenType.MAIN_MENU);
            }
        };

        com.badlogic.gdx.scenes.scene2d.ui.Table starsTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        starsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(String.valueOf(saveData.data.getStars()),
                assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        com.badlogic.gdx.scenes.scene2d.Actor starsButton = Button.createImage(assets.getStarSprite(), assets.resolution.scale);
        starsTable.add(starsLabel).padRight(10f);
        starsTable.add(starsButton).size(starsButton.width, starsButton.height);

        topTable.add(backButton).expandX().left().top().size(backButton.width, backButton.height).padLeft(20f).padTop(20f);
        topTable.add(starsTable).expandX().right().top().padRight(20f).padTop(20f);

        root = new com.badlogic.gdx.scenes.scene2d.Group();
        // With transform off, root draws without a matrix push; resize() only moves it vertically.
        root.transform = false;
        root.setX(0f);

        lockPanel = new Ruler(assets);
        // The panel ignores touches, so taps on it do not reach its children.
        lockPanel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        lockPanel.setY(950f);
        lockPanel.setHeight(250f);

        com.badlogic.gdx.scenes.scene2d.ui.Table lockPanelTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        float s = assets.resolution.scale;
        com.badlogic.gdx.scenes.scene2d.ui.Image button = Button.createImage(assets.uiAtlas.getDrawable("lock"), s);
        button.setColor(GameAssets.ORANGE);

        titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getLabelStyle(GameAssets.FOREGROUND));
        titleLabel.setFontScale(1.1f * s);
        lockCell = lockPanelTable.add(button).size(button.width, button.height).padRight(20f);
        lockPanelTable.add(titleLabel);
        // An empty cell the same size as the lock, placed on the right, balances the lock cell so
        // the title stays centred.
        lockPanelTable.add((com.badlogic.gdx.scenes.scene2d.Actor) null).size(button.width, button.height).padLeft(20f);
        lockPanel.add(lockPanelTable);

        ballCarousel = new BallCarousel(assets);
        BallCarousel carousel = ballCarousel;
        // Items are created in the order the catalog map's values iterate; that order alone sets
        // each ball's index and slot.
        ObjectMap.Values specsIterator = game.ballSpecsCatalog.specsByType.values();
        Array sortedSpecs = new Array<>(true, specsIterator.map.size);
        while (specsIterator.hasNext) {
            sortedSpecs.add(specsIterator.next());
        }
        boolean customUnlocked = saveData.isCustomUnlocked();
        for (int index = 0; index < sortedSpecs.size; index++) {
            BallSpecs specs = (BallSpecs) sortedSpecs.get(index);
            BallType skin = specs.getSkin();
            // a locked custom ball is drawn with the plain custom sprite
            BallType type = specs.getBallType() == BallType.CUSTOM && !customUnlocked ? BallType.CUSTOM : skin;
            BallCarousel.BallItem item = new BallCarousel.BallItem(
                    carousel.game.uiAtlas.getDrawable("balls/" + GameAssets.getBallTypeName(type)),
                    carousel.game.resolution.scale, specs, index,
                    specs.getBallType() == BallType.CUSTOM);
            carousel.items.add(item);
            // Each ball gets a 350-wide slot after a 500 left margin, e.g. index 0 sits at x 500
            // and index 2 at x 1200.
            item.setPosition(500f + index * 350f, 380f);
            item.setSize(350f, 250f);
            item.setOrigin(175f, 125f);
            // Items start at 0.6 scale around their centre (175, 125).
            item.setScale(0.6f);
            item.addCaptureListener(new BallItemClickListener(carousel, item));
            carousel.content.addActor(item);
        }
        // Width covers both 500 margins plus every slot; e.g. 4 balls give 2400, and the last item
        // spans 1550–1900, leaving 500 after it.
        carousel.content.setWidth(1000f + 350f * sortedSpecs.size);
        // Re-laying out the scroll pane lets it pick up the new content width before any
        // scrolling.
        carousel.scrollPane.layout();

        ballCarousel.updateAvailability(saveData);
        ballCarousel.setPosition(0f, 140f);
        ballCarousel.setSize(stage.viewport.worldWidth, 910f);
        // This listener reads skillTable, editorSmallButton, actionSwitcher and other fields that
        // are assigned later in show(). The carousel must therefore not report a selection before
        // the selectBall call near the end of show().
        ballCarousel.selectionListener = new BallCarousel.SelectionListener() {
            @Override
            public void onSelected(BallSpecs specs) {
                soundPlayer.playSwooshSound();
                if (specs.getBallType() != BallType.CUSTOM) {
                    editorSmallButton.visible = false;
                    // The custom branch replaces skillTable with customizeLabel, so coming back to
                    // a regular ball has to put skillTable back into the panel.
                    if (!skillTable.visible) {
                        skillTable.visible = true;

                        skillsPanel.clearChildren();
                        skillsPanel.add(skillTable).expandX().top();
                    }

                    skillDescLabel.setText(specs.getSkill1().getDescription());
                    skillTitleLabel.setText(specs.getSkill1().getTitle());
                    // Radius is shown in whole centimetres, e.g. 0.25 becomes round(25.0) =
                    // "25cm".
                    radiusLabel.setText(com.badlogic.gdx.math.MathUtils.round(100 * specs.getRadius()) + "cm");

                    if (saveData.isBallUnlocked(specs.getBallType())) {
                        lockCell.actor.visible = false;
                        actionSwitcher.setActor(selectBallButton);
                    } else {
                        lockCell.actor.visible = true;
                        actionSwitcher.setActor(buyButton);
                        // Buying is enabled only when stars cover the price, e.g. 120 stars
                        // against a price of 150 disables it.
                        if (saveData.data.getStars() >= specs.getPrice()) {
                            buyButton.setDisabled(false);
                        } else {
                            buyButton.setDisabled(true);
                        }
                    }
                    // The price text is updated even for unlocked balls, while buyButton is not
                    // being shown.
                    buyLabel.setText(String.valueOf(specs.getPrice()));
                    skillDescLabel.pack();
                } else {
                    // The custom ball is never bought here. Once unlocked, it is selected like any
                    // other ball and the small editor button appears; while locked, the only
                    // action is the large editor button.
                    if (saveData.isCustomUnlocked()) {
                        editorSmallButton.visible = true;
                        actionSwitcher.setActor(selectBallButton);
                    } else {
                        editorSmallButton.visible = false;
                        actionSwitcher.setActor(editorButton);
                    }
                    skillTable.visible = false;
                    skillsPanel.clearChildren();
                    // Anchoring the label to the bottom keeps the customize text low in the
                    // 340-high panel.
                    skillsPanel.add(customizeLabel).bottom().expandX();
                    lockCell.actor.visible = false;
                }
                titleLabel.setText(specs.getTitle());
            }
        };

        skillsPanel = new Ruler(assets);
        skillsPanel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        // The Y position is left at its default, so the panel sits at the bottom of root, beneath
        // the carousel at 140.
        skillsPanel.setHeight(340f);
        {
            final float bigLabelScale = 0.9f * s;
            com.badlogic.gdx.scenes.scene2d.ui.Label skillLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Skill",
                    assets.getLabelStyle(GameAssets.FOREGROUND));
            skillLabel.setFontScale(bigLabelScale);
            skillTitleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getLabelStyle(GameAssets.ORANGE));
            skillTitleLabel.setFontScale(bigLabelScale);
            skillDescLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getSmallLabelStyle(GameAssets.FOREGROUND));
            skillDescLabel.setFontScale(s);
            // Wrapping only takes effect once the cell width is known. Invalidating the hierarchy
            // makes the 820-wide cell below control where lines break.
            skillDescLabel.wrap = true;
            skillDescLabel.invalidateHierarchy();

            com.badlogic.gdx.scenes.scene2d.ui.Label radiusTitle = new com.badlogic.gdx.scenes.scene2d.ui.Label("Radius",
                    assets.getLabelStyle(GameAssets.FOREGROUND));
            radiusTitle.setFontScale(bigLabelScale);
            radiusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getLabelStyle(GameAssets.ORANGE));
            radiusLabel.setFontScale(bigLabelScale);

            com.badlogic.gdx.scenes.scene2d.ui.Table skillTextTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
            skillTextTable.add(skillTitleLabel).left();
            // The negative row padding pulls the description up under the skill title.
            skillTextTable.row().padTop(-10f);
            skillTextTable.add(skillDescLabel).fillY().left();

            skillTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
            skillTable.pad(10f);
            skillTable.cellDefaults.left();
            skillTable.add(radiusTitle).padRight(40f);
            skillTable.add(radiusLabel);
            skillTable.row().padTop(-20f);
            skillTable.add(skillLabel).top();
            skillTable.add(skillTextTable).top().width(820f);

            // This label is created once here and is only placed into skillsPanel by the selection
            // listener's custom branch.
            customizeLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Customize this ball with features\nfrom other unlocked balls",
                    assets.getLabelStyle(GameAssets.FOREGROUND));
            customizeLabel.layout();

            skillsPanel.add(skillTable).expandX().top();
        }

        mainTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        mainTable.padLeft(40f).padRight(40f);

        actionSwitcher = new com.badlogic.gdx.scenes.scene2d.ui.Container();
        actionSwitcher.width(220f);
        selectBallButton = new Button.ClickButton(
                assets.uiAtlas.getDrawable("selectball"), assets.resolution.scale);
        selectBallButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                // The saved ball is whatever the carousel holds now, which may differ from the
                // ball selected when the screen opened.
                BallSpecs selectedBallItem = ballCarousel.getSelectedItem().specs;
                saveData.setSelectedBall(selectedBallItem.getBallType());
                saveData.save();
                changeScreen(ScreenType.MAIN_MENU);
            }
        };
        editorButton = new Button.ClickButton(assets.uiAtlas.getDrawable("balleditor"),
                assets.resolution.scale);
        editorButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                changeScreen(ScreenType.BALL_EDITOR);
            }
        };
        editorSmallButton = new TextBox(
                assets.uiAtlas.getDrawable("balleditorsmall"), assets.resolution.scale);
        editorSmallButton.setWrappedLabel("Editor",
                assets.getLabelStyle(GameAssets.FOREGROUND), -14f);
        editorSmallButton.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                changeScreen(ScreenType.BALL_EDITOR);
            }
        });
        buyButton = new SelectableButton(assets.getButtonBorder(), assets.resolution.scale);
        buyLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        com.badlogic.gdx.scenes.scene2d.Actor starButton = Button.createImage(assets.getMenuStar(),
                assets.resolution.scale);
        buyButton.add(buyLabel).padTop(-15f);
        buyButton.row();
        buyButton.add(starButton).size(starButton.width, starButton.height).padTop(-10f);
        buyButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed() {
                int starCount = saveData.data.getStars();
                BallSpecs specs = ballCarousel.getSelectedItem().specs;
                if (starCount >= specs.getPrice()) {
                    soundPlayer.playCoinComboSound();
                    soundPlayer.playIfEnabled(soundPlayer.assetStore.achievementSound);
                    // With 500 stars and a price of 300, the new count is 200. Math.abs makes the
                    // price's sign irrelevant to the amount removed.
                    starCount -= Math.abs(specs.getPrice());
                    saveData.setStars(starCount);
                    // The unlock is added to the save data's unlocked set before save(), so both
                    // the star change and the unlock are written together.
                    saveData.data.getUnlockedBallTypes().add(specs.getBallType());
                    saveData.save();
                    starsLabel.setText(String.valueOf(starCount));

                    // Availability is refreshed before reselecting, so the carousel redraws the
                    // bought ball as unlocked.
                    ballCarousel.updateAvailability(saveData);
                    ballCarousel.selectBall(specs.getBallType());
                    // flash
                    com.badlogic.gdx.scenes.scene2d.ui.Image label = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                            assets.getOverlay(com.badlogic.gdx.graphics.Color.WHITE));

                    // The flash is a full-viewport white image whose alpha fades to 0 over 0.4 s,
                    // after which it removes itself.
                    label.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);
                    label.setPosition(0f, 0f);
                    label.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0f, 0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
                    stage.addActor(label);

                    ParticleActor particleActor = new ParticleActor(
                            assets.skullTextures);
                    // The particle actor is on the stage while the carousel is inside root, so
                    // root.y is added to place the burst at the carousel's centre.
                    particleActor.setPosition(
                            ballCarousel.x + ballCarousel.width / 2,
                            root.y + ballCarousel.y + ballCarousel.height / 2);
                    stage.addActor(particleActor);

                    // The action slot and lock are set directly here rather than waiting for a new
                    // selection event.
                    actionSwitcher.setActor(selectBallButton);
                    lockCell.actor.visible = false;

                    // The achievement triggers when the unlocked set exceeds five, i.e. on the
                    // sixth type. The hasAchievement check means it is sent and saved at most
                    // once.
                    if (saveData.data.getUnlockedBallTypes().size() > 5 &&
                            !saveData.hasAchievement(AppstoreAchievementDefinition.COLLECTOR)) {
                        game.achievementGateway.unlock(AppstoreAchievementDefinition.COLLECTOR);
                        saveData.markAchievement(AppstoreAchievementDefinition.COLLECTOR);
                        saveData.save();
                    }
                    // The bought type is also passed to the game's gameOverListener, separately
                    // from the saved selection.
                    game.gameOverListener.selectBall(specs.getBallType());
                }
            }
        });

        shopButton = new TextBox(assets.uiAtlas.getDrawable("morestars"), assets.resolution.scale);
        shopButton.setWrappedLabel("Shop",
                assets.getLabelStyle(GameAssets.FOREGROUND), -14f);
        shopButton.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                // The shop opens by sliding bottomPanel from its hidden Y up to 0 over 0.2 s.
                bottomPanel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0f, 0f, 0.2f, null));
            }
        });

        // The row holds the small editor button on the left, the action slot expanding in the
        // middle, and the shop button on the right.
        mainTable.add(editorSmallButton).padTop(18f);
        mainTable.add(actionSwitcher).expandX();
        mainTable.add(shopButton).padTop(18f);

        // Later-added children draw on top, so the carousel draws over both panels.
        root.addActor(lockPanel);
        root.addActor(skillsPanel);
        root.addActor(ballCarousel);

        bottomPanel = new Ruler(assets);
        bottomPanel.setHeight(550f);
        // The start Y is -(550) - 10 = -560, which keeps the whole 550-high panel 10 units below
        // the screen edge.
        bottomPanel.setPosition(0f, -bottomPanel.height - 10f);
        bottomPanel.setBackground(assets.getOverlay(GameAssets.BACKGROUND));
        // Touch is enabled, unlike the other panels, so the pack buttons and close button can be
        // tapped.
        bottomPanel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.enabled;

        // Prices come from save data as display strings; createStarPackButton shows an empty label
        // for any pack with no entry.
        final Map<StarPack, String> starPackPrices = saveData.data.getStarPackPrices();
        TextBox starPack1 = createStarPackButton(starPackPrices, StarPack.SMALL_PACK);
        TextBox starPack2 = createStarPackButton(starPackPrices, StarPack.MEDIUM_PACK);
        TextBox starPack3 = createStarPackButton(starPackPrices, StarPack.BIG_PACK);
        Button.ClickButton closeButton = new Button.ClickButton(
                assets.uiAtlas.getDrawable("collapse"), assets.resolution.scale);
        closeButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                // Closing slides the panel back to the same hidden Y that was set at construction.
                bottomPanel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0f, -bottomPanel.height - 10f, 0.2f, null));
            }
        };
        bottomPanel.add(starPack1).expandX().fillX();
        bottomPanel.add(starPack2).expandX().fillX();
        bottomPanel.add(starPack3).expandX().fillX();

        bottomPanel.row();
        bottomPanel.add(closeButton).size(closeButton.width, closeButton.height).colspan(3).padBottom(20f);

        // Stage order matters: bottomPanel is added last so, when raised, it covers the action row
        // and the carousel.
        stage.addActor(topTable);
        stage.addActor(root);
        stage.addActor(mainTable);
        stage.addActor(bottomPanel);

        // The saved ball is selected only after every widget used by the selection listener
        // exists.
        ballCarousel.selectBall(saveData.data.getBallType());

        // After the store closes, the star count is reread from save data, and the label and buy
        // button are refreshed for the current ball.
        storeView.setDismissListener(new StoreView.StoreDismissListener() {
            @Override
            public void onDismiss() {
                int starCount = saveData.data.getStars();
                starsLabel.setText(String.valueOf(starCount));
                final BallSpecs specs = ballCarousel.getSelectedItem().specs;
                if (starCount >= specs.getPrice()) {
                    buyButton.setDisabled(false);
                } else {
                    buyButton.setDisabled(true);
                }
            }
        });
    }

    /**
     * Maps each pack to its atlas region name, throwing IllegalArgumentException for any pack not
     * listed. The button's click passes the pack to storeView.purchase.
     */
    private TextBox createStarPackButton(final Map<StarPack, String> starPackPrices, final StarPack pack) {
        String packName;
        switch (pack) {
            case SMALL_PACK:
                packName = "iap100";
                break;
            case MEDIUM_PACK:
                packName = "iap400";
                break;
            case BIG_PACK:
                packName = "iap1200";
                break;
            default:
                throw new IllegalArgumentException("Unhandled star pack " + pack);
        }
        com.badlogic.gdx.scenes.scene2d.utils.Drawable sprite = assets.uiAtlas.getDrawable(packName);
        TextBox textBox = new TextBox(sprite, assets.resolution.scale);
        String text = starPackPrices.get(pack);
        if (text == null) {
            text = "";
        }
        textBox.setLabel(text, assets.getLabelStyle(GameAssets.FOREGROUND));
        textBox.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                storeView.purchase(pack);
            }
        });

        return textBox;
    }

    @Override
    public void render(float delta) {
        // Actions such as the flash fade and panel slides advance before the frame is cleared and
        // drawn.
        stage.act(delta);
        com.badlogic.gdx.graphics.Color clearColor = GameAssets.BACKGROUND;
        com.badlogic.gdx.Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
        // 16384 is the GL color buffer bit
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The null check lets resize run even if topTable has not been built; the fields used
        // after it are still dereferenced without checks.
        stage.viewport.update(width, height);
        if (topTable != null) {
            topTable.setWidth(stage.viewport.worldWidth);
            topTable.setY(stage.viewport.worldHeight - topTable.height);
        }

        // Root is centred as if the layout were 1600 high, then offset by 280; e.g. height 1600
        // gives 280 and height 2000 gives 480.
        float lockPanelY = (stage.viewport.worldHeight - 1600) / 2 + 280;
        root.setY(lockPanelY);

        float wide = stage.viewport.worldWidth;
        lockPanel.setWidth(wide);
        ballCarousel.setWidth(wide);
        skillsPanel.setWidth(wide);
        // mainTable fills the strip from the bottom of the viewport up to where root begins, so
        // the action row sits under the panels.
        mainTable.setSize(wide, lockPanelY);
        bottomPanel.setWidth(wide);
    }

    @Override
    public void pause() {

    }

    @Override
    public void hide() {
        // Clearing the listener stops the store from updating this screen's widgets after it is
        // hidden.
        storeView.setDismissListener(null);
    }
}
