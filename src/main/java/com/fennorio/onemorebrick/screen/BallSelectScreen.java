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
import com.fennorio.onemorebrick.ui.ZClosure;

import java.util.Map;

public final class BallSelectScreen extends BaseScreen {

    final GameAssets game2;
    final SaveData saveData;
    final SoundManager soundPlayer;
    final StoreView stateListener;

    com.badlogic.gdx.f.a.h stage;

    BallCarousel ballCarousel;
    private Ruler lockPanel;
    Ruler skillsPanel;
    Ruler bottomPanel;
    com.badlogic.gdx.f.a.b.f buyLabel;
    com.badlogic.gdx.f.a.b.f titleLabel;
    SelectableButton buyButton;
    private TextBox shopButton;
    Button.ClickButton selectBallButton;
    Button.ClickButton editorButton;
    TextBox editorSmallButton;
    com.badlogic.gdx.f.a.b.f starsLabel;
    com.badlogic.gdx.f.a.b.f customizeLabel;
    com.badlogic.gdx.f.a.b.i skillTable;
    private com.badlogic.gdx.f.a.b.i mainTable;
    private com.badlogic.gdx.f.a.b.i topTable;
    com.badlogic.gdx.f.a.e root;
    com.badlogic.gdx.f.a.b.f skillTitleLabel;
    com.badlogic.gdx.f.a.b.f skillDescLabel;
    com.badlogic.gdx.f.a.b.f radiusLabel;
    com.badlogic.gdx.f.a.b.d actionSwitcher;
    com.badlogic.gdx.f.a.b.c<com.badlogic.gdx.f.a.b.e> lockCell;

    public BallSelectScreen(OneMoreBrickGame game) {
        super(game, ScreenType.BALLS);
        game2 = game.assetStore;
        saveData = game.saveData;
        soundPlayer = game.soundManager;
        stateListener = game.storeView;
    }

