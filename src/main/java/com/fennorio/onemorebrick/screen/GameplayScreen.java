/*
 * Runs the in-game screen of a brick-breaking game. show() builds a scene2d stage holding a score
 * HUD, a fast-forward button, an optional looping tutorial animation, an end-game panel and a
 * continue dialog, and creates a GameController from either a loaded save or a start level.
 * render() advances the controller and the HUD stage by a clamped frame time, scaled for
 * fast-forward or slow motion, then draws everything and steps physics. A GameState field gates
 * updates: the back key and the pause button switch between running and paused, creating and
 * discarding a PauseMenu. Game-over choices such as sharing, ads, rating and ad removal are
 * recorded in pendingActions and reported to the game-over listener on play-again or home.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.AdScheduler;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.GameController;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener.GameOverAction;
import com.fennorio.onemorebrick.input.KeyInput;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.Board;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.services.results.LifecycleAdapter;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener;
import com.fennorio.onemorebrick.platform.store.StoreView;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.TextBox;

public final class GameplayScreen extends BaseScreen {
	/**
	 * Upper bound on the step given to update and physics: a 0.1 s hitch is cut to about 0.033 s,
	 * so one slow frame cannot move the game far in a single step.
	 */
	private static final float maxFrameTime = 1f / 30f;

	/**
	 * When true, render advances both update and physics three times faster; it starts false and
	 * is read every frame.
	 */
	boolean fastForward;
	ScoreHud scoreHud;
	/**
	 * Chooses in show() between restoring from saveManager.loadGame() and starting fresh at
	 * startLevel.
	 */
	private final boolean continueGame;
	private final int startLevel;

	final AdScheduler adScheduler;
	final GameOverListener gameOverListener;
	final GameAssets assets;
	final StoreView storeView;
	final SaveData saveManager;
	final SoundManager audio;

	com.badlogic.gdx.scenes.scene2d.ui.Image fastForwardButton;
	com.badlogic.gdx.scenes.scene2d.Group tutorialGroup;

	GameController gameController;
	/**
	 * Read by render and the back-key handler; show() sets it to GAME_RUNNING, and
	 * pauseGame/resumeGame toggle it.
	 */
	GameState state;
	com.badlogic.gdx.scenes.scene2d.Stage stage;
	EndGamePanel endGamePanel;
	ContinueDialog dialog;
	PauseMenu pauseMenu;
	boolean transitioning;
	/**
	 * Records which game-over actions the player used; every value put is true, and flushPending
	 * passes the map to gameOverListener.showPurchases only when it holds at least one entry.
	 */
	final ObjectMap<GameOverAction, Boolean> pendingActions;

	public GameplayScreen(OneMoreBrickGame game, boolean continueGame, int startLevel) {
		super(game, ScreenType.GAMEPLAY);
		this.adScheduler = game.adScheduler;
		this.gameOverListener = game.gameOverListener;
		this.assets = game.assetStore;
		this.storeView = game.storeView;
		this.saveManager = game.saveData;
		this.audio = game.soundManager;
		this.continueGame = continueGame;
		this.startLevel = startLevel;
		fastForward = false;
		transitioning = false;
		pendingActions = new ObjectMap<GameOverAction, Boolean>();
	}

	@Override
	public void show() {
		Assets.init();
		stage = Assets.createStage(game.batch);

		// KeyInput sits before the stage in the multiplexer, so it sees key events first; the
		// stage only receives an event if KeyInput does not report it handled.
		com.badlogic.gdx.InputMultiplexer im = new com.badlogic.gdx.InputMultiplexer(new KeyInput());
		im.addProcessor(stage);
		com.badlogic.gdx.Gdx.input.setInputProcessor(im);

		stage.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public final boolean keyDown(int keycode) {
				// 4 is the Android back key
				if (keycode == 4) {
					// Back while running pauses, back while paused resumes, and back after game
					// over leaves for the main menu; returning false below leaves the event
					// unconsumed.
					switch (state) {
						case GAME_RUNNING:
							pauseGame();
							break;
						case GAME_PAUSED:
							resumeGame();
							break;
						case GAME_OVER:
							changeScreen(ScreenType.MAIN_MENU);
							break;
						default:
							throw new IllegalArgumentException("Unhandled state:" + state);
					}
				}
				return false;
			}
		});

		scoreHud = new ScoreHud(assets);
		// The 150 height is only initial; resize() later sizes and places the HUD through
		// layoutAt.
		scoreHud.setSize(stage.viewport.worldWidth, 150f);
		scoreHud.setStars(saveManager.data.getStars());
		scoreHud.bestScoreLabel.setText(String.valueOf(saveManager.data.getBestScore()));
		scoreHud.setX(0f);
		scoreHud.listener = new ScoreHud.ScoreHudListener() {
			@Override
			public void onPause() {
				audio.playClickSound();
				// pause() only acts while running, so a pause tap while already paused or after
				// game over changes nothing.
				GameplayScreen.this.pause();
			}
		};

		fastForwardButton = new Button.ClickButton(assets.ballAtlas.getDrawable("fastforward"), assets.resolution.scale);
		// Right-aligned 20 units from the world edge; scale 0 keeps it invisible until something
		// scales it up.
		fastForwardButton.setX(stage.viewport.worldWidth - fastForwardButton.width - 20);
		fastForwardButton.setScale(0f);
		fastForwardButton.addListener(new FastForwardTouchListener(this));

		gameController = new GameController(game);
		SaveGame gameSave = null;
		// Continuing loads the saved game; otherwise a non-zero start level resets the checkpoint
		// to 0 and saves at once, and gameSave stays null so create starts from startLevel.
		if (continueGame) {
			gameSave = saveManager.loadGame();
		} else {
			if (startLevel > 0) {
				saveManager.setCheckpoint(0);
				saveManager.save();
			}
		}

		// The listener is attached before create(), so any callback create makes already reaches
		// this screen.
		gameController.listener = new GameplayListener(this);
		gameController.create(startLevel, gameSave);
		if (!saveManager.data.isTutorialDisplayed()) {
			tutorialGroup = new com.badlogic.gdx.scenes.scene2d.Group();
			// With transform off, the group draws its children without its own transform, so
			// positions below are used as given in stage units.
			tutorialGroup.transform = false;

			final com.badlogic.gdx.scenes.scene2d.ui.Label touchLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Touch",
					assets.getLabelStyle(GameAssets.FOREGROUND));
			final com.badlogic.gdx.scenes.scene2d.ui.Label dragLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Drag",
					assets.getLabelStyle(GameAssets.FOREGROUND));

			final com.badlogic.gdx.scenes.scene2d.ui.Image cursor = Button.createImage(assets.ballAtlas.getDrawable("handcursor"),
														   assets.resolution.scale);
			// The cursor starts at a fixed world point; the Drag label goes 170 units to its left
			// at half its height, and the Touch label 72 units left, just under the cursor's top
			// edge.
			cursor.setPosition(400f, 800f);
			cursor.setRotation(33f);
			positionLabelNearCursor(dragLabel, cursor);
			touchLabel.setPosition(cursor.x - 72f, cursor.y + cursor.height - 5f);

			// Each loop re-adds the same label; scene2d removes an actor from its parent before
			// adding it, so it is never duplicated.
			final com.badlogic.gdx.scenes.scene2d.Action showTouch = new com.badlogic.gdx.scenes.scene2d.Action() {
				@Override
				public boolean act(float delta) {
					tutorialGroup.addActor(touchLabel);
					return true;
				}
			};
			final com.badlogic.gdx.scenes.scene2d.Action showDrag = new com.badlogic.gdx.scenes.scene2d.Action() {
				@Override
				public boolean act(float delta) {
					tutorialGroup.addActor(dragLabel);
					return true;
				}
			};
			// Runs after the cursor has moved by (200, -300) and back by (-200, 300), returning
			// the Drag label to the cursor's start position.
			final com.badlogic.gdx.scenes.scene2d.Action finish = new com.badlogic.gdx.scenes.scene2d.Action() {
				@Override
				public boolean act(float delta) {
					positionLabelNearCursor(dragLabel, cursor);
					return true;
				}
			};

			// One loop: wait, show Touch, wait, shrink to 0.8 as a press, wait, show Drag, wait,
			// drag down-right, grow back, pause, drag back, realign; the timed steps add up to 3.6
			// s per loop.
			com.badlogic.gdx.scenes.scene2d.Action[] sequence = {
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
					showTouch,
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.8f, 0.8f, 0.3f, null),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
					showDrag,
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(200, -300, 0.8f, null),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0f, 1.0f, 0.3f, null),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.2f),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-200, 300, 0.8f, null),
					finish
			};

			// Actions.action takes instances from libGDX's action pools instead of allocating new
			// ones.
			SequenceAction task = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SequenceAction.class);
			for (com.badlogic.gdx.scenes.scene2d.Action action : sequence)
				task.addAction(action);

			com.badlogic.gdx.scenes.scene2d.actions.RepeatAction repeat = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.RepeatAction.class);
			// repeat forever
			repeat.repeatCount = -1;
			repeat.setAction(task);

			// The repeat runs on the cursor, so every move and scale in the sequence applies to
			// the cursor image only.
			cursor.addAction(repeat);
			tutorialGroup.addActor(cursor);

			stage.addActor(tutorialGroup);
		}

		// Added after the tutorial group, so the HUD draws above it.
		stage.addActor(scoreHud);
		endGamePanel = new EndGamePanel(stage, assets, audio, gameController.board, scoreHud);
		endGamePanel.listener = new EndGamePanel.EndGameListener() {
			@Override
			public void onPlayAgain() {
				audio.playClickSound();
				flushPending();
				ObjectMap<EndOption, Object> options = new ObjectMap<EndOption, Object>();
				options.put(EndOption.RESUME_GAME, false);
				options.put(EndOption.CHECKPOINT, saveManager.data.getCheckpoint());
				changeScreenWith(ScreenType.GAMEPLAY, options);
			}

			@Override
			public void onShareScore(int level) {
				audio.playClickSound();
				// The banner is hidden around the share call and shown again afterwards.
				pendingActions.put(GameOverAction.SHARE, true);
				adScheduler.showBanner(false);
				game.shareScoreListener.shareScore(level);
				adScheduler.showBanner(true);
			}

			@Override
			public void onGoHome() {
				audio.playClickSound();
				adScheduler.showBanner(false);
				flushPending();
				changeScreen(ScreenType.MAIN_MENU);
			}

			@Override
			public void onShowLeaderboards() {
				audio.playClickSound();
				game.achievementGateway.loadNext();
			}

			@Override
			public void onWatchAd() {
				audio.playClickSound();
				pendingActions.put(GameOverAction.WATCH_AD, true);
				// A new adapter is added on each press; its onShow grants 40 stars (120 becomes
				// 160), updates the HUD, saves, and swaps the watch-ad button's cell for a "Won
				// 40" label with a star icon.
				adScheduler.addListener(new LifecycleAdapter() {
					@Override
					public void onShow() {
						audio.playCoinComboSound();
						saveManager.setStars(saveManager.data.getStars() + 40);
						int stars = saveManager.data.getStars();
						endGamePanel.scoreHud.setStars(stars);
						saveManager.save();

						com.badlogic.gdx.scenes.scene2d.ui.Cell cell = endGamePanel.panel.getCell(endGamePanel.watchAdButton);
						cell.setActor(null);
						com.badlogic.gdx.scenes.scene2d.ui.Table reward = new com.badlogic.gdx.scenes.scene2d.ui.Table();
						reward.padTop = new com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed(30f);
						// padTop is set as a field rather than through a setter, so the size is
						// marked invalid by hand to make the table recompute with the new padding.
						reward.sizeInvalid = true;
						com.badlogic.gdx.scenes.scene2d.ui.Label label = new com.badlogic.gdx.scenes.scene2d.ui.Label("Won 40",
								endGamePanel.assets.getLabelStyle(GameAssets.FOREGROUND));
						com.badlogic.gdx.scenes.scene2d.ui.Image star = Button.createImage(endGamePanel.assets.getStarSprite(),
								endGamePanel.assets.resolution.scale);
						reward.add(label);
						reward.add(star).padLeft(10f);
						cell.setActor(reward);
					}
				});
				adScheduler.showRewardedVideo(true);
			}

			@Override
			public void onShowBalls() {
				audio.playClickSound();
				adScheduler.showBanner(false);
				changeScreen(ScreenType.BALLS);
			}

			@Override
			public void onRate() {
				audio.playClickSound();
				pendingActions.put(GameOverAction.RATE, true);
				// Besides the callback, the rate-clicked flag is stored and saved at once.
				game.callback.onComplete();
				saveManager.data.setRateAppClicked(true);
				saveManager.save();
			}

			@Override
			public void onRemoveAds() {
				audio.playClickSound();
				pendingActions.put(GameOverAction.REMOVE_ADS, true);
				game.storeView.removeAds();
			}

			private void flushPending() {
				// Called only from play-again and home; when nothing was pressed the listener is
				// not called.
				if (pendingActions.size > 0) {
					gameOverListener.showPurchases(pendingActions);
				}
			}
		};

		dialog = new ContinueDialog(assets, stage);

		state = GameState.GAME_RUNNING;
		// Runs one zero-length update before the first render call, after state is already
		// GAME_RUNNING.
		gameController.update(0f);
		// Wall-clock start of this session in milliseconds, kept on the save manager.
		saveManager.sessionStart = System.currentTimeMillis();
		audio.playIfEnabled(audio.assetStore.gameStartSound);

		// The banner stays hidden during play, and the ad listener's dirty flag is cleared for
		// this session.
		adScheduler.showBanner(false);
		adScheduler.adListener.dirty = false;
	}

	/**
	 * Example: a cursor at (400, 800) with height h puts the label at (230, 800 + h/2).
	 */
	static void positionLabelNearCursor(com.badlogic.gdx.scenes.scene2d.ui.Label label, com.badlogic.gdx.scenes.scene2d.ui.Image cursor) {
		label.setPosition(cursor.x - 170, cursor.y + cursor.height / 2);
	}

	@Override
	public void render(float delta) {
		float frameTime = Math.min(delta, maxFrameTime);

		if (state != GameState.GAME_PAUSED) {
			// Fast-forward takes priority over slow motion; at a 1/60 s frame, fast-forward steps
			// 0.05 s, slow motion divides the frame by SLOW_MOTION_MULTIPLIER, otherwise the
			// clamped frame is used as is.
			if (fastForward) {
				gameController.update(frameTime * 3f);
			} else if (gameController.ballSpecs.hasSkill(BallSkill.SLOW_MOTION)) {
				gameController.update(frameTime / BallSkill.SLOW_MOTION_MULTIPLIER);
			} else {
				gameController.update(frameTime);
			}

			// Only acted when not paused, so HUD pulses and the tutorial loop freeze while the
			// pause menu is up.
			stage.act(frameTime);
		}

		com.badlogic.gdx.Gdx.gl.glClearColor(GameAssets.BACKGROUND.r, GameAssets.BACKGROUND.g,
				GameAssets.BACKGROUND.b, 1f);
		// color buffer bit
		com.badlogic.gdx.Gdx.gl.glClear(16384);
		// Draw order is game stage, then the player skeleton in its own batch begin/end pair, then
		// the HUD stage on top.
		gameController.view.stage.draw();
		com.badlogic.gdx.graphics.g2d.Batch batch = game.batch;
		batch.begin();
		gameController.view.skeletonRenderer.draw(batch, gameController.view.playerAnimator.skeleton);
		batch.end();

		stage.draw();

		// Physics is stepped after drawing with the same scaled step as update, so each frame
		// shows the state from before this frame's physics step.
		if (state != GameState.GAME_PAUSED) {
			if (fastForward) {
				gameController.simulatePhysics(frameTime * 3f);
			} else if (gameController.ballSpecs.hasSkill(BallSkill.SLOW_MOTION)) {
				gameController.simulatePhysics(frameTime / BallSkill.SLOW_MOTION_MULTIPLIER);
			} else {
				gameController.simulatePhysics(frameTime);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.viewport.update(width, height);

		Board board = gameController.board;
		// Converts the board's top and bottom plus 0.05 into HUD units; the divisor is half the
		// one used for the button below. Example: a sum of 1.0 gives about 154.3, which becomes
		// the HUD's bottom edge.
		float boardHeight = (board.getBottom() + board.getTop() + 0.05f) / 0.0064814813f;
		scoreHud.layoutAt(stage.viewport.worldWidth, stage.viewport.worldHeight, boardHeight);

		fastForwardButton.setX(stage.viewport.worldWidth - fastForwardButton.width - 20);
		// Centres the button vertically on the board's bottom line; a bottom of 0.5 gives about
		// 38.6 minus half the button height.
		fastForwardButton.setY(board.getBottom() / 0.0129629625f - fastForwardButton.height / 2);

		// Only overlays on screen are re-laid out; pauseMenu exists only while paused.
		if (endGamePanel.visible)
			endGamePanel.updateLayout(true);
		if (dialog.visible)
			dialog.reposition();
		if (pauseMenu != null)
			pauseMenu.layout();
		gameController.view.stage.viewport.update(width, height);
	}

	@Override
	public void hide() {
		// The controller's stage is disposed at once, while the HUD stage waits for the next loop,
		// so any of its listeners that triggered the screen change finish before disposal.
		gameController.view.stage.dispose();
		com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				stage.dispose();
			}
		});
	}

	@Override
	public void pause() {
		// Called by the platform lifecycle and by the HUD pause button; it never resumes.
		if (state == GameState.GAME_RUNNING)
			pauseGame();
	}

	/**
	 * A new PauseMenu is built on every pause; adding it to the stage and calling onOpen shows the
	 * overlay and the banner.
	 */
	private void pauseGame() {
		if (state == GameState.GAME_RUNNING) {
			state = GameState.GAME_PAUSED;
			gameController.setPaused(true);
			pauseMenu = new PauseMenu(stage, assets, saveManager.data.isSound());
			pauseMenu.listener = new PauseMenu.PauseMenuListener() {
				@Override
				public void onClose() {
					adScheduler.showBanner(false);
				}

				@Override
				public void onOpen() {
					adScheduler.showBanner(true);
				}

				@Override
				public void onResume() {
					audio.playClickSound();
					GameplayScreen.this.resumeGame();
				}

				@Override
				public void onToggleSound() {
					audio.playToggleClick();
					// Flips the stored sound setting and updates the button's text and toggle to
					// match.
					boolean wantSound = !saveManager.data.isSound();
					saveManager.setSound(wantSound);
					pauseMenu.updateSoundLabel(wantSound);
				}

				@Override
				public void onQuit() {
					audio.playClickSound();
					// Clears the saved game and persists before returning to the menu.
					saveManager.clearGame();
					saveManager.save();
					adScheduler.showBanner(false);
					changeScreen(ScreenType.MAIN_MENU);
				}
			};
			PauseMenu menu = this.pauseMenu;
			menu.stage.addActor(menu);
			if (menu.listener != null) {
				menu.listener.onOpen();
			}
		}
	}

	/**
	 * Removes the menu, hides the banner through onClose, and clears the reference so resize stops
	 * laying it out.
	 */
	final void resumeGame() {
		if (state == GameState.GAME_PAUSED) {
			PauseMenu menu = this.pauseMenu;
			menu.remove();
			if (menu.listener != null) {
				menu.listener.onClose();
			}
			pauseMenu = null;
			state = GameState.GAME_RUNNING;
			gameController.setPaused(false);
		}
	}

	/**
	 * HUD table: a background image, a top row with the pause button and the BEST title and score,
	 * a centred level label, and a footer with the star count and icon. layoutAt sets its size
	 * from the board, and act animates a padding pulse around the pause button.
	 */
	public static final class ScoreHud extends com.badlogic.gdx.scenes.scene2d.ui.Table {
		private final com.badlogic.gdx.scenes.scene2d.ui.Image background;
		final com.badlogic.gdx.scenes.scene2d.ui.Label bestScoreLabel;
		private final com.badlogic.gdx.scenes.scene2d.ui.Label bestTitleLabel;
		final com.badlogic.gdx.scenes.scene2d.ui.Label levelLabel;
		private final com.badlogic.gdx.scenes.scene2d.ui.Label starsLabel;
		final com.badlogic.gdx.scenes.scene2d.ui.Cell pauseCell;
		final Button.ClickButton pauseButton;
		private final com.badlogic.gdx.scenes.scene2d.ui.Table topRow;
		/**
		 * Seconds left in the pause-button pulse; act counts it down to zero, and maxScale is the
		 * padding at its start.
		 */
		float pulseTime;
		float maxScale;
		private final float fontScale;
		/**
		 * With zero spacing, the HUD height equals top minus bottom, matching the background.
		 */
		private final float spacing = 0f;
		ScoreHudListener listener;

		public interface ScoreHudListener {
			void onPause();
		}

		public ScoreHud(GameAssets game) {
			background = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.getOverlay(GameAssets.BACKGROUND));
			fontScale = game.resolution.scale;
			pulseTime = 0f;

			com.badlogic.gdx.scenes.scene2d.ui.Table text = new com.badlogic.gdx.scenes.scene2d.ui.Table();
			// 8 is libGDX's Align.left, so text rows hug the left edge.
			text.align = 8;
			text.cellDefaults.padLeft(15f);

			bestTitleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("BEST", game.getValueStyle(com.badlogic.gdx.graphics.Color.WHITE));
			bestTitleLabel.setFontScale(fontScale);
			bestScoreLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", game.getValueStyle(com.badlogic.gdx.graphics.Color.WHITE));
			bestScoreLabel.setFontScale(fontScale);

			text.add(bestTitleLabel).left();
			text.row();
			// The negative pad pulls the score up under the BEST title.
			text.add(bestScoreLabel).left().padTop(-20f);

			pauseButton = new Button.ClickButton(game.ballAtlas.getDrawable("pause"), game.resolution.scale);
			pauseButton.clickHandler = new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onPause();
				}
			};

			topRow = new com.badlogic.gdx.scenes.scene2d.ui.Table();
			pauseCell = topRow.add(pauseButton).size(pauseButton.width, pauseButton.height).padLeft(20f).bottom();
			topRow.add(text).padLeft(10f);

			com.badlogic.gdx.scenes.scene2d.ui.Table footer = new com.badlogic.gdx.scenes.scene2d.ui.Table();

			starsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(String.valueOf(""),
					game.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
			com.badlogic.gdx.scenes.scene2d.Actor display = Button.createImage(game.getStarSprite(), game.resolution.scale);

			footer.add(starsLabel).padRight(10f);
			footer.add(display).size(display.width, display.height).padRight(20f);

			levelLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("",
					new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(game.titleFont, com.badlogic.gdx.graphics.Color.WHITE));
			levelLabel.setFontScale(1f);
			com.badlogic.gdx.scenes.scene2d.ui.Container<com.badlogic.gdx.scenes.scene2d.ui.Label> center =
					new com.badlogic.gdx.scenes.scene2d.ui.Container<com.badlogic.gdx.scenes.scene2d.ui.Label>();
			center.setActor(levelLabel);

			com.badlogic.gdx.graphics.Color c = GameAssets.FOREGROUND;
			levelLabel.setColor(c);
			bestScoreLabel.setColor(c);
			bestTitleLabel.setColor(c);
			pauseButton.setColor(c);

			// The background is added as a plain child, not a cell, so the table layout ignores it
			// and layoutAt sizes it by hand.
			addActor(background);
			// One row of three cells: the left and right groups take the spare width, and the
			// level label sits between them.
			add(topRow).fillX().expandX().left();
			add(center).fillX();
			add(footer).fillX().expandX().right();
		}

		public void setStars(int value) {
			starsLabel.setText(String.valueOf(value));
		}

		/**
		 * Example: width 720, top 1280, bottom 154.3 give height 1125.7, density about 4.5, and a
		 * level font scale of 4.5 times the resolution scale.
		 */
		public void layoutAt(float width, float top, float bottom) {
			setSize(width, top - bottom - spacing);
			setY(bottom);
			background.setSize(width, top - bottom);

			float density = this.height / 250f;

			float labelSize = fontScale * density;
			levelLabel.setFontScale(labelSize);
		}

		@Override
		public void act(float delta) {
			super.act(delta);

			if (pulseTime > 0f) {
				pulseTime -= delta;
				if (pulseTime < 0f) {
					// Clamping makes the last pulse frame write a pad of exactly 0, after which
					// the branch stops running.
					pulseTime = 0f;
				}

				float duration = 0.3f;
				// Equals maxScale * pulseTime / 0.3; with maxScale 10 and 0.15 s left, every pad
				// is 5. A new Fixed value is made each frame, and the row is validated at once so
				// the pad shows this frame.
				float scale = maxScale - maxScale * (duration - pulseTime) / duration;
				com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed pad = new com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed(scale);
				pauseCell.padTop = pad;
				pauseCell.padLeft = pad;
				pauseCell.padBottom = pad;
				pauseCell.padRight = pad;
				pauseCell.spaceTop = pad;
				pauseCell.spaceBottom = pad;
				topRow.invalidate();
				topRow.validate();
			}
		}
	}

	public static enum GameState {
		GAME_PAUSED, GAME_RUNNING, GAME_OVER
	}

	/**
	 * Pause overlay: a full-screen tint at 90% of the background colour, a centred resume button,
	 * and a bottom row with the quit and sound buttons; clicks go to the listener.
	 */
	private static final class PauseMenu extends com.badlogic.gdx.scenes.scene2d.Group {
		private com.badlogic.gdx.scenes.scene2d.ui.Image overlay;
		private TextBox resumeButton;
		private com.badlogic.gdx.scenes.scene2d.ui.Table buttonTable;
		private TextBox soundButton;
		final com.badlogic.gdx.scenes.scene2d.Stage stage;

		PauseMenuListener listener;

		public PauseMenu(com.badlogic.gdx.scenes.scene2d.Stage stage, final GameAssets game, boolean soundOn) {
			this.stage = stage;
			transform = false;

			com.badlogic.gdx.graphics.Color dim = new com.badlogic.gdx.graphics.Color(GameAssets.BACKGROUND.r,
					GameAssets.BACKGROUND.g, GameAssets.BACKGROUND.b, 0.9f);

			overlay = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.getOverlay(dim));

			resumeButton = new TextBox(game.ballAtlas.getDrawable("pauseresume"), game.resolution.scale);
			resumeButton.setLabel("Resume Game", game.getLabelStyle(GameAssets.FOREGROUND), 0f);
			resumeButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onResume();
				}
			});

			buttonTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
			// The height stays fixed at 750; layout sets the width and places the row at y 0.
			buttonTable.setHeight(750f);

			TextBox quitButton = new TextBox(game.ballAtlas.getDrawable("pausehome"),
										 game.resolution.scale);
			quitButton.setWrappedLabel("Quit Game", game.getLabelStyle(GameAssets.FOREGROUND), 0f);
			quitButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onQuit();
				}
			});

			soundButton = new TextBox(game.ballAtlas.getDrawable("pausesoundon"),
										game.resolution.scale);
			soundButton.setWrappedLabel("", game.getLabelStyle(GameAssets.FOREGROUND), 10f);
			soundButton.button.toggledDrawable = game.ballAtlas.getDrawable("pausesoundoff");
			soundButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onToggleSound();
				}
			});

			buttonTable.add(quitButton).expandX().fillX();
			buttonTable.add(soundButton).expandX().fillX();
			// Sets the toggle and text before the first layout.
			updateSoundLabel(soundOn);

			layout();

			addActor(overlay);
			addActor(resumeButton);
			addActor(buttonTable);
		}

		/**
		 * Called from the constructor and again from GameplayScreen.resize to fit the current
		 * world size.
		 */
		final void layout() {
			overlay.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);

			// Example: a 720x1280 world and a 300x100 button place it at (210, 590).
			resumeButton.setPosition(stage.viewport.worldWidth / 2f - resumeButton.width / 2f, stage.viewport.worldHeight / 2f - resumeButton.height / 2f);

			buttonTable.setWidth(stage.viewport.worldWidth);
			buttonTable.setPosition(stage.viewport.worldWidth / 2f - buttonTable.width / 2f, 0f);
		}

		public void updateSoundLabel(boolean soundOn) {
			soundButton.button.setToggled(soundOn);
			if (soundOn)
				soundButton.setText("Sound ON");
			else
				soundButton.setText("Sound OFF");
		}

		public interface PauseMenuListener {
			void onClose();

			void onOpen();

			void onResume();

			void onToggleSound();

			void onQuit();
		}
	}
}
