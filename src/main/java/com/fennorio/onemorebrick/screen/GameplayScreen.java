package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.a.p;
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
	private static final float maxFrameTime = 1f / 30f;

	boolean fastForward;
	ScoreHud scoreHud;
	private final boolean continueGame;
	private final int startLevel;

	final AdScheduler inputController;
	final GameOverListener resultHandler;
	final GameAssets assets;
	final StoreView platform;
	final SaveData saveManager;
	final SoundManager audio;

	com.badlogic.gdx.f.a.b.e fastForwardButton;
	com.badlogic.gdx.f.a.e tutorialGroup;

	GameController world;
	GameState state;
	com.badlogic.gdx.scenes.scene2d.Stage stage;
	EndGamePanel hud;
	ContinueDialog dialog;
	PauseMenu pauseMenu;
	boolean transitioning;
	final ObjectMap<GameOverAction, Boolean> pendingActions;

	public GameplayScreen(OneMoreBrickGame game, boolean continueGame, int startLevel) {
		super(game, ScreenType.GAMEPLAY);
		this.inputController = game.starPackManager;
		this.resultHandler = game.gameOverListener;
		this.assets = game.assetStore;
		this.platform = game.storeView;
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

		com.badlogic.gdx.InputMultiplexer im = new com.badlogic.gdx.InputMultiplexer(new KeyInput());
		im.addProcessor(stage);
		com.badlogic.gdx.Gdx.input.setInputProcessor(im);

		stage.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean d(int keycode) {
				// 4 is the Android back key
				if (keycode == 4) {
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
		scoreHud.c(stage.b.worldWidth, 150f);
		scoreHud.setScore(saveManager.data.getStars());
		scoreHud.scoreLabel.a(String.valueOf(saveManager.data.getBestScore()));
		scoreHud.b(0f);
		scoreHud.listener = new ScoreHud.ScoreHudListener() {
			@Override
			public void onPause() {
				audio.playGameOverSound();
				GameplayScreen.this.pause();
			}
		};

		fastForwardButton = new Button.ClickButton(assets.ballAtlas.b("fastforward"), assets.resolution.scale);
		fastForwardButton.b(stage.b.worldWidth - fastForwardButton.h_3 - 20);
		fastForwardButton.f(0f);
		fastForwardButton.a(new EClosure6(this));

		world = new GameController(game);
		SaveGame gameSave = null;
		if (continueGame) {
			gameSave = saveManager.loadGame();
		} else {
			if (startLevel > 0) {
				saveManager.setCheckpoint(0);
				saveManager.save();
			}
		}

		world.listener = new EClosure4(this);
		world.create(startLevel, gameSave);
		if (!saveManager.data.isTutorialDisplayed()) {
			tutorialGroup = new com.badlogic.gdx.f.a.e();
			tutorialGroup.q_3 = false;

			final com.badlogic.gdx.f.a.b.f touchLabel = new com.badlogic.gdx.f.a.b.f("Touch",
					assets.getLabelStyle(GameAssets.SHADOW));
			final com.badlogic.gdx.f.a.b.f dragLabel = new com.badlogic.gdx.f.a.b.f("Drag",
					assets.getLabelStyle(GameAssets.SHADOW));

			final com.badlogic.gdx.f.a.b.e cursor = Button.createImage(assets.ballAtlas.b("handcursor"),
														   assets.resolution.scale);
			cursor.a(400f, 800f);
			cursor.g(33f);
			positionLabelNearCursor(dragLabel, cursor);
			touchLabel.a(cursor.f_3 - 72f, cursor.g_3 + cursor.i_3 - 5f);

			final com.badlogic.gdx.f.a.a_2 showTouch = new com.badlogic.gdx.f.a.a_2() {
				@Override
				public boolean a(float delta) {
					tutorialGroup.b(touchLabel);
					return true;
				}
			};
			final com.badlogic.gdx.f.a.a_2 showDrag = new com.badlogic.gdx.f.a.a_2() {
				@Override
				public boolean a(float delta) {
					tutorialGroup.b(dragLabel);
					return true;
				}
			};
			final com.badlogic.gdx.f.a.a_2 finish = new com.badlogic.gdx.f.a.a_2() {
				@Override
				public boolean a(float delta) {
					positionLabelNearCursor(dragLabel, cursor);
					return true;
				}
			};

			com.badlogic.gdx.f.a.a_2[] sequence = {
					com.badlogic.gdx.f.a.a.a.a(0.3f),
					showTouch,
					com.badlogic.gdx.f.a.a.a.a(0.3f),
					com.badlogic.gdx.f.a.a.a.c(0.8f, 0.8f, 0.3f, null),
					com.badlogic.gdx.f.a.a.a.a(0.3f),
					showDrag,
					com.badlogic.gdx.f.a.a.a.a(0.3f),
					com.badlogic.gdx.f.a.a.a.b(200, -300, 0.8f, null),
					com.badlogic.gdx.f.a.a.a.c(1.0f, 1.0f, 0.3f, null),
					com.badlogic.gdx.f.a.a.a.a(0.2f),
					com.badlogic.gdx.f.a.a.a.b(-200, 300, 0.8f, null),
					finish
			};

			p task = com.badlogic.gdx.f.a.a.a.a(p.class);
			for (com.badlogic.gdx.f.a.a_2 action : sequence)
				task.a(action);

			com.badlogic.gdx.f.a.a.l repeat = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.l.class);
			// repeat forever
			repeat.d = -1;
			repeat.a(task);

			cursor.a(repeat);
			tutorialGroup.b(cursor);

			stage.a(tutorialGroup);
		}

		stage.a(scoreHud);
		hud = new EndGamePanel(stage, assets, audio, world.board, scoreHud);
		hud.listener = new EndGamePanel.EndGameListener() {
			@Override
			public void onResume() {
				audio.playGameOverSound();
				flushPending();
				ObjectMap<EndOption, Object> options = new ObjectMap<EndOption, Object>();
				options.put(EndOption.RESUME_GAME, false);
				options.put(EndOption.CHECKPOINT, saveManager.data.getCheckpoint());
				changeScreenWith(ScreenType.GAMEPLAY, options);
			}

			@Override
			public void onLevelSelected(int level) {
				audio.playGameOverSound();
				pendingActions.put(GameOverAction.SHARE, true);
				inputController.showInterstitial(false);
				game.shareScoreListener.shareScore(level);
				inputController.showInterstitial(true);
			}

			@Override
			public void onRestart() {
				audio.playGameOverSound();
				inputController.showInterstitial(false);
				flushPending();
				changeScreen(ScreenType.MAIN_MENU);
			}

			@Override
			public void onNext() {
				audio.playGameOverSound();
				game.screenLoader.loadNext();
			}

			@Override
			public void onCheckpoint() {
				audio.playGameOverSound();
				pendingActions.put(GameOverAction.WATCH_AD, true);
				inputController.addListener(new LifecycleAdapter() {
					@Override
					public void onShow() {
						audio.playClickSound();
						saveManager.setStars(saveManager.data.getStars() + 40);
						int stars = saveManager.data.getStars();
						hud.board.setScore(stars);
						saveManager.save();

						com.badlogic.gdx.f.a.b.c cell = hud.panel.e(hud.infoLabel);
						cell.a(null);
						com.badlogic.gdx.f.a.b.i reward = new com.badlogic.gdx.f.a.b.i();
						reward.D = new com.badlogic.gdx.f.a.b.j.a(30f);
						reward.A = true;
						com.badlogic.gdx.f.a.b.f label = new com.badlogic.gdx.f.a.b.f("Won 40",
								hud.game.getLabelStyle(GameAssets.SHADOW));
						com.badlogic.gdx.f.a.b.e star = Button.createImage(hud.game.getStarSprite(),
								hud.game.resolution.scale);
						reward.d(label);
						reward.d(star).e(10f);
						cell.a(reward);
					}
				});
				inputController.onAdShown(true);
			}

			@Override
			public void onHome() {
				audio.playGameOverSound();
				inputController.showInterstitial(false);
				changeScreen(ScreenType.BALLS);
			}

			@Override
			public void onShop() {
				audio.playGameOverSound();
				pendingActions.put(GameOverAction.RATE, true);
				game.callback.onComplete();
				saveManager.data.setRateAppClicked(true);
				saveManager.save();
			}

			@Override
			public void onQuit() {
				audio.playGameOverSound();
				pendingActions.put(GameOverAction.REMOVE_ADS, true);
				game.storeView.removeAds();
			}

			private void flushPending() {
				if (pendingActions.size > 0) {
					resultHandler.showPurchases(pendingActions);
				}
			}
		};

		dialog = new ContinueDialog(assets, stage);

		state = GameState.GAME_RUNNING;
		world.update(0f);
		saveManager.sessionStart = System.currentTimeMillis();
		audio.playIfEnabled(audio.assetStore.gameStartSound);

		inputController.showInterstitial(false);
		inputController.adListener.dirty = false;
	}

	static void positionLabelNearCursor(com.badlogic.gdx.f.a.b.f label, com.badlogic.gdx.f.a.b.e cursor) {
		label.a(cursor.f_3 - 170, cursor.g_3 + cursor.i_3 / 2);
	}

	@Override
	public void render(float delta) {
		float frameTime = Math.min(delta, maxFrameTime);

		if (state != GameState.GAME_PAUSED) {
			if (fastForward) {
				world.update(frameTime * 3f);
			} else if (world.ballSpecs.hasSkill(BallSkill.SLOW_MOTION)) {
				world.update(frameTime / BallSkill.SLOW_MOTION_MULTIPLIER);
			} else {
				world.update(frameTime);
			}

			stage.a(frameTime);
		}

		com.badlogic.gdx.Gdx.gl.glClearColor(GameAssets.LIGHT_OVERLAY.r, GameAssets.LIGHT_OVERLAY.g,
				GameAssets.LIGHT_OVERLAY.b, 1f);
		// color buffer bit
		com.badlogic.gdx.Gdx.gl.glClear(16384);
		world.view.stage.a();
		com.badlogic.gdx.graphics.g2d.Batch batch = game.batch;
		batch.begin();
		world.view.stateMachine.draw(batch, world.view.ballDrawer.skeleton);
		batch.end();

		stage.a();

		if (state != GameState.GAME_PAUSED) {
			if (fastForward) {
				world.simulatePhysics(frameTime * 3f);
			} else if (world.ballSpecs.hasSkill(BallSkill.SLOW_MOTION)) {
				world.simulatePhysics(frameTime / BallSkill.SLOW_MOTION_MULTIPLIER);
			} else {
				world.simulatePhysics(frameTime);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.b.update(width, height);

		Board board = world.board;
		float boardHeight = (board.getBottom() + board.getTop() + 0.05f) / 0.0064814813f;
		scoreHud.layoutAt(stage.b.worldWidth, stage.b.worldHeight, boardHeight);

		fastForwardButton.b(stage.b.worldWidth - fastForwardButton.h_3 - 20);
		fastForwardButton.c(board.getBottom() / 0.0129629625f - fastForwardButton.i_3 / 2);

		if (hud.d_3)
			hud.updateLayout(true);
		if (dialog.d_3)
			dialog.reposition();
		if (pauseMenu != null)
			pauseMenu.layout();
		world.view.stage.b.update(width, height);
	}

	@Override
	public void hide() {
		world.view.stage.d();
		com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				stage.d();
			}
		});
	}

	@Override
	public void pause() {
		if (state == GameState.GAME_RUNNING)
			pauseGame();
	}

	private void pauseGame() {
		if (state == GameState.GAME_RUNNING) {
			state = GameState.GAME_PAUSED;
			world.setPaused(true);
			pauseMenu = new PauseMenu(stage, assets, saveManager.data.isSound());
			pauseMenu.listener = new PauseMenu.PauseMenuListener() {
				@Override
				public void onClose() {
					inputController.showInterstitial(false);
				}

				@Override
				public void onOpen() {
					inputController.showInterstitial(true);
				}

				@Override
				public void onResume() {
					audio.playGameOverSound();
					GameplayScreen.this.resumeGame();
				}

				@Override
				public void onToggleSound() {
					audio.disposeSounds();
					boolean wantSound = !saveManager.data.isSound();
					saveManager.setSound(wantSound);
					pauseMenu.updateSoundLabel(wantSound);
				}

				@Override
				public void onQuit() {
					audio.playGameOverSound();
					saveManager.clearGame();
					saveManager.save();
					inputController.showInterstitial(false);
					changeScreen(ScreenType.MAIN_MENU);
				}
			};
			PauseMenu menu = this.pauseMenu;
			menu.stage.a(menu);
			if (menu.listener != null) {
				menu.listener.onOpen();
			}
		}
	}

	final void resumeGame() {
		if (state == GameState.GAME_PAUSED) {
			PauseMenu menu = this.pauseMenu;
			menu.a();
			if (menu.listener != null) {
				menu.listener.onClose();
			}
			pauseMenu = null;
			state = GameState.GAME_RUNNING;
			world.setPaused(false);
		}
	}

	public static final class ScoreHud extends com.badlogic.gdx.f.a.b.i {
		private final com.badlogic.gdx.f.a.b.e background;
		final com.badlogic.gdx.f.a.b.f scoreLabel;
		private final com.badlogic.gdx.f.a.b.f bestTitleLabel;
		final com.badlogic.gdx.f.a.b.f flashLabel;
		private final com.badlogic.gdx.f.a.b.f valueLabel;
		final com.badlogic.gdx.f.a.b.c pauseCell;
		final Button.ClickButton pauseButton;
		private final com.badlogic.gdx.f.a.b.i topRow;
		float pulseTime;
		float maxScale;
		private final float padding;
		private final float spacing = 0f;
		ScoreHudListener listener;

		public interface ScoreHudListener {
			void onPause();
		}

		public ScoreHud(GameAssets game) {
			background = new com.badlogic.gdx.f.a.b.e(game.getOverlay(GameAssets.LIGHT_OVERLAY));
			padding = game.resolution.scale;
			pulseTime = 0f;

			com.badlogic.gdx.f.a.b.i text = new com.badlogic.gdx.f.a.b.i();
			text.F = 8;
			text.z.e(15f);

			bestTitleLabel = new com.badlogic.gdx.f.a.b.f("BEST", game.getValueStyle(com.badlogic.gdx.graphics.Color.WHITE));
			bestTitleLabel.h(padding);
			scoreLabel = new com.badlogic.gdx.f.a.b.f("", game.getValueStyle(com.badlogic.gdx.graphics.Color.WHITE));
			scoreLabel.h(padding);

			text.d(bestTitleLabel).d();
			text.s();
			text.d(scoreLabel).d().d(-20f);

			pauseButton = new Button.ClickButton(game.ballAtlas.b("pause"), game.resolution.scale);
			pauseButton.clickHandler = new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onPause();
				}
			};

			topRow = new com.badlogic.gdx.f.a.b.i();
			pauseCell = topRow.d(pauseButton).a(pauseButton.h_3, pauseButton.i_3).e(20f).b();
			topRow.d(text).e(10f);

			com.badlogic.gdx.f.a.b.i footer = new com.badlogic.gdx.f.a.b.i();

			valueLabel = new com.badlogic.gdx.f.a.b.f(String.valueOf(""),
					game.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
			com.badlogic.gdx.f.a.b_2 display = Button.createImage(game.getStarSprite(), game.resolution.scale);

			footer.d(valueLabel).g(10f);
			footer.d(display).a(display.h_3, display.i_3).g(20f);

			flashLabel = new com.badlogic.gdx.f.a.b.f("",
					new com.badlogic.gdx.f.a.b.f.a(game.titleFont, com.badlogic.gdx.graphics.Color.WHITE));
			flashLabel.h(1f);
			com.badlogic.gdx.f.a.b.d<com.badlogic.gdx.f.a.b.f> center =
					new com.badlogic.gdx.f.a.b.d<com.badlogic.gdx.f.a.b.f>();
			center.d(flashLabel);

			com.badlogic.gdx.graphics.Color c = GameAssets.SHADOW;
			flashLabel.a(c);
			scoreLabel.a(c);
			bestTitleLabel.a(c);
			pauseButton.a(c);

			b(background);
			d(topRow).j().i().d();
			d(center).j();
			d(footer).j().i().f();
		}

		public void setScore(int value) {
			valueLabel.a(String.valueOf(value));
		}

		public void layoutAt(float width, float top, float height) {
			c(width, top - height - spacing);
			c(height);
			background.c(width, top - height);

			float density = i_3 / 250f;

			float labelSize = padding * density;
			flashLabel.h(labelSize);
		}

		@Override
		public void a(float delta) {
			super.a(delta);

			if (pulseTime > 0f) {
				pulseTime -= delta;
				if (pulseTime < 0f) {
					pulseTime = 0f;
				}

				float duration = 0.3f;
				float scale = maxScale - maxScale * (duration - pulseTime) / duration;
				com.badlogic.gdx.f.a.b.j.a pad = new com.badlogic.gdx.f.a.b.j.a(scale);
				pauseCell.c = pad;
				pauseCell.d = pad;
				pauseCell.e = pad;
				pauseCell.f = pad;
				pauseCell.g_3 = pad;
				pauseCell.h = pad;
				topRow.n_();
				topRow.x();
			}
		}
	}

	public static enum GameState {
		GAME_PAUSED, GAME_RUNNING, GAME_OVER
	}

	private static final class PauseMenu extends com.badlogic.gdx.f.a.e {
		private com.badlogic.gdx.f.a.b.e overlay;
		private TextBox resumeButton;
		private com.badlogic.gdx.f.a.b.i buttonTable;
		private TextBox soundButton;
		final com.badlogic.gdx.f.a.h stage;

		PauseMenuListener listener;

		public PauseMenu(com.badlogic.gdx.f.a.h stage, final GameAssets game, boolean soundOn) {
			this.stage = stage;
			q_3 = false;

			com.badlogic.gdx.graphics.Color dim = new com.badlogic.gdx.graphics.Color(GameAssets.LIGHT_OVERLAY.r,
					GameAssets.LIGHT_OVERLAY.g, GameAssets.LIGHT_OVERLAY.b, 0.9f);

			overlay = new com.badlogic.gdx.f.a.b.e(game.getOverlay(dim));

			resumeButton = new TextBox(game.ballAtlas.b("pauseresume"), game.resolution.scale);
			resumeButton.setLabel("Resume Game", game.getLabelStyle(GameAssets.SHADOW), 0f);
			resumeButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onResume();
				}
			});

			buttonTable = new com.badlogic.gdx.f.a.b.i();
			buttonTable.e(750f);

			TextBox quitButton = new TextBox(game.ballAtlas.b("pausehome"),
										 game.resolution.scale);
			quitButton.setWrappedLabel("Quit Game", game.getLabelStyle(GameAssets.SHADOW), 0f);
			quitButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onQuit();
				}
			});

			soundButton = new TextBox(game.ballAtlas.b("pausesoundon"),
										game.resolution.scale);
			soundButton.setWrappedLabel("", game.getLabelStyle(GameAssets.SHADOW), 10f);
			soundButton.button.toggledDrawable = game.ballAtlas.b("pausesoundoff");
			soundButton.setClickHandler(new Button.ClickButton.ClickHandler() {
				@Override
				public void onClick() {
					listener.onToggleSound();
				}
			});

			buttonTable.d(quitButton).i().j();
			buttonTable.d(soundButton).i().j();
			updateSoundLabel(soundOn);

			layout();

			b(overlay);
			b(resumeButton);
			b(buttonTable);
		}

		final void layout() {
			overlay.c(stage.b.worldWidth, stage.b.worldHeight);

			resumeButton.a(stage.b.worldWidth / 2f - resumeButton.h_3 / 2f, stage.b.worldHeight / 2f - resumeButton.i_3 / 2f);

			buttonTable.d(stage.b.worldWidth);
			buttonTable.a(stage.b.worldWidth / 2f - buttonTable.h_3 / 2f, 0f);
		}

		public void updateSoundLabel(boolean soundOn) {
			soundButton.button.c(soundOn);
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