    @Override
    public void show() {
        Assets.init();
        stage = Assets.createStage(game.batch);

        com.badlogic.gdx.InputMultiplexer multiplexer = new com.badlogic.gdx.InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        com.badlogic.gdx.Gdx.input.setInputProcessor(multiplexer);
        stage.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean d(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    changeScreen(ScreenType.MAIN_MENU);
                }
                return false;
            }
        });

        topTable = new com.badlogic.gdx.f.a.b.i();
        topTable.e(200f);
        topTable.b(0f);

        Button.ClickButton backButton = new Button.ClickButton(game2.getBackSprite(), game2.resolution.scale);
        backButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                changeScreen(ScreenType.MAIN_MENU);
            }
        };

        com.badlogic.gdx.f.a.b.i starsTable = new com.badlogic.gdx.f.a.b.i();
        starsLabel = new com.badlogic.gdx.f.a.b.f(String.valueOf(saveData.data.getStars()),
                game2.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        com.badlogic.gdx.f.a.b_2 starsButton = Button.createImage(game2.getStarSprite(), game2.resolution.scale);
        starsTable.d(starsLabel).g(10f);
        starsTable.d(starsButton).a(starsButton.h_3, starsButton.i_3);

        topTable.d(backButton).i().d().c().a(backButton.h_3, backButton.i_3).e(20f).d(20f);
        topTable.d(starsTable).i().f().c().g(20f).d(20f);

        root = new com.badlogic.gdx.f.a.e();
        root.q_3 = false;
        root.b(0f);

        lockPanel = new Ruler(game2);
        lockPanel.c_3 = com.badlogic.gdx.f.a.i.b;
        lockPanel.c(950f);
        lockPanel.e(250f);

        com.badlogic.gdx.f.a.b.i lockPanelTable = new com.badlogic.gdx.f.a.b.i();
        float s = game2.resolution.scale;
        com.badlogic.gdx.f.a.b.e button = Button.createImage(game2.uiAtlas.b("lock"), s);
        button.a(GameAssets.DARK_OVERLAY);

        titleLabel = new com.badlogic.gdx.f.a.b.f("", game2.getLabelStyle(GameAssets.SHADOW));
        titleLabel.h(1.1f * s);
        lockCell = lockPanelTable.d(button).a(button.h_3, button.i_3).g(20f);
        lockPanelTable.d(titleLabel);
        lockPanelTable.d((com.badlogic.gdx.f.a.b_2) null).a(button.h_3, button.i_3).e(20f);
        lockPanel.d(lockPanelTable);

        ballCarousel = new BallCarousel(game2);
        BallCarousel carousel = ballCarousel;
        ObjectMap.Values specsIterator = game.adsManager.specsByType.values();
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
                    carousel.game.uiAtlas.b("balls/" + GameAssets.getBallTypeName(type)),
                    carousel.game.resolution.scale, specs, index,
                    specs.getBallType() == BallType.CUSTOM);
            carousel.items.add(item);
            item.a(500f + index * 350f, 380f);
            item.c(350f, 250f);
            item.d(175f, 125f);
            item.f(0.6f);
            item.c(new ZClosure(carousel, item));
            carousel.content.b(item);
        }
        carousel.content.d(1000f + 350f * sortedSpecs.size);
        carousel.scrollPane.m_();

        ballCarousel.updateAvailability(saveData);
        ballCarousel.a(0f, 140f);
        ballCarousel.c(stage.b.worldWidth, 910f);
        ballCarousel.selectionListener = new BallCarousel.SelectionListener() {
            @Override
            public void onSelected(BallSpecs specs) {
                soundPlayer.playStartSound();
                if (specs.getBallType() != BallType.CUSTOM) {
                    editorSmallButton.d_3 = false;
                    if (!skillTable.d_3) {
                        skillTable.d_3 = true;

                        skillsPanel.c();
                        skillsPanel.d(skillTable).i().c();
                    }

                    skillDescLabel.a(specs.getSkill1().getDescription());
                    skillTitleLabel.a(specs.getSkill1().getTitle());
                    radiusLabel.a(com.badlogic.gdx.math.MathUtils.round(100 * specs.getRadius()) + "cm");

                    if (saveData.isBallUnlocked(specs.getBallType())) {
                        lockCell.y.d_3 = false;
                        actionSwitcher.d(selectBallButton);
                    } else {
                        lockCell.y.d_3 = true;
                        actionSwitcher.d(buyButton);
                        if (saveData.data.getStars() >= specs.getPrice()) {
                            buyButton.b(false);
                        } else {
                            buyButton.b(true);
                        }
                    }
                    buyLabel.a(String.valueOf(specs.getPrice()));
                    skillDescLabel.p();
                } else {
                    if (saveData.isCustomUnlocked()) {
                        editorSmallButton.d_3 = true;
                        actionSwitcher.d(selectBallButton);
                    } else {
                        editorSmallButton.d_3 = false;
                        actionSwitcher.d(editorButton);
                    }
                    skillTable.d_3 = false;
                    skillsPanel.c();
                    skillsPanel.d(customizeLabel).b().i();
                    lockCell.y.d_3 = false;
                }
                titleLabel.a(specs.getTitle());
            }
        };

        skillsPanel = new Ruler(game2);
        skillsPanel.c_3 = com.badlogic.gdx.f.a.i.b;
        skillsPanel.e(340f);
        {
            final float bigLabelScale = 0.9f * s;
            com.badlogic.gdx.f.a.b.f skillLabel = new com.badlogic.gdx.f.a.b.f("Skill",
                    game2.getLabelStyle(GameAssets.SHADOW));
            skillLabel.h(bigLabelScale);
            skillTitleLabel = new com.badlogic.gdx.f.a.b.f("", game2.getLabelStyle(GameAssets.DARK_OVERLAY));
            skillTitleLabel.h(bigLabelScale);
            skillDescLabel = new com.badlogic.gdx.f.a.b.f("", game2.getBrickPatch(GameAssets.SHADOW));
            skillDescLabel.h(s);
            skillDescLabel.p = true;
            skillDescLabel.m();

            com.badlogic.gdx.f.a.b.f radiusTitle = new com.badlogic.gdx.f.a.b.f("Radius",
                    game2.getLabelStyle(GameAssets.SHADOW));
            radiusTitle.h(bigLabelScale);
            radiusLabel = new com.badlogic.gdx.f.a.b.f("", game2.getLabelStyle(GameAssets.DARK_OVERLAY));
            radiusLabel.h(bigLabelScale);

            com.badlogic.gdx.f.a.b.i skillTextTable = new com.badlogic.gdx.f.a.b.i();
            skillTextTable.d(skillTitleLabel).d();
            skillTextTable.s().d(-10f);
            skillTextTable.d(skillDescLabel).g().d();

            skillTable = new com.badlogic.gdx.f.a.b.i();
            skillTable.h(10f);
            skillTable.z.d();
            skillTable.d(radiusTitle).g(40f);
            skillTable.d(radiusLabel);
            skillTable.s().d(-20f);
            skillTable.d(skillLabel).c();
            skillTable.d(skillTextTable).c().a(820f);

            customizeLabel = new com.badlogic.gdx.f.a.b.f("Customize this ball with features\nfrom other unlocked balls",
                    game2.getLabelStyle(GameAssets.SHADOW));
            customizeLabel.g();

            skillsPanel.d(skillTable).i().c();
        }

        mainTable = new com.badlogic.gdx.f.a.b.i();
        mainTable.i(40f).j(40f);

        actionSwitcher = new com.badlogic.gdx.f.a.b.d();
        actionSwitcher.h(220f);
        selectBallButton = new Button.ClickButton(
                game2.uiAtlas.b("selectball"), game2.resolution.scale);
        selectBallButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                BallSpecs selectedBallItem = ballCarousel.getSelectedItem().specs;
                saveData.setSelectedBall(selectedBallItem.getBallType());
                saveData.save();
                changeScreen(ScreenType.MAIN_MENU);
            }
        };
        editorButton = new Button.ClickButton(game2.uiAtlas.b("balleditor"),
                game2.resolution.scale);
        editorButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                changeScreen(ScreenType.BALL_EDITOR);
            }
        };
        editorSmallButton = new TextBox(
                game2.uiAtlas.b("balleditorsmall"), game2.resolution.scale);
        editorSmallButton.setWrappedLabel("Editor",
                game2.getLabelStyle(GameAssets.SHADOW), -14f);
        editorSmallButton.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                changeScreen(ScreenType.BALL_EDITOR);
            }
        });
        buyButton = new SelectableButton(game2.getButtonBorder(), game2.resolution.scale);
        buyLabel = new com.badlogic.gdx.f.a.b.f("", game2.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        com.badlogic.gdx.f.a.b_2 starButton = Button.createImage(game2.getMenuStar(),
                game2.resolution.scale);
        buyButton.d(buyLabel).d(-15f);
        buyButton.s();
        buyButton.d(starButton).a(starButton.h_3, starButton.i_3).d(-10f);
        buyButton.a(new com.badlogic.gdx.f.a.c.c() {
            @Override
            public void a() {
                int starCount = saveData.data.getStars();
                BallSpecs specs = ballCarousel.getSelectedItem().specs;
                if (starCount >= specs.getPrice()) {
                    soundPlayer.playClickSound();
                    soundPlayer.playIfEnabled(soundPlayer.assetStore.achievementSound);
                    starCount -= Math.abs(specs.getPrice());
                    saveData.setStars(starCount);
                    saveData.data.getUnlockedBallTypes().add(specs.getBallType());
                    saveData.save();
                    starsLabel.a(String.valueOf(starCount));

                    ballCarousel.updateAvailability(saveData);
                    ballCarousel.selectBall(specs.getBallType());
                    // flash
                    com.badlogic.gdx.f.a.b.e label = new com.badlogic.gdx.f.a.b.e(
                            game2.getOverlay(com.badlogic.gdx.graphics.Color.WHITE));

                    label.c(stage.b.worldWidth, stage.b.worldHeight);
                    label.a(0f, 0f);
                    label.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.a(0f, 0.4f), com.badlogic.gdx.f.a.a.a.a()));
                    stage.a(label);

                    ParticleActor particleActor = new ParticleActor(
                            game2.skullTextures);
                    particleActor.a(
                            ballCarousel.f_3 + ballCarousel.h_3 / 2,
                            root.g_3 + ballCarousel.g_3 + ballCarousel.i_3 / 2);
                    stage.a(particleActor);

                    actionSwitcher.d(selectBallButton);
                    lockCell.y.d_3 = false;

                    if (saveData.data.getUnlockedBallTypes().size() > 5 &&
                            !saveData.hasAchievement(AppstoreAchievementDefinition.COLLECTOR)) {
                        game.screenLoader.unlock(AppstoreAchievementDefinition.COLLECTOR);
                        saveData.markAchievement(AppstoreAchievementDefinition.COLLECTOR);
                        saveData.save();
                    }
                    game.gameOverListener.selectBall(specs.getBallType());
                }
            }
        });

        shopButton = new TextBox(game2.uiAtlas.b("morestars"), game2.resolution.scale);
        shopButton.setWrappedLabel("Shop",
                game2.getLabelStyle(GameAssets.SHADOW), -14f);
        shopButton.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                bottomPanel.a(com.badlogic.gdx.f.a.a.a.a(0f, 0f, 0.2f, null));
            }
        });

        mainTable.d(editorSmallButton).d(18f);
        mainTable.d(actionSwitcher).i();
        mainTable.d(shopButton).d(18f);

        root.b(lockPanel);
        root.b(skillsPanel);
        root.b(ballCarousel);

        bottomPanel = new Ruler(game2);
        bottomPanel.e(550f);
        bottomPanel.a(0f, -bottomPanel.i_3 - 10f);
        bottomPanel.a(game2.getOverlay(GameAssets.LIGHT_OVERLAY));
        bottomPanel.c_3 = com.badlogic.gdx.f.a.i.a;

        final Map<StarPack, String> starPackPrices = saveData.data.getStarPackPrices();
        TextBox starPack1 = createStarPackButton(starPackPrices, StarPack.SMALL_PACK);
        TextBox starPack2 = createStarPackButton(starPackPrices, StarPack.MEDIUM_PACK);
        TextBox starPack3 = createStarPackButton(starPackPrices, StarPack.BIG_PACK);
        Button.ClickButton closeButton = new Button.ClickButton(
                game2.uiAtlas.b("collapse"), game2.resolution.scale);
        closeButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                bottomPanel.a(com.badlogic.gdx.f.a.a.a.a(0f, -bottomPanel.i_3 - 10f, 0.2f, null));
            }
        };
        bottomPanel.d(starPack1).i().j();
        bottomPanel.d(starPack2).i().j();
        bottomPanel.d(starPack3).i().j();

        bottomPanel.s();
        bottomPanel.d(closeButton).a(closeButton.h_3, closeButton.i_3).a(3).f(20f);

        stage.a(topTable);
        stage.a(root);
        stage.a(mainTable);
        stage.a(bottomPanel);

        ballCarousel.selectBall(saveData.data.getBallType());

        stateListener.setDismissListener(new StoreView.StoreDismissListener() {
            @Override
            public void onDismiss() {
                int starCount = saveData.data.getStars();
                starsLabel.a(String.valueOf(starCount));
                final BallSpecs specs = ballCarousel.getSelectedItem().specs;
                if (starCount >= specs.getPrice()) {
                    buyButton.b(false);
                } else {
                    buyButton.b(true);
                }
            }
        });
    }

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
        com.badlogic.gdx.f.a.c.f sprite = game2.uiAtlas.b(packName);
        TextBox textBox = new TextBox(sprite, game2.resolution.scale);
        String text = starPackPrices.get(pack);
        if (text == null) {
            text = "";
        }
        textBox.setLabel(text, game2.getLabelStyle(GameAssets.SHADOW));
        textBox.setClickHandler(new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                stateListener.purchase(pack);
            }
        });

        return textBox;
    }

    @Override
    public void render(float delta) {
        stage.a(delta);
        com.badlogic.gdx.graphics.Color clearColor = GameAssets.LIGHT_OVERLAY;
        com.badlogic.gdx.Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
        // 16384 is the GL color buffer bit
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        stage.a();
    }

    @Override
    public void resize(int width, int height) {
        stage.b.update(width, height);
        if (topTable != null) {
            topTable.d(stage.b.worldWidth);
            topTable.c(stage.b.worldHeight - topTable.i_3);
        }

        float lockPanelY = (stage.b.worldHeight - 1600) / 2 + 280;
        root.c(lockPanelY);

        float wide = stage.b.worldWidth;
        lockPanel.d(wide);
        ballCarousel.d(wide);
        skillsPanel.d(wide);
        mainTable.c(wide, lockPanelY);
        bottomPanel.d(wide);
    }

    @Override
    public void pause() {

    }

    @Override
    public void hide() {
        stateListener.setDismissListener(null);
    }
}
