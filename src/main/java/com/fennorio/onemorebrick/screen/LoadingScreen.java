/*
 * Runs the startup loading screen. show() loads the loading and nine-patch atlases immediately,
 * builds a label-and-bar layout on a new stage, then queues every other atlas, font, sound,
 * particle effect and skeleton without waiting. Each render() call advances that queue and moves
 * the bar by the eased load progress. Once loading is done and the bar has been stored as full,
 * render() copies the loaded assets into GameAssets and the sound manager, updates the saved
 * launch data, schedules ad caching and switches to gameplay or the main menu. hide() disposes the
 * stage and the loading atlas on a later frame.
 */
package com.fennorio.onemorebrick.screen;

import com.esotericsoftware.spine.SkeletonData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Timer;
import com.fennorio.onemorebrick.AdScheduler;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.GameAssets.AssetGroup;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.SoundManager.ThrottledSound;
import com.fennorio.onemorebrick.animation.SkeletonLoader.SkeletonParameter;
import com.fennorio.onemorebrick.services.results.PageId;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.DualLayerActor;

public final class LoadingScreen extends BaseScreen {
    /**
     * Eased load fraction from 0 to 1. It is written at the end of each render() and read by the
     * completion check at the start of the next one.
     */
    private float progress;
    final AdScheduler adManager;
    final GameAssets assets;
    private final com.badlogic.gdx.graphics.g2d.Batch batch;
    private final com.badlogic.gdx.math.Interpolation interpolation;
    private com.badlogic.gdx.scenes.scene2d.ui.Table loadingTable;
    private DualLayerActor progressBar;
    /**
     * Created in show(), so resize() and render() depend on show() having run first.
     */
    com.badlogic.gdx.scenes.scene2d.Stage stage;

    public LoadingScreen(OneMoreBrickGame game) {
        super(game, ScreenType.LOADING);
        this.adManager = game.adScheduler;
        this.assets = game.assetStore;
        this.batch = game.batch;
        // Starting at 0 stops the first frame from finishing, even if the queue is already empty.
        this.progress = 0.0f;
        // Sine easing starts and ends slowly, so the bar moves little at the start and end of
        // loading and faster in the middle.
        this.interpolation = com.badlogic.gdx.math.Interpolation.sine;
    }

