package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.input.GlobalInputProcessor;
import com.fennorio.onemorebrick.platform.result.ResultListener;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.BrickColor;
import com.fennorio.onemorebrick.ui.TextBox;

public final class MainMenuScreen extends BaseScreen {

    private static final class FallingBrick extends Image {

        public FallingBrick(final com.badlogic.gdx.f.a.c.f region) {
            super(region);

            c_3 = Touchable.b;

            final com.badlogic.gdx.graphics.Color pastelColor = BrickColor.random().color;
            b(pastelColor.r, pastelColor.g, pastelColor.b, 0.5f);

            c(324.0f, 324.0f);
        }
    }

    private final class BrickSpawner {

        final Group group;
        float timer;

        public BrickSpawner(final Group group) {
            super();
            this.group = group;

            // Timer set at 0 so a brick will immediately drop out
            timer = 0;
        }

    }

    Stage stage;
    private Image logo;
    private Table menuTable;
    private BrickSpawner spawner;

    final GameAssets assets;
    final SaveData saveData;
    final SoundManager soundManager;

    OptionsPanel settingsDialog;
    SocialLinksPanel creditsScreen;

    public MainMenuScreen(final OneMoreBrickGame game) {
        super(game, ScreenType.MAIN_MENU);

        assets = game.assetStore;
        saveData = game.saveData;
        soundManager = game.soundManager;
    }

    @Override
    public void show() {
        Assets.init();
        stage = Assets.createStage(game.batch);

        final InputMultiplexer multiplexer = new InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);

