/*
 * Serves as the libGDX application object: it receives platform services through its constructor,
 * builds the shared services in create, and switches between screens by type. The shared services
 * are assets, buttons, save data, ads, sound, the ball catalog and the sprite batch. Each screen
 * is constructed with this object, and create shows the loading screen only after every shared
 * service exists. The store listener it registers writes purchases, prices and ad state straight
 * into save data and saves after each change.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.services.results.ResultsController;
import com.fennorio.onemorebrick.services.results.ResultsPresenter;
import com.fennorio.onemorebrick.services.results.ResultsView;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener;
import com.fennorio.onemorebrick.platform.callback.Callback;
import com.fennorio.onemorebrick.platform.result.ResultListener;
import com.fennorio.onemorebrick.platform.achievement.AchievementService;
import com.fennorio.onemorebrick.platform.store.StoreView;
import com.fennorio.onemorebrick.platform.share.ShareScoreListener;
import com.fennorio.onemorebrick.platform.text.ShareTextProvider;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.screen.CustomBallScreen;
import com.fennorio.onemorebrick.screen.BallSelectScreen;
import com.fennorio.onemorebrick.screen.BaseScreen;
import com.fennorio.onemorebrick.screen.EndOption;
import com.fennorio.onemorebrick.screen.ScreenType;
import com.fennorio.onemorebrick.screen.GameplayScreen;
import com.fennorio.onemorebrick.screen.LoadingScreen;
import com.fennorio.onemorebrick.screen.MainMenuScreen;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.Button;

import java.util.Map;

public final class OneMoreBrickGame extends com.badlogic.gdx.Game {

        public Batch batch;
        public GameAssets assetStore;
        public Button buttons;
        public SoundManager soundManager;
        public SaveData saveData;
        public AdScheduler adScheduler;
        public final StoreView storeView;
        public BallSpecsCatalog ballSpecsCatalog;
        /**
         * Set in create to a gateway wrapping achievementService; null before create runs.
         */
        public AchievementService achievementGateway;

        private FPSLogger fpsLogger;
        private BaseScreen currentScreen;

        private final AchievementService achievementService;
        final ResultsView resultsView;
        private final ResultsPresenter resultsPresenter;
        private final ResultsController resultsController;
        public final GameOverListener gameOverListener;
        public final ShareScoreListener shareScoreListener;
        public final ShareTextProvider shareTextProvider;
        public final Callback callback;
        public final ResultListener resultListener;

        public OneMoreBrickGame(
                StoreView storeView,
                AchievementService achievementService,
                ResultsView resultsView,
                ResultsPresenter resultsPresenter,
                ResultsController resultsController,
                GameOverListener gameOverListener,
                ShareScoreListener shareScoreListener,
                ShareTextProvider shareTextProvider,
                Callback callback,
                ResultListener resultListener) {

                this.storeView = storeView;
                this.achievementService = achievementService;
                this.resultsView = resultsView;
                this.resultsPresenter = resultsPresenter;
                this.resultsController = resultsController;
                this.gameOverListener = gameOverListener;
                this.shareScoreListener = shareScoreListener;
                this.shareTextProvider = shareTextProvider;
                this.callback = callback;
                this.resultListener = resultListener;
        }

        @Override
        public void create() {
                // Debug logging is switched on unconditionally, before anything else is created.
                com.badlogic.gdx.Gdx.app.enableDebugLogging();
                com.badlogic.gdx.Gdx.app.debug("OneMoreBrick:", "WARNING!!! Debug Mode ON");

                com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Creating game...");
                // Catching the back key keeps the system from handling it, so screens can react to
                // it.
                com.badlogic.gdx.Gdx.input.enableCatchBackKey();
                fpsLogger = new FPSLogger();

                assetStore = new GameAssets();
                buttons = new Button(assetStore);
                saveData = new SaveData();
                achievementGateway = new OutboxAchievementGateway(achievementService);
                adScheduler = new AdScheduler(resultsView, resultsPresenter, resultsController, saveData);
                soundManager = new SoundManager(assetStore, saveData);
                // Each store callback that changes save data calls save() right away.
                storeView.setStoreListener(new StoreView.StoreListener() {
                        @Override
                        public void onPricesLoaded(Map<StarPack, String> pricesMap) {
                                // Only packs present in the map are updated; packs missing from it
                                // keep their stored price, and one save covers the whole batch.
                                for (StarPack pack : StarPack.values()) {
                                        if (pricesMap.containsKey(pack)) {
                                                saveData.data.getStarPackPrices().put(pack, pricesMap.get(pack));
                                        }
                                }
                                saveData.save();
                        }

                        @Override
                        public void onConnectionChanged(boolean enabled) {
                                // The flag is written and saved only when it differs, so repeated
                                // notifications with the same value cost no save.
                                if (saveData.data.isAdsRemoved() != enabled) {
                                        saveData.setAdsRemoved(enabled);
                                        saveData.save();
                                }
                        }

                        @Override
                        public void onPackPurchased(StarPack pack) {
                                // Stars are added to the stored total before saving; the coin
                                // sound still obeys the sound setting.
                                saveData.setStars(saveData.data.getStars() + pack.getStars());
                                saveData.save();
                                soundManager.playCoinComboSound();
                        }

                        @Override
                        public void onStoreOpened() {
                                // Opening the store marks ads as removed and disables the results
                                // view regardless of whether a purchase follows.
                                saveData.setAdsRemoved(true);
                                saveData.save();
                                resultsView.setEnabled(false);
                        }
                });
                ballSpecsCatalog = new BallSpecsCatalog(saveData);
                batch = new SpriteBatch();

                // The Box2D native library must be loaded before the static World call below,
                // which needs it.
                new SharedLibraryLoader().load("gdx-box2d");
                // A zero velocity threshold makes Box2D apply restitution to collisions at any
                // speed, so slow contacts still bounce instead of being treated as inelastic.
                World.setVelocityThreshold(0);

                // The loading screen is shown last, after every shared service above exists.
                showScreen(ScreenType.LOADING);
        }

        @Override
        public void render() {
                super.render();
        }

        public void showScreen(ScreenType screenName) {
                // With an empty map, a gameplay screen opened this way gets a null resume flag and
                // starts at level 0.
                showScreenWithData(screenName, new ObjectMap<EndOption, Object>());
        }

        /**
         * Builds a fresh screen object on every call; libGDX's setScreen then hides the previous
         * screen and shows the new one without disposing the old one.
         */
        public void showScreenWithData(ScreenType screenName, ObjectMap<EndOption, Object> data) {
                if (currentScreen == null) {
                        ScreenType previousScreen = ScreenType.INIT_APP;
                }
                switch (screenName) {
                        case MAIN_MENU:
                                currentScreen = new MainMenuScreen(this);
                                break;
                        case GAMEPLAY:

                                // Both values come from the data map and may be absent; a missing
                                // resume flag passes through as null.
                                final Boolean resumeGame = (Boolean) data.get(EndOption.RESUME_GAME);
                                final Integer checkPoint = (Integer) data.get(EndOption.CHECKPOINT);
                                final int startingLevel;
                                // Checkpoints are one-based here: checkpoint 5 starts at level 4
                                // and checkpoint 1 at level 0, and null, 0 or negative values also
                                // start at level 0.
                                if (checkPoint == null || checkPoint <= 0) {
                                        startingLevel = 0;
                                } else {
                                        startingLevel = checkPoint - 1;
                                }
                                currentScreen = new GameplayScreen(this, resumeGame, startingLevel);
                                break;
                        case BALLS:
                                currentScreen = new BallSelectScreen(this);
                                break;
                        case BALL_EDITOR:
                                currentScreen = new CustomBallScreen(this);
                                break;
                        case LOADING:
                                currentScreen = new LoadingScreen(this);
                                break;
                        default:
                                // INIT_APP, used above, has no case and would land here along with
                                // any other unlisted type.
                                throw new IllegalArgumentException("Unknown Screen Name " + screenName);
                }
                setScreen(currentScreen);
        }

        @Override
        public void dispose() {
                com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Disposing game...");
                // super.dispose hides the current screen first, so the batch and assets it may
                // draw with are still alive while it does so.
                super.dispose();
                com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Disposing SpriteBatch...");
                batch.dispose();

                com.badlogic.gdx.Gdx.app.log("OneMoreBrick:", "Disposing assets...");
                assetStore.dispose();
        }

}