    @Override
    public final void render(float delta) {
        // update() loads the next queued piece and returns true only when the queue is empty. The
        // progress test reads the value stored by the previous frame, so the hand-off happens at
        // least one frame after a frame that stored a full bar.
        if (this.assets.assetLoader.update() && this.progress == 1.0f) {
            GameAssets assets = this.assets;
            TextureAtlas mAtlas = (TextureAtlas) assets.assetLoader.get(assets.getGroupFile(AssetGroup.MAIN));
            TextureAtlas uiAtlas = (TextureAtlas) assets.assetLoader.get(assets.getGroupFile(AssetGroup.MENU));
            // The MAIN and MENU atlases are wrapped in skins so that later code can look up
            // drawables by region name.
            assets.ballAtlas = new com.badlogic.gdx.scenes.scene2d.ui.Skin(mAtlas);
            assets.uiAtlas = new com.badlogic.gdx.scenes.scene2d.ui.Skin(uiAtlas);
            assets.ballTextures = (com.badlogic.gdx.graphics.g2d.ParticleEffect) assets.assetLoader.get("particle/brickbreak.p");
            assets.starTextures = (com.badlogic.gdx.graphics.g2d.ParticleEffect) assets.assetLoader.get("particle/brickbreakheart.p");
            assets.skullTextures = (com.badlogic.gdx.graphics.g2d.ParticleEffect) assets.assetLoader.get("particle/confetti.p");
            assets.uiTextures = (com.badlogic.gdx.graphics.g2d.ParticleEffect) assets.assetLoader.get("particle/star.p");
            assets.defaultFont = (com.badlogic.gdx.graphics.g2d.BitmapFont) assets.assetLoader.get(assets.getFontPath("font/mediumfont"));
            // The medium font is scaled by resolution.scale, while the other two fonts use
            // getScale(). Markup lets strings drawn with this font carry inline colour tags.
            assets.defaultFont.data.setScale(assets.resolution.scale, assets.resolution.scale);
            assets.defaultFont.data.markupEnabled = true;
            assets.smallFont = (com.badlogic.gdx.graphics.g2d.BitmapFont) assets.assetLoader.get(assets.getFontPath("font/smallfont"));
            assets.smallFont.data.setScale(assets.getScale(), assets.getScale());
            // Giving the digits one shared width keeps changing numbers from shifting sideways.
            // Turning off integer positions lets the scaled glyphs sit at fractional coordinates.
            assets.smallFont.setFixedWidthGlyphs("1234567890");
            assets.smallFont.disableIntegerPositions();
            assets.titleFont = (com.badlogic.gdx.graphics.g2d.BitmapFont) assets.assetLoader.get(assets.getFontPath("font/bignumbers"));
            assets.titleFont.data.setScale(assets.getScale(), assets.getScale());
            assets.titleFont.disableIntegerPositions();
            assets.titleFont.setFixedWidthGlyphs("1234567890");
            assets.blopSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/blop" + assets.soundExtension);
            assets.blopGlutton = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/blopglutton" + assets.soundExtension);
            assets.laserSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/laser" + assets.soundExtension);
            assets.bumpSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/bump" + assets.soundExtension);
            assets.extraSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/extra" + assets.soundExtension);
            assets.hitSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/hit" + assets.soundExtension);
            assets.duplicateSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/duplicate" + assets.soundExtension);
            assets.bounceSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/bounce" + assets.soundExtension);
            assets.coinSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/coin" + assets.soundExtension);
            assets.coinComboSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/coincombo" + assets.soundExtension);
            assets.swooshSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/swoosh" + assets.soundExtension);
            assets.clearSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/clear" + assets.soundExtension);
            assets.clickSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/click" + assets.soundExtension);
            assets.achievementSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/achievement" + assets.soundExtension);
            assets.deathSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/death" + assets.soundExtension);
            assets.explosionSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/explosion" + assets.soundExtension);
            assets.gameStartSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/gamestart" + assets.soundExtension);
            assets.removeSkullSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/removeskull" + assets.soundExtension);
            assets.aimLockSound = (com.badlogic.gdx.audio.Sound) assets.assetLoader.get("sounds/aimlock" + assets.soundExtension);
            assets.json = (SkeletonData) assets.assetLoader.get("spine/skeleton.json");
            SoundManager soundManager = this.game.soundManager;
            // Ten of the sounds get a ThrottledSound wrapper here. The others, such as extra,
            // click, clear, death and aimlock, are reached only through the raw fields set above.
            soundManager.blopSound = new ThrottledSound(soundManager.assetStore.blopSound);
            soundManager.blopGluttonSound = new ThrottledSound(soundManager.assetStore.blopGlutton);
            soundManager.laserSound = new ThrottledSound(soundManager.assetStore.laserSound);
            soundManager.bumpSound = new ThrottledSound(soundManager.assetStore.bumpSound);
            soundManager.hitSound = new ThrottledSound(soundManager.assetStore.hitSound);
            soundManager.duplicateSound = new ThrottledSound(soundManager.assetStore.duplicateSound);
            soundManager.bounceSound = new ThrottledSound(soundManager.assetStore.bounceSound);
            soundManager.coinSound = new ThrottledSound(soundManager.assetStore.coinSound);
            soundManager.swooshSound = new ThrottledSound(soundManager.assetStore.swooshSound);
            soundManager.explosionSound = new ThrottledSound(soundManager.assetStore.explosionSound);
            SaveData saveData = this.game.saveData;
            // A non-null value from the share text provider is passed to setFirstVersionRun. A
            // null value leaves the saved data unchanged.
            String version = this.game.shareTextProvider.getShareText();
            if (version != null) {
                saveData.data.setFirstVersionRun(version);
            }
            // The count is raised and saved before the check below. For example, if 9 earlier
            // launches were saved, this run stores 10 and fires the callback. Runs that store 11
            // or more do not fire it.
            int startups = saveData.data.getStartups() + 1;
            saveData.data.setStartups(startups);
            saveData.save();
            // Ask for a rating on the tenth launch
            if (startups == 10) {
                this.game.callback.onComplete();
            }
            // Ads are cached after a 10 second delay
            Timer.instance().scheduleTask(new Timer.Task() {
                @Override
                public final void run() {
                    com.badlogic.gdx.Gdx.app.debug("OneMoreBrick:", "[Timer Ended] Caching Ads...");
                    PageId pageId = PageId.RESULTS;
                    com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Cache interstitial " + pageId.toString());
                    LoadingScreen.this.adManager.rewardedVideo.open();
                }
            }, 10.0f);
            // A saved game that can be resumed goes straight to gameplay. The RESUME_GAME flag is
            // true and CHECKPOINT is 0.
            if (saveData.hasResumableGame()) {
                com.badlogic.gdx.utils.ObjectMap<EndOption, Object> params = new com.badlogic.gdx.utils.ObjectMap<>();
                params.put(EndOption.RESUME_GAME, Boolean.valueOf(true));
                params.put(EndOption.CHECKPOINT, Integer.valueOf(0));
                changeScreenWith(ScreenType.GAMEPLAY, params);
            } else {
                changeScreen(ScreenType.MAIN_MENU);
            }
        }
        // The rest of the frame runs even on the frame that switches screens. For example, a raw
        // progress of 0.25 eases to (1 - cos(0.25π)) / 2, about 0.146. With a bar 540 wide, that
        // gives an offset of about 79.
        this.progress = this.interpolation.apply(this.assets.assetLoader.getProgress());
        DualLayerActor dualLayerActor = this.progressBar;
        dualLayerActor.offset = dualLayerActor.width * this.progress;
        com.badlogic.gdx.Gdx.gl.glClearColor(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g, GameAssets.BACKGROUND.b, 1.0f);
        // The clear colour is the game's background colour with full opacity, so each frame starts
        // on a solid backdrop.
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        // The stage moves its actors by the delta time read from Gdx.graphics, not by the delta
        // argument, and then draws the table.
        this.stage.act(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        this.stage.viewport.update(width, height);
        if (this.loadingTable != null) {
            // The table is centred vertically, then raised 60 units. For example, with a world
            // height of 1280 and a table height of 200: 640 - 100 + 60 = 600. The null check
            // covers resize calls that arrive before show() has built the table.
            this.loadingTable.setY((this.stage.viewport.worldHeight / 2.0f) - (this.loadingTable.height / 2.0f) + 60.0f);
        }
    }

    @Override
    public final void show() {
        com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Show Loading Screen");
        // The stage is created by the UI helper after Assets.init(), with the game's shared batch
        // passed in.
        Assets.init();
        this.stage = Assets.createStage(this.game.batch);
        String loadingFile = this.assets.getGroupFile(AssetGroup.LOADING);
        String ninePatchFile = this.assets.getGroupFile(AssetGroup.NINE_PATCH);
        this.assets.assetLoader.load(loadingFile, TextureAtlas.class);
        this.assets.assetLoader.load(ninePatchFile, TextureAtlas.class);
        // The loading screen's own atlases are loaded right away
        this.assets.assetLoader.finishLoading();
        TextureAtlas mAtlas = (TextureAtlas) this.assets.assetLoader.get(this.assets.getGroupFile(AssetGroup.LOADING));
        TextureAtlas eAtlas = (TextureAtlas) this.assets.assetLoader.get(this.assets.getGroupFile(AssetGroup.NINE_PATCH));
        this.assets.mainAtlas = new com.badlogic.gdx.scenes.scene2d.ui.Skin(mAtlas);
        this.assets.editorAtlas = new com.badlogic.gdx.scenes.scene2d.ui.Skin(eAtlas);
        // Paths of the MAIN, MENU and FONTS atlases. The font, particle and skeleton loaders below
        // point at these atlases.
        String s = this.assets.getGroupFile(AssetGroup.MAIN);
        String t = this.assets.getGroupFile(AssetGroup.MENU);
        String fontPath = this.assets.getGroupFile(AssetGroup.FONTS);
        this.assets.assetLoader.load(s, TextureAtlas.class);
        this.assets.assetLoader.load(t, TextureAtlas.class);
        // Everything queued from here on loads across later render() calls, not in this call.
        this.assets.assetLoader.load(fontPath, TextureAtlas.class);
        com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter fontParams = new com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter();
        fontParams.minFilter = Texture.TextureFilter.Linear;
        fontParams.magFilter = Texture.TextureFilter.Linear;
        // All three fonts take their glyph regions from the FONTS atlas, with linear filtering so
        // that scaling stays smooth.
        fontParams.atlasName = fontPath;
        this.assets.assetLoader.load(this.assets.getFontPath("font/mediumfont"), com.badlogic.gdx.graphics.g2d.BitmapFont.class, fontParams);
        this.assets.assetLoader.load(this.assets.getFontPath("font/smallfont"), com.badlogic.gdx.graphics.g2d.BitmapFont.class, fontParams);
        this.assets.assetLoader.load(this.assets.getFontPath("font/bignumbers"), com.badlogic.gdx.graphics.g2d.BitmapFont.class, fontParams);
        this.assets.assetLoader.load("sounds/blop" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/blopglutton" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/laser" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/bump" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/extra" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/hit" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/duplicate" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/bounce" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/coin" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/coincombo" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/swoosh" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/click" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/clear" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/achievement" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/death" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/explosion" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/gamestart" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/removeskull" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        this.assets.assetLoader.load("sounds/aimlock" + this.assets.soundExtension, com.badlogic.gdx.audio.Sound.class);
        com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter pfParams = new com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter();
        // Three effects take their images from the MAIN atlas. Confetti uses a separate parameter
        // that points at the MENU atlas.
        pfParams.atlasFile = s;
        this.assets.assetLoader.load("particle/brickbreak.p", com.badlogic.gdx.graphics.g2d.ParticleEffect.class, pfParams);
        this.assets.assetLoader.load("particle/brickbreakheart.p", com.badlogic.gdx.graphics.g2d.ParticleEffect.class, pfParams);
        this.assets.assetLoader.load("particle/star.p", com.badlogic.gdx.graphics.g2d.ParticleEffect.class, pfParams);
        com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter pfMenuParams = new com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter();
        pfMenuParams.atlasFile = t;
        this.assets.assetLoader.load("particle/confetti.p", com.badlogic.gdx.graphics.g2d.ParticleEffect.class, pfMenuParams);
        // The skeleton is loaded with the MAIN atlas path, so its attachments resolve against that
        // atlas.
        this.assets.assetLoader.load("spine/skeleton.json", SkeletonData.class, new SkeletonParameter(s));
        this.loadingTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        // The table spans the full world width with a fixed height of 200. Its vertical position
        // is set in resize().
        this.loadingTable.setSize(this.stage.viewport.worldWidth, 200.0f);
        this.loadingTable.setX(0.0f);
        com.badlogic.gdx.scenes.scene2d.ui.Image loadingLabel = Button.createImage(this.assets.mainAtlas.getDrawable("loading"), this.assets.resolution.scale);
        loadingLabel.setColor(GameAssets.FOREGROUND);
        // The bar is built from two overlays, a FOREGROUND one and a PANEL one. render() sets its
        // offset to width times progress to show how far loading has gone.
        this.progressBar = new DualLayerActor(this.assets.getOverlay(GameAssets.FOREGROUND), this.assets.getOverlay(GameAssets.PANEL));
        // The bar is 180 units narrower than the world, for example 540 wide in a 720-wide world.
        this.progressBar.setSize(this.stage.viewport.worldWidth - 180.0f, 14.0f);
        // The label cell is sized to the image's scaled size, and the bar goes on the next row.
        this.loadingTable.add(loadingLabel).expandX().size(loadingLabel.width, loadingLabel.height);
        this.loadingTable.row();
        this.loadingTable.add(this.progressBar).expandX();
        this.stage.addActor(this.loadingTable);
    }

    @Override
    public final void hide() {
        // The cleanup is queued with postRunnable so that it runs on a later frame on the render
        // thread, not while the stage may still be in use.
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                LoadingScreen.this.stage.dispose();
                GameAssets gameAssets = LoadingScreen.this.assets;
                AssetGroup assetGroup = AssetGroup.LOADING;
                String groupFile = gameAssets.getGroupFile(assetGroup);
                // Only the LOADING atlas and its skin are released. The nine-patch skin in
                // editorAtlas stays loaded for other screens.
                if (gameAssets.assetLoader.isLoaded(groupFile)) {
                    gameAssets.mainAtlas.dispose();
                    gameAssets.mainAtlas = null;
                    gameAssets.assetLoader.unload(groupFile);
                }
            }
        });
    }

    @Override
    public final void pause() {
    }
}