        stage.a(new InputListener() {
            @Override
            public boolean d(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    MainMenuScreen.this.processBackButton();
                }
                return true;
            }
        });

        final Group _root = new Group();
        _root.q_3 = false;

        spawner = new BrickSpawner(_root);

        logo = Button.createImage(assets.uiAtlas.b("logo"), assets.metrics.scale);

        final int checkpoint = game.saveData.data.getCheckpoint();
        final String checkpointText = checkpoint > 0 ? "Level " + String.valueOf(checkpoint) + " Checkpoint" : "No Checkpoint";

        final Table playLabel = new Table();
        {
            final Label t1 = new Label("Play", assets.getLabelStyle(GameAssets.SHADOW));
            t1.h(assets.metrics.scale * 1.1f);

            final Label t2 = new Label(checkpointText, assets.getBrickPatch(GameAssets.DARK_OVERLAY));
            t2.h(assets.metrics.scale);

            playLabel.d(t1);
            playLabel.s();
            playLabel.d(t2).d(-10);
        }

        final TextBox playButton = new TextBox(assets.uiAtlas.b("menuplay"), assets.metrics.scale);
        playButton.setContent(playLabel);
        playButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playGameOverSound();
                final com.badlogic.gdx.utils.ObjectMap<EndOption, Object> params = new com.badlogic.gdx.utils.ObjectMap<>();
                params.put(EndOption.RESUME_GAME, Boolean.valueOf(false));
                params.put(EndOption.CHECKPOINT, Integer.valueOf(checkpoint));
                changeScreenWith(ScreenType.GAMEPLAY, params);
            }
        });

        final TextBox ballsButton = new TextBox(assets.uiAtlas.b("menuballs"), assets.metrics.scale);
        ballsButton.setLabel("Balls", assets.getLabelStyle(GameAssets.SHADOW));
        ballsButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playGameOverSound();
                changeScreen(ScreenType.BALLS);
            }
        });

        final TextBox settingsButton = new TextBox(assets.uiAtlas.b("menusettings"), assets.metrics.scale);
        settingsButton.setLabel("Settings", assets.getLabelStyle(GameAssets.SHADOW));
        settingsButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playGameOverSound();
                settingsDialog = new OptionsPanel(stage, assets, soundManager, game.shareTextProvider.getShareText());

                creditsScreen = new SocialLinksPanel(stage, assets, soundManager);

                settingsDialog.listener = new OptionsPanel.OptionsListener() {

                    @Override
                    public void onShowAchievements() {
                        game.screenLoader.showAchievements();
                    }

                    @Override
                    public void onRestorePurchases() {
                        game.storeView.restore();
                    }

                    @Override
                    public void onToggleSound() {
                        final boolean soundEnabled = saveData.data.isSound();

                        saveData.setSound(!soundEnabled);
                        settingsDialog.setSoundToggle(!soundEnabled);
                    }

                    @Override
                    public void onToggleInvertControls() {
                        final boolean invert = saveData.data.isInvertControls();

                        saveData.data.setInvertControls(!invert);
                        settingsDialog.setInvertToggle(!invert);
                    }

                    @Override
                    public void onAbout() {
                        final SocialLinksPanel credits = creditsScreen;
                        credits.d_3 = true;

                        final Color overlayColor = new Color(GameAssets.LIGHT_OVERLAY.r, GameAssets.LIGHT_OVERLAY.g,
                                GameAssets.LIGHT_OVERLAY.b, 1.0f);
                        credits.background = new Image(credits.assets.getOverlay(overlayColor));
                        credits.background.a(0, 0);
                        credits.background.d(credits.stage.b.worldWidth);

                        credits.closeButton = new Button.ImageButton(credits.assets.getBackSprite(), credits.assets.metrics.scale);
                        credits.closeButton.b(20);
                        credits.closeButton.clickHandler = new DClosure(credits);

                        credits.table = new Table();
                        credits.table.c(500);
                        credits.table.z.c(10);

                        final Label createdBy = new Label("Created by", credits.assets.getBrickPatch(GameAssets.SHADOW));
                        createdBy.h(credits.assets.metrics.scale);
                        final Actor studioLogo = Button.createImage(credits.assets.ballAtlas.b("rifter"), credits.assets.metrics.scale);

                        final Label soundBy = new Label("Sound by", credits.assets.getBrickPatch(GameAssets.SHADOW));
                        soundBy.h(credits.assets.metrics.scale);
                        final Actor soundLogo = Button.createImage(credits.assets.ballAtlas.b("littlerobotsoundfactory"),
                                credits.assets.metrics.scale);

                        final Label builtWith = new Label("Built with", credits.assets.getBrickPatch(GameAssets.SHADOW));
                        builtWith.h(credits.assets.metrics.scale);
                        final Actor libgdxLogo = Button.createImage(credits.assets.ballAtlas.b("libgdx"), credits.assets.metrics.scale);

                        final Label followUs = new Label("Follow Us", credits.assets.getBrickPatch(GameAssets.SHADOW));
                        followUs.h(credits.assets.metrics.scale);

                        final Table socialRow = new Table();
                        socialRow.z.c(10);
                        socialRow.c(credits.stage.b.worldWidth, 200);

                        final Image facebook = Button.createImage(credits.assets.uiAtlas.b("followfacebook"), credits.assets.metrics.scale);
                        facebook.a(new DClosure2(credits));
                        final Image twitter = Button.createImage(credits.assets.uiAtlas.b("followtwitter"), credits.assets.metrics.scale);
                        twitter.a(new DClosure3(credits));
                        final Image youtube = Button.createImage(credits.assets.uiAtlas.b("followyoutube"), credits.assets.metrics.scale);
                        youtube.a(new DClosure4(credits));

                        socialRow.d(facebook).a(facebook.h_3, facebook.i_3);
                        socialRow.d(twitter).a(twitter.h_3, twitter.i_3);
                        socialRow.d(youtube).a(youtube.h_3, youtube.i_3);

                        credits.table.d(createdBy);
                        credits.table.s();
                        credits.table.d(studioLogo).a(studioLogo.h_3, studioLogo.i_3).d(40);
                        credits.table.s();
                        credits.table.d(soundBy).d(60);
                        credits.table.s();
                        credits.table.d(soundLogo).a(soundLogo.h_3, soundLogo.i_3).d(30);
                        credits.table.s();
                        credits.table.d(builtWith).d(60);
                        credits.table.s();
                        credits.table.d(libgdxLogo).a(libgdxLogo.h_3, libgdxLogo.i_3).d(30);
                        credits.table.s();
                        credits.table.d(followUs).d(120);
                        credits.table.s();
                        credits.table.d(socialRow);

                        credits.b(credits.background);
                        credits.b(credits.closeButton);
                        credits.b(credits.table);
                        credits.stage.a(credits);
                        credits.reposition();
                    }

                    @Override
                    public void onRemoveAds() {
                        game.storeView.removeAds();
                    }

                    @Override
                    public void onSaveSettings() {
                        saveData.save();
                    }

                };

                final OptionsPanel panel = settingsDialog;
                final boolean sound = saveData.data.isSound();
                final boolean invertControls = saveData.data.isInvertControls();
                panel.d_3 = true;

                final Color overlayColor = new Color(GameAssets.LIGHT_OVERLAY.r, GameAssets.LIGHT_OVERLAY.g,
                        GameAssets.LIGHT_OVERLAY.b, 1.0f);
                panel.background = new Image(panel.assets.getOverlay(overlayColor));
                panel.background.a(0, 0);
                panel.background.d(panel.stage.b.worldWidth);

                panel.closeButton = new Button.ImageButton(panel.assets.getBackSprite(), panel.assets.metrics.scale);
                panel.closeButton.b(20);
                panel.closeButton.clickHandler = new LClosure(panel);

                panel.versionLabel = new Label("Version " + panel.version, panel.assets.getBrickPatch(GameAssets.SHADOW));
                panel.versionLabel.h(panel.assets.metrics.scale);
                panel.versionLabel.p();

                panel.table = new Table();

                final OptionsPanel.OptionRow soundRow = panel.new OptionRow("", panel.assets.uiAtlas.b("settingssoundon"));
                panel.soundButton = soundRow.button;
                panel.soundButton.toggledDrawable = panel.assets.uiAtlas.b("settingssoundoff");
                panel.soundButton.clickHandler = new LClosure2(panel);
                panel.soundLabel = soundRow.label;

                final OptionsPanel.OptionRow invertRow = panel.new OptionRow("", panel.assets.uiAtlas.b("settingsinvertcontrolsoff"));
                panel.invertButton = invertRow.button;
                panel.invertButton.toggledDrawable = panel.assets.uiAtlas.b("settingsinvertcontrolson");
                panel.invertButton.clickHandler = new LClosure3(panel);
                panel.invertLabel = invertRow.label;

                final OptionsPanel.OptionRow removeAdsRow = panel.new OptionRow("Remove Ads (Forced only)",
                        panel.assets.uiAtlas.b("settingsremoveads"));
                removeAdsRow.button.clickHandler = new LClosure4(panel);

                // Restore purchases is only offered on one application type
                OptionsPanel.OptionRow restoreRow = null;
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    restoreRow = panel.new OptionRow("Restore Purchases", panel.assets.uiAtlas.b("settingsrestore"));
                    restoreRow.button.clickHandler = new LClosure5(panel);
                }

                final OptionsPanel.OptionRow achievementsRow = panel.new OptionRow("Achievements",
                        panel.assets.uiAtlas.b("settingsachievements"));
                achievementsRow.button.clickHandler = new LClosure6(panel);

                final OptionsPanel.OptionRow aboutRow = panel.new OptionRow("About", panel.assets.uiAtlas.b("settingscredits"));
                aboutRow.button.clickHandler = new LClosure7(panel);

                panel.table.d(soundRow).b(230).h();
                panel.table.s();
                panel.table.d(invertRow).b(230).h();
                panel.table.s();
                panel.table.d(removeAdsRow).b(230).h();
                if (restoreRow != null) {
                    panel.table.s();
                    panel.table.d(restoreRow).b(230).h();
                }
                panel.table.s();
                panel.table.d(achievementsRow).b(230).h();
                panel.table.s();
                panel.table.d(aboutRow).b(230).h().c();
                panel.table.r().u = com.badlogic.gdx.f.a.b.c.b;

                panel.b(panel.background);
                panel.b(panel.table);
                panel.b(panel.versionLabel);
                panel.b(panel.closeButton);
                panel.stage.a(panel);
                panel.setSoundToggle(sound);
                panel.setInvertToggle(invertControls);
                panel.reposition();
            }
        });

        {
            menuTable = new Table();

            menuTable.d(playButton).a(2);

            menuTable.s();
            menuTable.d(ballsButton).i();
            menuTable.d(settingsButton).i();
        }

        stage.a(_root);
        stage.a(logo);
        stage.a(menuTable);
    }

    void processBackButton() {
        if (creditsScreen != null && creditsScreen.d_3) {
            creditsScreen.hide();
        } else if (settingsDialog != null && settingsDialog.d_3) {
            settingsDialog.hide();
        } else {
            game.resultListener.onResult(new ResultListener.ResultCallback() {
                @Override
                public void onDone() {
                    Gdx.app.exit();
                }
            });
        }
    }

    @Override
    public void render(final float delta) {

        // Update the falling bricks
        spawner.timer -= delta;
        if (spawner.timer <= 0) {
            spawner.timer = MathUtils.random(3.0f, 3.5f);

            final FallingBrick br = new FallingBrick(this.assets.uiAtlas.b("fallingbrick"));
            br.a(MathUtils.random(this.stage.b.worldWidth) - br.h_3 / 2F,
                    this.stage.b.worldHeight);

            br.a(Actions.a(Actions.a(br.f_3,
                    -br.i_3,
                    15.0f,
                    null),
                    Actions.a()));

            spawner.group.b(br);
        }

        stage.a(delta);

        Gdx.gl.glClearColor(GameAssets.LIGHT_OVERLAY.r, GameAssets.LIGHT_OVERLAY.g, GameAssets.LIGHT_OVERLAY.b, 1F);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);

        stage.a();
    }

    @Override
    public void resize(final int w, final int h) {
        stage.b.update(w, h);

        logo.b(stage.b.worldWidth / 2F - logo.h_3 / 2F);
        logo.c(stage.b.worldHeight - logo.i_3 - ((stage.b.worldHeight - 1700.0f) * 0.3f + 100));

        menuTable.c(stage.b.worldWidth, 1000);
        menuTable.c((stage.b.worldHeight - 1920.0f) * 0.4f + 100);

        if (settingsDialog != null && settingsDialog.d_3) {
            settingsDialog.reposition();
        }
        if (creditsScreen != null && creditsScreen.d_3) {
            creditsScreen.reposition();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                stage.d();
            }
        });
    }

}
