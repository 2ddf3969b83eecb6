/*
 * Reacts to game-controller events by updating the shared GameplayScreen: its save data, score
 * HUD, ads, audio, dialog and stage. Board-full and checkpoint events install a one-off
 * ContinueDialog listener. Each outcome of that dialog calls resolveContinue on the controller,
 * hides the dialog and reports a ContinueOption to the game-over listener. The level-end event
 * picks which result actions to offer, stores them as pending, and builds and animates the
 * end-game panel. A lost level updates play statistics, best score and achievements before the
 * game-over dialog opens. Every method reaches its state only through the screen field.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.fennorio.onemorebrick.AdScheduler;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.GameController;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.offers.PurchaseOptions;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.services.results.PageId;
import com.fennorio.onemorebrick.services.results.LifecycleAdapter;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener.GameOverAction;
import com.fennorio.onemorebrick.platform.store.StoreView;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.TextBox;
import java.util.Iterator;

final class GameplayListener implements GameController.GameListener {
    final GameplayScreen screen;

    GameplayListener(GameplayScreen gameplayScreen) {
        screen = gameplayScreen;
    }

    @Override
    public final void onSave(SaveGame state) {
        // Serialises the controller's state to JSON and stores it under the "game.state"
        // preference, then flushes it so a saved game survives an app restart.
        SaveData saveData = screen.saveManager;
        String json = saveData.toJson(state);
        saveData.prefs.putString("game.state", json);
        saveData.save();
    }

    @Override
    public final void onNewLevel(int level) {
        screen.scoreHud.levelLabel.setText(String.valueOf(level));
        // Only the HUD label changes here; the stored best score is updated only when the level is
        // lost, in onLevelLost.
        if (level > screen.saveManager.data.getBestScore()) {
            screen.scoreHud.bestScoreLabel.setText(String.valueOf(level));
        }
    }

    @Override
    public final void onStarCollected() {
        // Reads the stored count, adds one, then writes the same value to both the save data and
        // the HUD so the two stay equal.
        int stars = screen.saveManager.data.getStars() + 1;
        screen.saveManager.setStars(stars);
        screen.scoreHud.setStars(stars);
    }

    @Override
    public final void onBoardFull(final int level) {
        // Shows the banner, then clears and saves the stored game first, so quitting while the
        // dialog is open does not leave a resumable save at the full board.
        screen.adScheduler.showBanner(true);
        screen.saveManager.clearGame();
        screen.saveManager.save();
        // Replaces any earlier dialog listener; each callback below captures level so it can be
        // passed on to selectContinue.
        screen.dialog.listener = new ContinueDialog.ContinueListener() {
            @Override
            public final void onWatchAd() {
                screen.audio.playClickSound();
                // A lifecycle listener is registered before the rewarded video is requested so its
                // onShow and onHide callbacks are not missed. onShow continues the level and
                // onHide declines the continue.
                screen.adScheduler.addListener(new LifecycleAdapter() {
                    @Override
                    public final void onShow() {
                        screen.resumeGame();
                        resumeLevel(GameOverListener.ContinueOption.CONTINUE_AD, level);
                    }

                    @Override
                    public final void onHide() {
                        screen.gameController.resolveContinue(false);
                        screen.dialog.hide();
                    }
                });
                screen.adScheduler.showRewardedVideo(false);
            }

            @Override
            public final void onPayStars(int stars) {
                screen.audio.playClickSound();
                screen.audio.playCoinComboSound();
                // Math.abs makes a negative price still subtract. For example, 30 stars and a
                // price of 19 (or -19) leave 11, which is saved before the level resumes.
                int gameStars = screen.saveManager.data.getStars() - Math.abs(stars);
                screen.saveManager.setStars(gameStars);
                screen.scoreHud.setStars(screen.saveManager.data.getStars());
                screen.saveManager.save();
                resumeLevel(GameOverListener.ContinueOption.CONTINUE_PAY, level);
            }

            @Override
            public final void onPurchaseStars() {
                screen.audio.playClickSound();
                // When the store is dismissed, the HUD is refreshed from saved data, so stars
                // bought in the store appear. The level then resumes as an in-app purchase
                // continue, whether or not a purchase was made.
                screen.storeView.setDismissListener(new StoreView.StoreDismissListener() {
                    @Override
                    public final void onDismiss() {
                        screen.audio.playCoinComboSound();
                        screen.scoreHud.setStars(screen.saveManager.data.getStars());
                        screen.resumeGame();
                        resumeLevel(GameOverListener.ContinueOption.CONTINUE_IAP, level);
                    }
                });
                screen.storeView.purchase(StarPack.MEDIUM_PACK);
            }

            @Override
            public final void onCountdownFinished() {
                // If the countdown runs out, the continue is declined, and the game-over listener
                // gets CONTINUE_NOTHING.
                screen.gameController.resolveContinue(false);
                screen.dialog.hide();
                screen.gameOverListener.selectContinue(GameOverListener.ContinueOption.CONTINUE_NOTHING, level);
            }

            // Shared by every accepting outcome: resolveContinue(true) lets the controller go on
            // at the same level, the dialog closes, and the banner is hidden again.
            final void resumeLevel(GameOverListener.ContinueOption result, int level) {
                screen.gameController.resolveContinue(true);
                screen.dialog.hide();
                screen.adScheduler.showBanner(false);
                screen.gameOverListener.selectContinue(result, level);
            }
        };
        // continuing costs half of the reached level, rounded up
        int price = com.badlogic.gdx.math.MathUtils.ceil(((float) level) * 0.5f);
        // Level 37 gives ceil(18.5) = 19. The second flag tells the dialog whether the stored
        // stars cover that price; the first asks the ad scheduler whether an ad can be shown now.
        screen.dialog.show(screen.adScheduler.canShowAd(false), screen.saveManager.data.getStars() >= price, "Continue?", null, price);
    }

    @Override
    public final boolean canContinue(final int level) {
        // checkpoint offer at 60% of the reached level, once, from level 50 on
        int checkpoint = com.badlogic.gdx.math.MathUtils.ceil(((float) level) * 0.6f);
        // For example, level 61 gives ceil(36.6) = 37. The offer is skipped below level 50, while
        // another dialog is in progress, or when the saved checkpoint is already 37 or more.
        if (screen.transitioning || screen.saveManager.data.getCheckpoint() >= checkpoint || level < 50) {
            return false;
        }
        // Set before the dialog opens, so a second call while it is showing returns false at once.
        screen.transitioning = true;
        screen.adScheduler.showBanner(true);
        screen.saveManager.clearGame();
        screen.saveManager.save();
        screen.dialog.listener = new ContinueDialog.ContinueListener() {
            @Override
            public final void onWatchAd() {
                // This dialog is shown with false as its first flag, and this callback throws
                // IllegalStateException if it is ever invoked.
                throw new IllegalStateException("Should not reach this point");
            }

            @Override
            public final void onPayStars(int gems) {
                screen.audio.playClickSound();
                screen.audio.playCoinComboSound();
                // The checkpoint is stored together with the reduced star count in one save, so
                // the payment and the checkpoint are persisted together.
                int leftOverStars = screen.saveManager.data.getStars() - Math.abs(gems);
                screen.saveManager.setStars(leftOverStars);
                screen.saveManager.setCheckpoint(checkpoint);
                screen.saveManager.save();
                screen.scoreHud.setStars(screen.saveManager.data.getStars());
                screen.gameOverListener.selectContinue(GameOverListener.ContinueOption.CHECKPOINT_PAY, level);
                screen.gameController.resolveContinue(false);
                screen.dialog.hide();
            }

            @Override
            public final void onPurchaseStars() {
                screen.audio.playClickSound();
                screen.storeView.setDismissListener(new StoreView.StoreDismissListener() {
                    @Override
                    public final void onDismiss() {
                        screen.audio.playCoinComboSound();
                        // After the store closes, the checkpoint is recorded whatever the purchase
                        // outcome, and CHECKPOINT_IAP is reported.
                        screen.saveManager.setCheckpoint(checkpoint);
                        screen.saveManager.save();
                        screen.scoreHud.setStars(screen.saveManager.data.getStars());
                        screen.gameOverListener.selectContinue(GameOverListener.ContinueOption.CHECKPOINT_IAP, level);
                        screen.resumeGame();
                        screen.dialog.hide();
                        screen.gameController.resolveContinue(false);
                    }
                });
                screen.storeView.purchase(StarPack.MEDIUM_PACK);
            }

            @Override
            public final void onCountdownFinished() {
                screen.gameController.resolveContinue(false);
                screen.gameOverListener.selectContinue(GameOverListener.ContinueOption.CHECKPOINT_NOTHING, level);
                screen.dialog.hide();
            }
        };
        // The price is a quarter of the levels gained over the saved checkpoint, rounded up.
        // Checkpoint 37 over a saved 20 costs ceil(4.25) = 5; with no saved checkpoint it costs
        // ceil(9.25) = 10.
        int price = com.badlogic.gdx.math.MathUtils.ceil(((float) (checkpoint - screen.saveManager.data.getCheckpoint())) * 0.25f);
        boolean enoughStars = screen.saveManager.data.getStars() >= price;
        String text = "Create [color.orange]Checkpoint[] on [color.orange]Level " + checkpoint + "[]?";
        // A saved checkpoint of 0 is treated as none existing.
        String extraText = screen.saveManager.data.getCheckpoint() == 0 ? "No existing checkpoint" : "Existing Checkpoint on Level " + screen.saveManager.data.getCheckpoint();
        screen.dialog.show(false, enoughStars, text, extraText, price);
        return true;
    }

    @Override
    public final void showBoardCleared(final int level) {
        // Shows a scaled "clear" image centred horizontally at y 900. It bounces from scale 0 to 1
        // over 0.5s, holds for 1.3s, shrinks over 0.3s, and then removes itself from the stage.
        com.badlogic.gdx.scenes.scene2d.ui.Image clear = Button.createImage(screen.assets.ballAtlas.getDrawable("clear"), screen.assets.resolution.scale);
        clear.setPosition((screen.stage.viewport.worldWidth / 2.0f) - (clear.width / 2.0f), 900.0f);
        clear.setScale(0.0f);
        ScaleToAction to = com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0f, 1.0f, 0.5f, com.badlogic.gdx.math.Interpolation.bounceOut);
        com.badlogic.gdx.scenes.scene2d.actions.DelayAction wait = com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.3f);
        ScaleToAction shrink = com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.0f, 0.0f, 0.3f, null);
        com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction run = com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor();
        SequenceAction sequence = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SequenceAction.class);
        sequence.addAction(to);
        sequence.addAction(wait);
        sequence.addAction(shrink);
        sequence.addAction(run);
        clear.addAction(sequence);
        screen.stage.addActor(clear);
        // Clearing the board also saves the current level as the checkpoint, replacing any earlier
        // value.
        screen.saveManager.setCheckpoint(level);
        screen.saveManager.save();
    }

    @Override
    public final void showLevelEnd(int score) {
        screen.adScheduler.showBanner(true);
        AdScheduler adScheduler = screen.adScheduler;
        boolean showAd;
        // If ads were removed no results ad is considered, and showAd is false when the action
        // options are built below.
        if (adScheduler.gameData.data.isAdsRemoved()) {
            showAd = false;
        } else {
            PageId location = PageId.RESULTS;
            long now = adScheduler.getElapsedMillis();
            switch (location) {
                case RESULTS:
                    // at most one results ad every five minutes
                    if (adScheduler.lastResultsAdTime == 0L && now > 300000L) {
                        showAd = true;
                    } else if (adScheduler.lastResultsAdTime <= 0L || now <= adScheduler.lastResultsAdTime + 300000L) {
                        showAd = false;
                    } else {
                        showAd = true;
                    }
                    // For example, with no earlier results ad and 200000ms elapsed, no ad is
                    // shown. With the last ad at 100000ms and 450000ms elapsed, the gap exceeds
                    // 300000ms, so the time is recorded and the provider is told about the results
                    // page.
                    if (showAd) {
                        adScheduler.lastResultsAdTime = now;
                        adScheduler.adListener.dirty = true;
                        adScheduler.provider.onPage(location);
                        break;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled ad location" + location);
            }
        }
        // PurchaseOptions chooses the result actions from the score and the ad decision. Each
        // chosen action goes into pendingActions mapped to false, and the same list decides which
        // buttons the sliding panel gets.
        com.badlogic.gdx.utils.Array<GameOverAction> result = new PurchaseOptions(screen.saveManager, screen.adScheduler).getOptions(score, showAd);
        Iterator<GameOverAction> it = result.iterator();
        while (it.hasNext()) {
            screen.pendingActions.put(it.next(), false);
        }
        EndGamePanel endGamePanel = screen.endGamePanel;
        int score2 = score;
        int savedWave = screen.saveManager.data.getCheckpoint();
        // The button table starts 600 units below the origin and later slides up into view. Play,
        // home, leaderboards and balls are laid out with play spanning all three columns of the
        // row below it.
        endGamePanel.visible = true;
        endGamePanel.buttonTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        endGamePanel.buttonTable.setPosition(0.0f, -600.0f);
        endGamePanel.buttonTable.setHeight(600.0f);
        String checkpointText = savedWave > 0 ? "Level " + savedWave + " Checkpoint" : "No Checkpoint";
        com.badlogic.gdx.scenes.scene2d.ui.Table tapButton = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        com.badlogic.gdx.scenes.scene2d.ui.Label playLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Play", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND));
        playLabel.setFontScale(endGamePanel.assets.resolution.scale * 1.1f);
        com.badlogic.gdx.scenes.scene2d.ui.Label checkpointLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(checkpointText, endGamePanel.assets.getSmallLabelStyle(GameAssets.ORANGE));
        checkpointLabel.setFontScale(endGamePanel.assets.resolution.scale);
        tapButton.add(playLabel);
        tapButton.row();
        tapButton.add(checkpointLabel).padTop(-10.0f);
        TextBox playButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsplayagain"), endGamePanel.assets.resolution.scale);
        playButton.setContent(tapButton);
        playButton.setClickHandler(new PlayAgainHandler(endGamePanel));
        TextBox homeButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultshome"), endGamePanel.assets.resolution.scale);
        homeButton.setLabel("Home", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        homeButton.setClickHandler(new HomeButtonHandler(endGamePanel));
        TextBox ballsButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsballs"), endGamePanel.assets.resolution.scale);
        ballsButton.setLabel("Balls", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        ballsButton.setClickHandler(new BallsButtonHandler(endGamePanel));
        TextBox leaderboardsButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsleaderboards"), endGamePanel.assets.resolution.scale);
        leaderboardsButton.setLabel("Leaderboards", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        leaderboardsButton.setClickHandler(new LeaderboardsButtonHandler(endGamePanel));
        endGamePanel.buttonTable.add(playButton).colspan(3);
        endGamePanel.buttonTable.row().padTop(280.0f);
        endGamePanel.buttonTable.add(homeButton).fillX().padLeft(20.0f).expandX();
        endGamePanel.buttonTable.add(leaderboardsButton).fillX().expandX();
        endGamePanel.buttonTable.add(ballsButton).fillX().padRight(20.0f).expandX();
        endGamePanel.checkpointRow = new com.badlogic.gdx.scenes.scene2d.ui.Image(endGamePanel.assets.getOverlay(GameAssets.FOREGROUND));
        endGamePanel.checkpointRow.setHeight(7.7142863f);
        endGamePanel.checkpointRow.setPosition(endGamePanel.layout.getLeft() / 0.0064814813f, endGamePanel.layout.getBottom() / 0.0064814813f - 7.7142863f);
        endGamePanel.starsRow = new com.badlogic.gdx.scenes.scene2d.ui.Image(endGamePanel.assets.getOverlay(GameAssets.FOREGROUND));
        endGamePanel.starsRow.setHeight(7.7142863f);
        endGamePanel.starsRow.setPosition(endGamePanel.layout.getLeft() / 0.0064814813f, (endGamePanel.layout.getBottom() + endGamePanel.layout.getTop()) / 0.0064814813f);
        // The header and footer are overlays tied to the checkpoint and stars rows, so they follow
        // those rows while the rows animate.
        endGamePanel.header = new EndGamePanel.StackAboveTarget(endGamePanel.assets.getOverlay(com.badlogic.gdx.graphics.Color.WHITE), endGamePanel.checkpointRow, endGamePanel.starsRow);
        endGamePanel.header.setColor(GameAssets.BACKGROUND);
        endGamePanel.header.setPosition(endGamePanel.layout.getLeft() / 0.0064814813f, endGamePanel.layout.getBottom() / 0.0064814813f);
        endGamePanel.footer = new EndGamePanel.FollowTargetActor(endGamePanel.assets.getOverlay(com.badlogic.gdx.graphics.Color.WHITE), endGamePanel.checkpointRow);
        com.badlogic.gdx.graphics.Color tint = new com.badlogic.gdx.graphics.Color(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g, GameAssets.BACKGROUND.b, 0.5f);
        endGamePanel.footer.setColor(tint);
        endGamePanel.watchAdButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultswatchad"), endGamePanel.assets.resolution.scale);
        com.badlogic.gdx.scenes.scene2d.ui.Table topRow = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        com.badlogic.gdx.scenes.scene2d.ui.Label labelStars = new com.badlogic.gdx.scenes.scene2d.ui.Label("Win 40", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND));
        labelStars.setFontScale(endGamePanel.assets.resolution.scale * 0.8f);
        com.badlogic.gdx.scenes.scene2d.Actor imageFree = Button.createImage(endGamePanel.assets.getStarSprite(), endGamePanel.assets.resolution.scale * 0.9f);
        topRow.add(labelStars);
        topRow.add(imageFree).size(imageFree.width, imageFree.height).padLeft(14.0f).padBottom(-4.0f);
        endGamePanel.watchAdButton.setContent(topRow);
        endGamePanel.watchAdButton.setClickHandler(new WatchAdButtonHandler(endGamePanel));
        TextBox shareButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsshare"), endGamePanel.assets.resolution.scale);
        shareButton.setLabel("Share", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        shareButton.setClickHandler(new ShareButtonHandler(endGamePanel, score2));
        TextBox rateButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsrate"), endGamePanel.assets.resolution.scale);
        rateButton.setLabel("Please, Rate Us!", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        rateButton.setClickHandler(new RateButtonHandler(endGamePanel));
        TextBox removeAdsButton = new TextBox(endGamePanel.assets.ballAtlas.getDrawable("resultsremoveads"), endGamePanel.assets.resolution.scale);
        removeAdsButton.setLabel("Remove Forced Ads", endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND), 0.0f);
        removeAdsButton.setClickHandler(new RemoveAdsButtonHandler(endGamePanel));
        endGamePanel.panel.setHeight(324.0f);
        // The action panel starts one viewport width to the left, and after 0.3s it slides to x 0
        // over 0.5s.
        endGamePanel.panel.setPosition(-endGamePanel.stage.viewport.worldWidth, endGamePanel.getBaseY());
        // Only actions returned by PurchaseOptions get a button, so the panel can hold from zero
        // to four buttons in that order.
        if (result.contains(GameOverAction.WATCH_AD)) {
            endGamePanel.panel.add(endGamePanel.watchAdButton).fillX().expandX();
        }
        if (result.contains(GameOverAction.SHARE)) {
            endGamePanel.panel.add(shareButton).fillX().expandX();
        }
        if (result.contains(GameOverAction.RATE)) {
            endGamePanel.panel.add(rateButton).fillX().expandX();
        }
        if (result.contains(GameOverAction.REMOVE_ADS)) {
            endGamePanel.panel.add(removeAdsButton).fillX().expandX();
        }
        endGamePanel.panel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0.0f, endGamePanel.panel.y, 0.5f, com.badlogic.gdx.math.Interpolation.fade)));
        // The order of adding sets the draw order: later actors draw on top, so the panel is over
        // the rows, the rows over the header, and the footer under everything.
        endGamePanel.addActor(endGamePanel.footer);
        endGamePanel.addActor(endGamePanel.buttonTable);
        endGamePanel.addActor(endGamePanel.header);
        endGamePanel.addActor(endGamePanel.checkpointRow);
        endGamePanel.addActor(endGamePanel.starsRow);
        endGamePanel.addActor(endGamePanel.panel);
        endGamePanel.baseY = endGamePanel.getBaseY();
        // diff is measured from the row's starting y: the move actions added next only run when
        // the stage acts, so checkpointRow.y still holds its initial position here.
        float diff = endGamePanel.baseY - endGamePanel.checkpointRow.y;
        endGamePanel.checkpointRow.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(endGamePanel.checkpointRow.x, endGamePanel.baseY - 7.7142863f, 0.3f, com.badlogic.gdx.math.Interpolation.fade));
        endGamePanel.starsRow.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(endGamePanel.starsRow.x, endGamePanel.baseY + 380.0f, 0.3f, com.badlogic.gdx.math.Interpolation.fade));
        endGamePanel.header.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.color(GameAssets.PANEL));
        // After 1.3s the buttons rise by diff plus 60, so they end 60 units above the row's travel
        // from its start to baseY.
        endGamePanel.buttonTable.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.3f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0.0f, diff + 60.0f, 0.3f, com.badlogic.gdx.math.Interpolation.fade)));
        GameplayScreen.ScoreHud scoreHud = endGamePanel.scoreHud;
        float xCoord = endGamePanel.stage.viewport.worldWidth;
        float yCoord = endGamePanel.stage.viewport.worldHeight;
        float targetYCoord = endGamePanel.getCheckpointY();
        // A custom move action takes the score HUD toward the checkpoint y, with the stage size as
        // bounds, over 0.3s linearly.
        EndGamePanel.MoveAction moveValue = new EndGamePanel.MoveAction();
        moveValue.stageWidth = xCoord;
        moveValue.stageTop = yCoord;
        moveValue.targetY = targetYCoord;
        moveValue.duration = 0.3f;
        moveValue.interpolation = com.badlogic.gdx.math.Interpolation.linear;
        scoreHud.addAction(moveValue);
        scoreHud.pulseTime = 0.3f;
        com.badlogic.gdx.scenes.scene2d.ui.Cell cell = scoreHud.pauseCell;
        // maxScale is taken from the pause cell's bottom padding value, evaluated against that
        // cell's actor.
        scoreHud.maxScale = cell.padBottom.get(cell.actor);
        // The pause button is removed after 0.3s, the same time the HUD move takes.
        scoreHud.pauseButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        endGamePanel.stage.addActor(endGamePanel);
        // The panel is added to the stage only after all its children and actions are in place,
        // and then its layout is updated.
        endGamePanel.updateLayout(false);
    }

    @Override
    public final void setFastForwardVisible(boolean pause) {
        // True scales the fast-forward button in with a bounce. False shrinks it and removes it,
        // but only if it is currently on a stage, so the removal is not queued when it was never
        // shown.
        if (pause) {
            screen.stage.addActor(screen.fastForwardButton);
            screen.fastForwardButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0f, 1.0f, 0.5f, com.badlogic.gdx.math.Interpolation.bounceOut));
        } else if (screen.fastForwardButton.stage != null) {
            screen.fastForwardButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.0f, 0.0f, 0.2f, null),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        }
    }

    @Override
    public final void onLevelLost(int score, BallSpecs ball, int destroyed) {
        // The state changes first and the stored game is cleared, so the lost run cannot be
        // resumed.
        screen.state = GameplayScreen.GameState.GAME_OVER;
        screen.audio.playIfEnabled(screen.audio.assetStore.deathSound);
        screen.saveManager.clearGame();
        SaveData saveData = screen.saveManager;
        saveData.gamesStarted++;
        // Session time runs from sessionStart until now. It is added both to the in-memory
        // playTime and to the persisted total time played.
        long time = System.currentTimeMillis() - saveData.sessionStart;
        saveData.playTime += time;
        saveData.data.setTimePlayed(time + saveData.data.getTimePlayed());
        saveData.data.setGamesPlayed(saveData.data.getGamesPlayed() + 1);
        // A strictly higher score is stored as the new best. It is then sent to the achievement
        // gateway as progress, after the save.
        boolean isBestScore = screen.saveManager.data.getBestScore() < score;
        if (isBestScore) {
            screen.saveManager.data.setBestScore(score);
        }
        if (!screen.saveManager.data.isTutorialDisplayed()) {
            screen.saveManager.data.setTutorialDisplayed(true);
        }
        saveData.data.setBricksDestroyed(saveData.data.getBricksDestroyed() + destroyed);
        screen.saveManager.save();
        if (isBestScore) {
            screen.game.achievementGateway.setProgress(score);
        }
        // Each threshold is checked on its own. A score of 120 unlocks EXPERT and AMATEUR if not
        // already recorded, but not MASTER; the brick thresholds use the running total that was
        // just saved.
        checkAchievement(score, 200, AppstoreAchievementDefinition.MASTER);
        checkAchievement(score, 100, AppstoreAchievementDefinition.EXPERT);
        checkAchievement(score, 50, AppstoreAchievementDefinition.AMATEUR);
        checkAchievement(screen.saveManager.data.getBricksDestroyed(), 10000, AppstoreAchievementDefinition.BRICK_BREACKER);
        checkAchievement(screen.saveManager.data.getBricksDestroyed(), 100000, AppstoreAchievementDefinition.ONE_MORE_BRICK);
        screen.game.gameOverListener.showDialog(score, ball.getBallType().name());
    }

    /**
     * Unlocks at most once per achievement: the saved record is checked before unlocking. A new
     * unlock is then marked and saved immediately, so it is not repeated in a later game.
     */
    private void checkAchievement(int current, int objective, AppstoreAchievementDefinition achievement) {
        if (current >= objective && !screen.saveManager.hasAchievement(achievement)) {
            screen.game.achievementGateway.unlock(achievement);
            screen.saveManager.markAchievement(achievement);
            screen.saveManager.save();
        }
    }

    @Override
    public final void onFirstBallShot() {
        // The tutorial overlay is removed on the first shot only while the tutorial has not been
        // marked as displayed; onLevelLost sets that mark.
        if (!screen.saveManager.data.isTutorialDisplayed()) {
            screen.tutorialGroup.remove();
        }
    }
}
