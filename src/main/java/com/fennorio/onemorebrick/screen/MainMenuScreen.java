/*
 * Runs the main menu: a play button labelled with the saved checkpoint, buttons for the balls
 * screen and settings, and a background of tinted bricks that drift down the screen. show builds
 * the stage and wires input, render spawns bricks on a timer and draws, resize lays the menu out
 * against the viewport, and hide disposes the stage. Opening settings builds an options panel and
 * a credits panel inline by filling in their fields, and the back key closes whichever of the two
 * is open before asking to leave the app. Toggles in the panels flow back through an options
 * listener into the save data.
 */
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

    /**
     * Purely decorative brick: non-touchable, a random brick colour at half alpha, and a fixed
     * size of 324 square.
     */
    private static final class FallingBrick extends Image {

        public FallingBrick(final com.badlogic.gdx.scenes.scene2d.utils.Drawable region) {
            super(region);

            touchable = Touchable.disabled;

            final com.badlogic.gdx.graphics.Color pastelColor = BrickColor.random().color;
            setColor(pastelColor.r, pastelColor.g, pastelColor.b, 0.5f);

            setSize(324.0f, 324.0f);
        }
    }

    /**
     * Holds the group falling bricks are added to and the seconds left until the next spawn;
     * render reads and updates both.
     */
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

    /**
     * Both panels are recreated on every press of the settings button; processBackButton and
     * resize check them for null and visibility.
     */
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

        // Input goes to the global processor first and then to the stage, since the multiplexer
        // offers each event in order until one processor handles it.
        final InputMultiplexer multiplexer = new InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    MainMenuScreen.this.processBackButton();
                }
                // Returns true for every key, so the stage treats all key presses as handled.
                return true;
            }
        });

        final Group root = new Group();
        root.transform = false;

        spawner = new BrickSpawner(root);

        logo = Button.createImage(assets.uiAtlas.getDrawable("logo"), assets.metrics.scale);

        // Read once when the menu is shown; e.g. checkpoint 5 reads "Level 5 Checkpoint", while 0
        // or less reads "No Checkpoint".
        final int checkpoint = game.saveData.data.getCheckpoint();
        final String checkpointText = checkpoint > 0 ? "Level " + String.valueOf(checkpoint) + " Checkpoint" : "No Checkpoint";

        final Table playLabel = new Table();
        {
            final Label playTitle = new Label("Play", assets.getLabelStyle(GameAssets.FOREGROUND));
            playTitle.setFontScale(assets.metrics.scale * 1.1f);

            final Label checkpointLabel = new Label(checkpointText, assets.getSmallLabelStyle(GameAssets.ORANGE));
            checkpointLabel.setFontScale(assets.metrics.scale);

            playLabel.add(playTitle);
            playLabel.row();
            playLabel.add(checkpointLabel).padTop(-10);
        }

        final TextBox playButton = new TextBox(assets.uiAtlas.getDrawable("menuplay"), assets.metrics.scale);
        playButton.setContent(playLabel);
        playButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playClickSound();
                // Starts a fresh run, not a resumed one, from the checkpoint captured when the
                // menu was built.
                final com.badlogic.gdx.utils.ObjectMap<EndOption, Object> params = new com.badlogic.gdx.utils.ObjectMap<>();
                params.put(EndOption.RESUME_GAME, Boolean.valueOf(false));
                params.put(EndOption.CHECKPOINT, Integer.valueOf(checkpoint));
                changeScreenWith(ScreenType.GAMEPLAY, params);
            }
        });

        final TextBox ballsButton = new TextBox(assets.uiAtlas.getDrawable("menuballs"), assets.metrics.scale);
        ballsButton.setLabel("Balls", assets.getLabelStyle(GameAssets.FOREGROUND));
        ballsButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playClickSound();
                changeScreen(ScreenType.BALLS);
            }
        });

        final TextBox settingsButton = new TextBox(assets.uiAtlas.getDrawable("menusettings"), assets.metrics.scale);
        settingsButton.setLabel("Settings", assets.getLabelStyle(GameAssets.FOREGROUND));
        settingsButton.setClickHandler(new Button.ImageButton.ClickHandler() {
            @Override
            public void onClick() {
                soundManager.playClickSound();
                // A new panel pair is built on each click; the panels are filled in below rather
                // than by their own constructors.
                settingsDialog = new OptionsPanel(stage, assets, soundManager, game.shareTextProvider.getShareText());

                creditsScreen = new SocialLinksPanel(stage, assets, soundManager);

                settingsDialog.listener = new OptionsPanel.OptionsListener() {

                    @Override
                    public void onShowAchievements() {
                        game.achievementGateway.showAchievements();
                    }

                    @Override
                    public void onRestorePurchases() {
                        game.storeView.restore();
                    }

                    @Override
                    public void onToggleSound() {
                        // Flips the stored sound flag and mirrors the new value on the toggle so
                        // the icon matches the save data.
                        final boolean soundEnabled = saveData.data.isSound();

                        saveData.setSound(!soundEnabled);
                        settingsDialog.setSoundToggle(!soundEnabled);
                    }

                    @Override
                    public void onToggleInvertControls() {
                        // Unlike sound, the invert flag is written straight onto the data object;
                        // writing to disk happens through onSaveSettings.
                        final boolean invert = saveData.data.isInvertControls();

                        saveData.data.setInvertControls(!invert);
                        settingsDialog.setInvertToggle(!invert);
                    }

                    @Override
                    public void onAbout() {
                        // Builds the credits panel on demand: an opaque backdrop, a back button, a
                        // column of label and logo pairs, and a row of three social link images.
                        // It is then added to the stage last so it draws over the settings panel.
                        final SocialLinksPanel credits = creditsScreen;
                        credits.visible = true;

                        final Color overlayColor = new Color(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g,
                                GameAssets.BACKGROUND.b, 1.0f);
                        credits.background = new Image(credits.assets.getOverlay(overlayColor));
                        credits.background.setPosition(0, 0);
                        credits.background.setWidth(credits.stage.viewport.worldWidth);

                        credits.closeButton = new Button.ImageButton(credits.assets.getBackSprite(), credits.assets.metrics.scale);
                        credits.closeButton.setX(20);
                        credits.closeButton.clickHandler = new CreditsCloseHandler(credits);

                        credits.table = new Table();
                        credits.table.setY(500);
                        credits.table.cellDefaults.pad(10);

                        final Label createdBy = new Label("Created by", credits.assets.getSmallLabelStyle(GameAssets.FOREGROUND));
                        createdBy.setFontScale(credits.assets.metrics.scale);
                        final Actor studioLogo = Button.createImage(credits.assets.ballAtlas.getDrawable("rifter"), credits.assets.metrics.scale);

                        final Label soundBy = new Label("Sound by", credits.assets.getSmallLabelStyle(GameAssets.FOREGROUND));
                        soundBy.setFontScale(credits.assets.metrics.scale);
                        final Actor soundLogo = Button.createImage(credits.assets.ballAtlas.getDrawable("littlerobotsoundfactory"),
                                credits.assets.metrics.scale);

                        final Label builtWith = new Label("Built with", credits.assets.getSmallLabelStyle(GameAssets.FOREGROUND));
                        builtWith.setFontScale(credits.assets.metrics.scale);
                        final Actor libgdxLogo = Button.createImage(credits.assets.ballAtlas.getDrawable("libgdx"), credits.assets.metrics.scale);

                        final Label followUs = new Label("Follow Us", credits.assets.getSmallLabelStyle(GameAssets.FOREGROUND));
                        followUs.setFontScale(credits.assets.metrics.scale);

                        final Table socialRow = new Table();
                        socialRow.cellDefaults.pad(10);
                        // The row spans the full world width at a fixed height of 200.
                        socialRow.setSize(credits.stage.viewport.worldWidth, 200);

                        final Image facebook = Button.createImage(credits.assets.uiAtlas.getDrawable("followfacebook"), credits.assets.metrics.scale);
                        facebook.addListener(new FacebookLinkListener(credits));
                        final Image twitter = Button.createImage(credits.assets.uiAtlas.getDrawable("followtwitter"), credits.assets.metrics.scale);
                        twitter.addListener(new TwitterLinkListener(credits));
                        final Image youtube = Button.createImage(credits.assets.uiAtlas.getDrawable("followyoutube"), credits.assets.metrics.scale);
                        youtube.addListener(new YoutubeLinkListener(credits));

                        socialRow.add(facebook).size(facebook.width, facebook.height);
                        socialRow.add(twitter).size(twitter.width, twitter.height);
                        socialRow.add(youtube).size(youtube.width, youtube.height);

                        credits.table.add(createdBy);
                        credits.table.row();
                        credits.table.add(studioLogo).size(studioLogo.width, studioLogo.height).padTop(40);
                        credits.table.row();
                        credits.table.add(soundBy).padTop(60);
                        credits.table.row();
                        credits.table.add(soundLogo).size(soundLogo.width, soundLogo.height).padTop(30);
                        credits.table.row();
                        credits.table.add(builtWith).padTop(60);
                        credits.table.row();
                        credits.table.add(libgdxLogo).size(libgdxLogo.width, libgdxLogo.height).padTop(30);
                        credits.table.row();
                        credits.table.add(followUs).padTop(120);
                        credits.table.row();
                        credits.table.add(socialRow);

                        credits.addActor(credits.background);
                        credits.addActor(credits.closeButton);
                        credits.addActor(credits.table);
                        // Added to the stage before reposition, which depends on the panel's
                        // stage.
                        credits.stage.addActor(credits);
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
                // Current settings are read before the panel is built and applied once it is on
                // the stage, so the toggles start in the saved state.
                final boolean sound = saveData.data.isSound();
                final boolean invertControls = saveData.data.isInvertControls();
                panel.visible = true;

                final Color overlayColor = new Color(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g,
                        GameAssets.BACKGROUND.b, 1.0f);
                panel.background = new Image(panel.assets.getOverlay(overlayColor));
                panel.background.setPosition(0, 0);
                panel.background.setWidth(panel.stage.viewport.worldWidth);

                panel.closeButton = new Button.ImageButton(panel.assets.getBackSprite(), panel.assets.metrics.scale);
                panel.closeButton.setX(20);
                panel.closeButton.clickHandler = new OptionsCloseHandler(panel);

                panel.versionLabel = new Label("Version " + panel.version, panel.assets.getSmallLabelStyle(GameAssets.FOREGROUND));
                panel.versionLabel.setFontScale(panel.assets.metrics.scale);
                panel.versionLabel.pack();

                panel.table = new Table();

                // Sound and invert rows get empty text here; their labels are kept in panel fields
                // so the set-toggle calls can fill them in.
                final OptionsPanel.OptionRow soundRow = panel.new OptionRow("", panel.assets.uiAtlas.getDrawable("settingssoundon"));
                panel.soundButton = soundRow.button;
                // The toggled image shows when the toggle is on, so sound on shows the default
                // icon and sound off the toggled one, while invert is the other way round.
                panel.soundButton.toggledDrawable = panel.assets.uiAtlas.getDrawable("settingssoundoff");
                panel.soundButton.clickHandler = new SoundToggleHandler(panel);
                panel.soundLabel = soundRow.label;

                final OptionsPanel.OptionRow invertRow = panel.new OptionRow("", panel.assets.uiAtlas.getDrawable("settingsinvertcontrolsoff"));
                panel.invertButton = invertRow.button;
                panel.invertButton.toggledDrawable = panel.assets.uiAtlas.getDrawable("settingsinvertcontrolson");
                panel.invertButton.clickHandler = new InvertControlsToggleHandler(panel);
                panel.invertLabel = invertRow.label;

                final OptionsPanel.OptionRow removeAdsRow = panel.new OptionRow("Remove Ads (Forced only)",
                        panel.assets.uiAtlas.getDrawable("settingsremoveads"));
                removeAdsRow.button.clickHandler = new OptionsRemoveAdsHandler(panel);

                // Restore purchases is only offered on one application type
                OptionsPanel.OptionRow restoreRow = null;
                // The restore row exists only on iOS; on other platforms it stays null and is
                // skipped in the table below.
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    restoreRow = panel.new OptionRow("Restore Purchases", panel.assets.uiAtlas.getDrawable("settingsrestore"));
                    restoreRow.button.clickHandler = new RestorePurchasesHandler(panel);
                }

                final OptionsPanel.OptionRow achievementsRow = panel.new OptionRow("Achievements",
                        panel.assets.uiAtlas.getDrawable("settingsachievements"));
                achievementsRow.button.clickHandler = new AchievementsHandler(panel);

                final OptionsPanel.OptionRow aboutRow = panel.new OptionRow("About", panel.assets.uiAtlas.getDrawable("settingscredits"));
                aboutRow.button.clickHandler = new AboutHandler(panel);

                // Every row is 230 high and fills its cell.
                panel.table.add(soundRow).height(230).fill();
                panel.table.row();
                panel.table.add(invertRow).height(230).fill();
                panel.table.row();
                panel.table.add(removeAdsRow).height(230).fill();
                if (restoreRow != null) {
                    panel.table.row();
                    panel.table.add(restoreRow).height(230).fill();
                }
                panel.table.row();
                panel.table.add(achievementsRow).height(230).fill();
                panel.table.row();
                panel.table.add(aboutRow).height(230).fill().top();
                panel.table.defaults().align = com.badlogic.gdx.scenes.scene2d.ui.Cell.center;

                panel.addActor(panel.background);
                panel.addActor(panel.table);
                panel.addActor(panel.versionLabel);
                panel.addActor(panel.closeButton);
                // Added to the stage before the toggles and reposition, matching the credits
                // panel's order.
                panel.stage.addActor(panel);
                panel.setSoundToggle(sound);
                panel.setInvertToggle(invertControls);
                panel.reposition();
            }
        });

        {
            menuTable = new Table();

            // Play spans both columns so it sits alone on top, with balls and settings sharing the
            // row below and splitting the width through expandX.
            menuTable.add(playButton).colspan(2);

            menuTable.row();
            menuTable.add(ballsButton).expandX();
            menuTable.add(settingsButton).expandX();
        }

        // Added in draw order: falling bricks first so they stay behind the logo and menu.
        stage.addActor(root);
        stage.addActor(logo);
        stage.addActor(menuTable);
    }

    /**
     * Credits are checked before settings because the credits panel opens on top of settings; only
     * when neither is visible is leaving the app requested, with exit deferred until the result
     * listener calls back.
     */
    void processBackButton() {
        if (creditsScreen != null && creditsScreen.visible) {
            creditsScreen.hide();
        } else if (settingsDialog != null && settingsDialog.visible) {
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

            final FallingBrick br = new FallingBrick(this.assets.uiAtlas.getDrawable("fallingbrick"));
            // Centres the brick on a random x across the world width and starts it at the top
            // edge, so it begins just off screen.
            br.setPosition(MathUtils.random(this.stage.viewport.worldWidth) - br.width / 2F,
                    this.stage.viewport.worldHeight);

            // Falls until it is one brick height below the bottom over 15 seconds, then removes
            // itself so finished bricks do not build up in the group.
            br.addAction(Actions.sequence(Actions.moveTo(br.x,
                    -br.height,
                    15.0f,
                    null),
                    Actions.removeActor()));

            spawner.group.addActor(br);
        }

        // Actions run before clearing and drawing so this frame shows the updated positions.
        stage.act(delta);

        Gdx.gl.glClearColor(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g, GameAssets.BACKGROUND.b, 1F);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);

        stage.draw();
    }

    @Override
    public void resize(final int w, final int h) {
        stage.viewport.update(w, h);

        logo.setX(stage.viewport.worldWidth / 2F - logo.width / 2F);
        // The gap above the logo grows with extra height: at a world height of 1920 it is (220 *
        // 0.3) + 100 = 166, and at 1700 it is just 100.
        logo.setY(stage.viewport.worldHeight - logo.height - ((stage.viewport.worldHeight - 1700.0f) * 0.3f + 100));

        menuTable.setSize(stage.viewport.worldWidth, 1000);
        // The table's bottom edge rises with spare height: 100 at a world height of 1920, and 100
        // + 0.4 for every unit above that.
        menuTable.setY((stage.viewport.worldHeight - 1920.0f) * 0.4f + 100);

        // Only panels currently on screen are repositioned; hidden or never-built panels are
        // skipped.
        if (settingsDialog != null && settingsDialog.visible) {
            settingsDialog.reposition();
        }
        if (creditsScreen != null && creditsScreen.visible) {
            creditsScreen.reposition();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
        // Disposal is posted to run on the render thread after the current frame rather than
        // immediately.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                stage.dispose();
            }
        });
    }

}
