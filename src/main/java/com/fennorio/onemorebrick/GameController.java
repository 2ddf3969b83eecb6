/*
 * Runs one game session of a turn-based brick shooter on a zero-gravity Box2D world: update() is a
 * per-frame state machine, and simulatePhysics() advances the physics in fixed steps. A turn goes
 * READY (raise the level, spawn a top row, shift items down), then PLAYING (slide the board over
 * 0.3 s, then save), then SAVING (check the bottom), then LEVEL_CLEAR (aim hold), then SIMULATING
 * (shoot and fly balls). A full board parks the game in RUNNING until resolveContinue() is called,
 * or leads to GAME_OVER. The package-visible queues itemsToRemove, deadBalls and ballsToSplit are
 * drained here after each world step. The constructor builds the model; create() must run before
 * update(), and listener must already be set when a save is loaded.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectSet;
import com.fennorio.onemorebrick.animation.PlayerAnimator;
import com.fennorio.onemorebrick.box2d.BodyFactory;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.Board;
import com.fennorio.onemorebrick.model.Board.ObjectType;
import com.fennorio.onemorebrick.model.Board.PowerupPicker;
import com.fennorio.onemorebrick.model.Board.ShotSettings;
import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Box;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.GameObjectType;
import com.fennorio.onemorebrick.model.Player;
import com.fennorio.onemorebrick.model.Player.PlayerState;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.util.Countdown;

import java.util.Iterator;

/**
 * The game controller.
 */
public final class GameController {
    /**
     * Unit vectors at 10 degrees (about 0.985, 0.174) and 170 degrees (about -0.985, 0.174), each
     * 10 degrees above the horizontal on either side.
     */
    static final Vector2 MIN_AIM_DIRECTION = new Vector2(MathUtils.cosDeg(10.0F), MathUtils.sinDeg(10.0F));
    static final Vector2 MAX_AIM_DIRECTION = new Vector2(MathUtils.cosDeg(170.0F), MathUtils.sinDeg(170.0F));

    /**
     * Outbound callbacks through which the controller reports level changes, saves, a full board
     * and the end of a level; the owner assigns the listener field.
     */
    public interface GameListener {
        /**
         * Asked when the board is full in a continued game. True keeps the game waiting,
         * false ends the level.
         */
        boolean canContinue(int level);

        /**
         * Notify the level cannot continue
         *
         * @param level current level
         * @param ballType current ball in use
         * @param starsCollected collected count
         */
        void onLevelLost(int level, BallSpecs ballType, int starsCollected);

        /**
         * Request a save of the current game
         *
         * @param data state of the game to store
         */
        void onSave(SaveGame data);

        /**
         * Notify the game has been paused. true means the game was paused, false means the game resumed
         *
         * @param paused if the game was paused or resumed
         */
        void setFastForwardVisible(boolean paused);

        /**
         * The game has ended, the present level cannot continue.
         */
        void showLevelEnd(int level);

        /**
         * Notify a new level has been reached.
         *
         * @param newLevel the new level to start
         */
        void onNewLevel(int newLevel);

        void onFirstBallShot();

        /**
         * Called from SAVING when the board is full in a game not yet continued. By then input is
         * locked and state is RUNNING, so the game waits until resolveContinue is called.
         */
        void onBoardFull(int level);

        void showBoardCleared(int levelCounter);

        void onStarCollected();
    }

    /**
     * Just a tag to know what we're doing
     */
    public enum GameState {
        /**
         * A new row is spawned and the board items move down one row
         */
        READY,

        /**
         * The board slides down; the game is saved when the move ends
         */
        PLAYING,

        /**
         * Checks whether the board reached the bottom
         */
        SAVING,

        /**
         * Waiting to aim and shoot
         */
        LEVEL_CLEAR,

        /**
         * Balls are being shot and simulated
         */
        SIMULATING,

        /**
         * Nothing is updated
         */
        RUNNING,

        /**
         * Game over, pending animation to show level end menu.
         */
        GAME_OVER

    }

    public GameState state;
    public GameplayStage view;
    /**
     * Must be assigned before create is called with a save, because create calls onNewLevel then,
     * and before the first READY frame.
     */
    public GameListener listener;

    public final OneMoreBrickGame appContext;

    public final World world;
    public final BodyFactory bodyFactory;

    /**
     * Holds the level last started. A new game stores startLevel and the first READY frame raises
     * it to startLevel + 1. A loaded game keeps the saved level, since it resumes at SAVING.
     */
    public AntiCheatInt levelCounter;

    public final Board board;
    public final BallController ballManager;
    public final Player player;
    public final BallSpecs ballSpecs;

    /**
     * Five-second countdown built in create, reset whenever READY starts a level and ticked only
     * in SIMULATING, so it runs down only while balls are being shot and simulated.
     */
    public Countdown fastForwardCountdown;

    /**
     * Chooses what a full board does in SAVING: false reports onBoardFull, true asks canContinue
     * instead. Set by resolveContinue(true) and restored from a save.
     */
    public boolean continuedGame;

    final boolean invertControls;
    final SoundManager sounds;

    /**
     * Removal and split requests, applied in simulatePhysics after world.step returns, since Box2D
     * does not allow destroying or creating bodies during a step. ObjectSet ignores duplicates, so
     * an item queued twice is handled once.
     */
    ObjectSet<BoardItem> itemsToRemove;
    ObjectSet<Ball> deadBalls;
    ObjectSet<Ball> ballsToSplit;

    final Vector2 aimVector = new Vector2();
    final Vector2 dragDelta = new Vector2();
    final Vector2 pauseOrigin = new Vector2();
    final Vector2 scratchD = new Vector2();

    /**
     * Fraction of the current 0.3-second board slide already done, from 0 up to 1; reset to 0 when
     * a slide ends.
     */
    private float shotTimer = 0;

    /**
     * Passed as the last argument of onLevelLost; nothing in this class increments it.
     */
    int bricksDestroyed;

    /**
     * Two-second delay before the level-end screen; created on the first GAME_OVER frame and
     * reused afterwards.
     */
    private Countdown delayedAction;

    private final Vector2 tempVector = new Vector2();

    /**
     * Frame time not yet spent on fixed physics steps; any remainder below one step carries over
     * to the next frame.
     */
    private float physicsAccumulator = 0;

    /**
     * Aim hold: in LEVEL_CLEAR, holdTime grows while aimReady is true and aimPaused is false. Once
     * it passes one second, aimPaused is set, so the lock sound plays a single time and aiming is
     * enabled. None of these three fields is reset in this class.
     */
    boolean aimReady;

    float holdTime;
    boolean aimPaused;

    /**
     * Random hit count between 10 and 20 inclusive, drawn only when the ball has DOUBLE_HIT;
     * otherwise it stays 0.
     */
    int doubleHitCount;

    /**
     * Builds the physics world, board, player and ball controller from the saved user settings. It
     * creates no view, so create must follow before update runs.
     */
    public GameController(OneMoreBrickGame appContext) {
        this.appContext = appContext;

        itemsToRemove = new ObjectSet<>();
        deadBalls = new ObjectSet<>();
        ballsToSplit = new ObjectSet<>();
        bricksDestroyed = 0;
        // Zero gravity, so balls keep moving in straight lines between contacts.
        world = new World(new Vector2(0.0F, 0.0F));
        bodyFactory = new BodyFactory(world);

        //get the ball data for the selected ball type
        ballSpecs = appContext.ballSpecsCatalog.getSpecs(appContext.saveData.data.getBallType());

        //read invert controls from saved user
        invertControls = appContext.saveData.data.isInvertControls();

        //get the manager for game sounds
        this.sounds = appContext.soundManager;

        //luck multiplier for the board
        float goodiesMultiplier = 1;
        // LUCKY replaces the multiplier of 1 that is handed to the Board.
        if (ballSpecs.hasSkill(BallSkill.LUCKY)) {
            goodiesMultiplier = BallSkill.LUCKY_MULTIPLIER;
        }

        //should we have double hit? let's set the amount of required hits
        if (ballSpecs.hasSkill(BallSkill.DOUBLE_HIT)) {
            doubleHitCount = MathUtils.random(10, 20);
        }

        //create the board and the player
        board = new Board(bodyFactory, goodiesMultiplier);
        player = new Player(board);

        // With SLOW_MOTION the radius shrinks by the skill's multiplier; a multiplier of 2, for
        // example, would give 0.04. The launch height in create uses ballSpecs.getRadius(), not
        // this value.
        float ballRadius = 0.08f;
        if (ballSpecs.hasSkill(BallSkill.SLOW_MOTION)) {
            ballRadius = 0.08f / BallSkill.SLOW_MOTION_MULTIPLIER;
        }

        ballManager = new BallController(world, ballRadius, ballSpecs);
    }

    /**
     * Builds the view, joins the listeners and sets up a new game from the given level, or the saved game.
     */
    public final void create(int startLevel, SaveGame save) {
        // The view is built first because addWall and the player positioning below write into it.
        view = new GameplayStage(appContext.batch, appContext.assetStore, this, ballSpecs, board);
        view.playerAnimator.player = player;
        ballManager.listener = new BallEventsListener(this);
        board.boardListener = new BoardItemsListener(this);
        board.brickListener = new BrickExplosionListener(this);
        fastForwardCountdown = new Countdown(5.0F, new FastForwardCountdownListener(this));
        world.setContactListener(new BallContactListener(this));

        //walls at both sides and on top, the floor below the board
        float width = board.getRight();
        // width is taken from board.getRight() and added to getLeft() to place the right wall. The
        // walls are 0.05 thick and sit just outside the board; the floor lies below getBottom()
        // and has its own FLOOR type.
        float height = board.getTop();
        addWall(new Box(0.05F, height, GameObjectType.WALL), board.getLeft() - 0.05F, board.getBottom());
        addWall(new Box(0.05F, height, GameObjectType.WALL), board.getLeft() + width, board.getBottom());
        addWall(new Box(width, 0.05F, GameObjectType.WALL), board.getLeft(), board.getBottom() + height);
        addWall(new Box(width, 0.05F, GameObjectType.FLOOR), board.getLeft(), board.getBottom() - 0.05F);

        //a new ball touches the floor
        float launchX = board.getLeft() + width / 2;
        // A new game gets one ball more than the start level; startLevel 0 gives 1 ball and
        // startLevel 13 gives 14.
        if (save == null) {
            levelCounter = new AntiCheatInt(startLevel);
            ballManager.ballCount = new AntiCheatInt(startLevel + 1);
            //the bag of brick amounts is refilled every ten levels, fill it up to the next refill
            if (startLevel % Board.initialCapacity != 0) {
                board.spawnBricks(startLevel + 1, Board.initialCapacity - startLevel % Board.initialCapacity);
            }
            state = GameState.READY;
        } else {
            // Loaded game: the level, ball count, launch x, brick bag and items come back as
            // saved.
            levelCounter = new AntiCheatInt(save.getLevel());
            ballManager.ballCount = new AntiCheatInt(save.getBallCount());
            launchX = save.getBallPositionX();
            for (Integer amount : save.getBrickAmountsBag()) {
                board.pendingBricks.add(amount);
            }
            for (Brick brick : save.getBricks()) {
                board.placeItemAtCell(brick);
            }
            for (Powerup powerup : save.getPowerups()) {
                board.placeItemAtCell(powerup);
            }
            for (Star star : save.getStars()) {
                board.placeItemAtCell(star);
            }
            continuedGame = save.isContinuedGame();
            //the game was saved right before checking the bottom of the board
            state = GameState.SAVING;
        }
        // The ball rests one radius above getBottom. nextLaunchPosition starts equal, so the first
        // return of all balls keeps this spot unless something changes it.
        ballManager.launchPosition.set(launchX, board.getBottom() + ballSpecs.getRadius());
        ballManager.nextLaunchPosition.set(ballManager.launchPosition);
        player.moveBy(launchX);
        view.playerAnimator.playerActor.setPosition(player.position, player.velocity);
        // A new game gets its onReset and onNewLevel calls from the first READY frame; a loaded
        // game starts past READY, so they are made here.
        if (save != null) {
            ballManager.onReset();
            listener.onNewLevel(save.getLevel());
        }
    }

    /**
     * Registers the box as a wall body and adds its drawing to the view, so view must already
     * exist.
     */
    private void addWall(Box box, float x, float y) {
        bodyFactory.addWall(box, x, y);
        view.addBox(box);
    }

    /**
     * Advances one frame of game logic by delta seconds, then runs the stage actions and the
     * player skeleton animation. Those two run in every state, including RUNNING and GAME_OVER.
     */
    public final void update(float delta) {
        switch (state) {
            case READY:
                // getValueOr0 reads the level, or 0 if none, and the raised value is stored back
                // before anything spawns.
                int level = levelCounter.getValueOr0() + 1;
                levelCounter.set(level);
                ballManager.onReset();

                Board board = this.board;
                //spawn new rows
                if ((level - 1) % Board.initialCapacity == 0) {
                    board.spawnBricks(level, Board.initialCapacity);
                }

                //powerups spawning condition
                boolean spawnPowerup = true;
                boolean spawnStar = true;
                // Level 1 has no powerups and no stars, so its row holds only bricks and the extra
                // ball.
                if (level == 1) {
                    spawnPowerup = false;
                    spawnStar = false;
                }

                int col;
                // New items enter on the top row.
                int row = board.rows - 1;

                int brickAmount = 0;
                ObjectType itemType;

                //add all columns
                IntArray validColumns = new IntArray();
                for (col = 0; col < board.columns; col++) {
                    validColumns.add(col);
                }

                ObjectType[] cellOccupation = new ObjectType[board.columns];
                //number of bricks in the new row
                col = Board.takeRandomIndex(board.pendingBricks);
                if (col != -1) {
                    brickAmount = col;

                    //every five levels, add double brick
                    if (level % 5 == 0 && brickAmount >= 2) {
                        int doubleBrickAmount = brickAmount / 2;
                        for (int i = 0; i < doubleBrickAmount; i++) {
                            col = Board.takeRandomIndex(validColumns);
                            cellOccupation[col] = ObjectType.DOUBLE_BRICK;
                            brickAmount -= 2;
                        }
                    }

                    //the rest of bricks are normal brick
                    for (int i = 0; i < brickAmount; i++) {
                        col = Board.takeRandomIndex(validColumns);
                        cellOccupation[col] = ObjectType.BRICK;
                    }
                } else {
                    //something is wrong. We could not get available columns, but there should be something to shoot
                    throw new IllegalStateException("There should always be bricks available");
                }

                //there should always be an extra ball available
                col = Board.takeRandomIndex(validColumns);
                cellOccupation[col] = ObjectType.EXTRA_BALL;

                if (spawnPowerup) {
                    PowerupPicker picker = board.powerupPicker;
                    // spawnCount counts rows where a powerup was rolled and lastIndex counts
                    // powerups that actually spawned, so average below is powerups per roll.
                    picker.spawnCount++;
                    // The column leaves the pool before the roll, so a failed roll leaves that
                    // column empty and out of the star loop.
                    col = Board.takeRandomIndex(validColumns);
                    if (col != -1) {
                        //there is still room for a powerup

                        float chance = 0.65F;
                        // The target is 0.65 per roll. The chance rises to 0.9 while average is
                        // below 0.52 (0.65 × 0.8) and drops to 0.25 above about 0.81 (0.65 / 0.8).
                        // For example, 3 powerups over 10 rolls give 0.3, so the chance becomes
                        // 0.9.
                        float average = (float) (picker.lastIndex) / (float) (picker.spawnCount);
                        if (0.65F > average / 0.8F) {
                            //increase chance
                            chance = 0.9F;
                        } else if (0.65F < 0.8F * average) {
                            //decrease chance
                            chance = 0.25F;
                        }

                        Gdx.app.log("OneMoreBrick:",
                                "Powerups: " + picker.lastIndex
                                        + ", Levels: " + picker.spawnCount + " Chance: "
                                        + String.valueOf(chance) + " Powerups/Level: " + average);

                        boolean spawned = MathUtils.randomBoolean(chance);
                        if (spawned) {
                            picker.lastIndex++;
                        }

                        if (spawned) {
                            // Maps the picked type to a cell marker; EXTRA_BALL has no case here
                            // and would throw.
                            PowerupType powerup = board.powerupPicker.pickType();
                            switch (powerup) {
                                case SPREAD: {
                                    itemType = ObjectType.SPREAD_BALL;
                                    break;
                                }
                                case DOUBLE_BALL: {
                                    itemType = ObjectType.DOUBLE_BALL;
                                    break;
                                }
                                case BOUNCER: {
                                    itemType = ObjectType.BOUNCER;
                                    break;
                                }
                                case VERTICAL_LASER: {
                                    itemType = ObjectType.VERTICAL_LASER;
                                    break;
                                }
                                case HORIZONTAL_LASER: {
                                    itemType = ObjectType.HORIZONTAL_LASER;
                                    break;
                                }
                                case SKULL: {
                                    itemType = ObjectType.SKULL;
                                    break;
                                }
                                default: {
                                    throw new IllegalStateException("Unhandled powerup type " + powerup.name());
                                }
                            }

                            cellOccupation[col] = itemType;
                        }
                    }
                }

                //every remaining free column may get a star
                if (spawnStar) {
                    ShotSettings settings = board.shotSettings;
                    // shotsPending counts rows with a star roll and shotsFired counts stars
                    // spawned, so average is stars per row, measured against spacing.
                    settings.shotsPending++;

                    // Each column still free rolls separately. average is recomputed each time, so
                    // a star spawned in this row can lower the chance for the columns rolled after
                    // it.
                    while ((col = Board.takeRandomIndex(validColumns)) != -1) {
                        float chance = 0.1F;
                        float average = (float) (settings.shotsFired) / (float) (settings.shotsPending);
                        // The chance is 0.5 while average is below 0.8 × spacing, 0 while it is
                        // above spacing / 0.8, and 0.1 in between.
                        if (settings.spacing > average / 0.8F) {
                            //increase chance
                            chance = 0.5F;
                        } else if (settings.spacing < average * 0.8F) {
                            //decrease chance
                            chance = 0.0F;
                        }

                        boolean spawns = MathUtils.randomBoolean(chance);
                        if (spawns) {
                            settings.shotsFired++;
                        }

                        if (spawns) {
                            cellOccupation[col] = ObjectType.STAR;
                        }
                    }
                }

                //map the cell occupation to objects
                for (col = 0; col < board.columns; col++) {
                    // Turns each marked column into a model object; a DOUBLE_BRICK gets twice the
                    // level as its value, for example 20 on level 10.
                    itemType = cellOccupation[col];
                    if (itemType == null) {
                        //column is not spawning any item
                        continue;
                    }

                    BoardItem item;
                    switch (itemType) {
                        case EXTRA_BALL: {
                            item = new Powerup(PowerupType.EXTRA_BALL, col, row);
                            break;
                        }
                        case SPREAD_BALL: {
                            item = new Powerup(PowerupType.SPREAD, col, row);
                            break;
                        }
                        case DOUBLE_BALL: {
                            item = new Powerup(PowerupType.DOUBLE_BALL, col, row);
                            break;
                        }
                        case BOUNCER: {
                            item = new Powerup(PowerupType.BOUNCER, col, row);
                            break;
                        }
                        case HORIZONTAL_LASER: {
                            item = new Powerup(PowerupType.HORIZONTAL_LASER, col, row);
                            break;
                        }
                        case VERTICAL_LASER: {
                            item = new Powerup(PowerupType.VERTICAL_LASER, col, row);
                            break;
                        }
                        case SKULL: {
                            item = new Powerup(PowerupType.SKULL, col, row);
                            break;
                        }
                        case BRICK: {
                            item = new Brick(Board.randomBrickShape(), level, col, row);
                            break;
                        }
                        case DOUBLE_BRICK: {
                            item = new Brick(Board.randomBrickShape(), level * 2, col, row);
                            break;
                        }
                        case STAR: {
                            item = new Star(col, row);
                            break;
                        }
                        default: {
                            throw new IllegalStateException("Unhandled game object type " + itemType.name());
                        }
                    }

                    board.placeItemAtCell(item);
                }

                //move powerups, remove those flagged for removal or on the bottom row
                Iterator<Powerup> powerupIterator = board.powerups.iterator();
                while (powerupIterator.hasNext()) {
                    Powerup powerup = powerupIterator.next();
                    if (powerup.isRemoveNextTurn()) {
                        powerupIterator.remove();
                        board.physics.destroyBody(powerup.getBody());
                        board.boardListener.onItemRemoved(powerup);
                    } else {
                        if (powerup.getRow() == 0) {
                            powerupIterator.remove();
                            board.physics.destroyBody(powerup.getBody());
                            board.boardListener.onItemRemoved(powerup);
                        } else {
                            powerup.setCoords(powerup.getCol(), powerup.getRow() - 1);
                        }
                    }
                }

                Iterator<Star> starIterator = board.stars.iterator();
                while (starIterator.hasNext()) {
                    Star star = starIterator.next();
                    if (star.getRow() == 0) {
                        starIterator.remove();
                        board.physics.destroyBody(star.getBody());
                        board.boardListener.onItemRemoved(star);
                    } else {
                        star.setCoords(star.getCol(), star.getRow() - 1);
                    }
                }

                //move bricks
                for (Brick brick : board.bricks) {
                    brick.setCoords(brick.getCol(), brick.getRow() - 1);
                }

                listener.onNewLevel(level);
                listener.setFastForwardVisible(false);

                //restart the ticker for the new level
                fastForwardCountdown.reset();
                state = GameState.PLAYING;
                break;
            case PLAYING:
                //draw a smooth animation
                float timeStep = delta / 0.3f;//take 0.3 seconds to complete one turn
                // On the frame that would pass the end, the step is clipped to what is left, so
                // the steps add up to exactly one row; at shotTimer 0.98 with a step of 0.056,
                // only 0.02 moves. The save is built on that same frame and the state moves to
                // SAVING.
                if (shotTimer + timeStep > 1) {
                    //We passed the end of one turn, save the game
                    timeStep = 1 - shotTimer;
                    shotTimer = 0;

                    // The save holds the cell coordinates already shifted by READY, the launch x
                    // and the remaining brick bag, which is what create's load branch reads back.
                    SaveGame game = new SaveGame();
                    game.setLevel(levelCounter.getValueOr0());
                    game.setBallPositionX(ballManager.launchPosition.x);
                    game.setBallCount(ballManager.ballCount.getValueOr0());
                    game.addBrickAmountsBag(this.board.pendingBricks);
                    game.addBricks(this.board.bricks);
                    game.addPowerups(this.board.powerups);
                    game.addStars(this.board.stars);
                    game.setContinuedGame(continuedGame);
                    listener.onSave(game);
                    state = GameState.SAVING;
                } else {
                    shotTimer += timeStep;
                }
                // Runs for clipped and unclipped steps alike, including the frame that saves.
                this.board.moveDown(timeStep);
                break;
            case SAVING:
                // Both full-board paths that offer a continue lock input and park in RUNNING,
                // which updates nothing, until resolveContinue is called. A continued game that
                // canContinue declines ends at once.
                if (this.board.isGameOver()) {

                    if (continuedGame) {
                        if (listener.canContinue(levelCounter.getValueOr0())) {
                            state = GameState.RUNNING;
                            setPaused(true);
                        } else {
                            endLevel();
                        }
                    } else {
                        state = GameState.RUNNING;
                        setPaused(true);
                        listener.onBoardFull(levelCounter.getValueOr0());
                    }
                } else {
                    state = GameState.LEVEL_CLEAR;
                }
                break;
            case LEVEL_CLEAR:
                //perform a countdown before enabling aiming
                if (aimReady && !aimPaused) {
                    holdTime += delta;
                    if (holdTime > 1) {
                        aimPaused = true;
                        sounds.playIfEnabled(sounds.assetStore.aimLockSound);
                        view.setAimEnabled(true);
                    }
                }
                break;
            case GAME_OVER:
                // Created once; after two seconds it removes the ball group, shows the level end
                // screen and moves to RUNNING, so the countdown stops being ticked.
                if (delayedAction == null) {
                    delayedAction = new Countdown(2.0f, new Countdown.FinishListener() {
                        @Override
                        public final void onFinished() {
                            view.ballsGroup.remove();

                            //notify AppContext to show a new UI screen for game over
                            listener.showLevelEnd(levelCounter.getValueOr0());

                            state = GameState.RUNNING;
                        }
                    });
                }

                delayedAction.update(delta);
                break;
            case SIMULATING: {
                BallController balls = this.ballManager;
                // If more than 6 seconds of simulating frames pass, the timer restarts and only
                // the first active ball is reported as stuck. Nothing in this branch resets the
                // timer when a volley starts.
                balls.stuckTimer += delta;
                if (balls.stuckTimer > 6.0F) {
                    balls.stuckTimer = 0.0F;
                    if (balls.activeBalls.size > 0) {
                        balls.listener.onBallStuck(balls.activeBalls.first());
                    }
                }
                if (balls.ballsToShoot > 0) {
                    // At most one ball is fired per frame. Adding shotInterval to the cooldown,
                    // rather than setting it, keeps the leftover time, so the average rate holds
                    // when frames are longer than the interval.
                    balls.shotCooldown -= delta;
                    if (balls.shotCooldown <= 0.0F) {
                        // True only for the first ball of the volley, when ballsToShoot still
                        // equals ballCount.
                        boolean firstShot = balls.ballsToShoot == balls.ballCount.getValueOr0();
                        balls.shotDirection.set(balls.aimDirection);
                        // Rotates shotDirection by a random -5 to 5 degrees while keeping its
                        // length: the vector is reset to (len, 0) and then rotated by the old
                        // angle plus the offset, with 0.017453292 converting degrees to radians.
                        // For example, an aim of 90 degrees with an offset of 3 ends at 93
                        // degrees.
                        if (balls.specs.hasSkill(BallSkill.UNSTABLE_SHOT)) {
                            //tilt the shot direction by up to 5 degrees
                            float offset = MathUtils.random(-5.0F, 5.0F);
                            Vector2 direction = balls.shotDirection;
                            float radians = (offset + balls.shotDirection.angle()) * 0.017453292F;
                            direction.set(direction.len(), 0.0F);
                            float cos = (float) Math.cos(radians);
                            float sin = (float) Math.sin(radians);
                            float newX = direction.x * cos - direction.y * sin;
                            float newY = sin * direction.x + cos * direction.y;
                            direction.x = newX;
                            direction.y = newY;
                        }
                        balls.spawnBall(balls.launchPosition, balls.shotDirection, false);
                        balls.ballsToShoot--;
                        balls.shotCooldown += balls.shotInterval;
                        balls.listener.onBallShot(balls.ballsToShoot, balls.launchPosition, firstShot);
                        // After the last ball leaves, both the listener and the ball controller
                        // are told the volley is done; the balls keep flying until they are
                        // returned in simulatePhysics.
                        if (balls.ballsToShoot == 0) {
                            balls.listener.onFinish();
                            balls.onFinish();
                        }
                    }
                }
                fastForwardCountdown.update(delta);

                // Runs on every simulating frame, whether or not a ball was fired.
                this.board.applyPowerupHits();
                break;
            }
            case RUNNING:
                //don't shoot and don't advance bricks
                break;
            default:
                throw new IllegalArgumentException("Unhandled game state");
        }

        // Stage actions run in every state, so the fades added by endLevel and other view
        // animations keep playing while game logic is parked.
        view.stage.act(delta);

        //update skeletal animation
        PlayerAnimator animator = view.playerAnimator;
        // Animation tracks change only on the frame after a player state change, and the flag is
        // cleared at the end so the switch runs once per change. Track 0 carries the body
        // animation and track 2 the aim pose; DEAD also clears track 1.
        if (animator.player.stateChanged) {
            switch (animator.player.state) {
                case IDLE: {
                    animator.animationState.clearTrack(2);
                    animator.animationState.setAnimation(0, PlayerAnimator.AnimationName.getAnimationName(PlayerAnimator.AnimationName.IDLE), true);
                    break;
                }
                case DEAD: {
                    animator.animationState.clearTrack(1);
                    animator.animationState.clearTrack(2);
                    animator.animationState.setAnimation(0, PlayerAnimator.AnimationName.getAnimationName(PlayerAnimator.AnimationName.DEAD), false);
                    break;
                }
                case AIMING: {
                    animator.animationState.clearTrack(0);
                    animator.animationState.setAnimation(2, PlayerAnimator.AnimationName.getAnimationName(PlayerAnimator.AnimationName.AIM), false);
                    break;
                }
                case SHOOTING: {
                    if (!animator.player.facingLeft) {
                        animator.animationState.setAnimation(0,
                                PlayerAnimator.AnimationName.getAnimationName(PlayerAnimator.AnimationName.SHOOT_RIGHT), true);
                        break;
                    }
                    animator.animationState.setAnimation(0,
                            PlayerAnimator.AnimationName.getAnimationName(PlayerAnimator.AnimationName.SHOOT_LEFT), true);
                    break;
                }
                // Plays DANCE or EXCITED once, chosen at random, and adds endListener to the
                // animation state's listeners, throwing if there is none.
                case EXCITED: {
                    animator.animationState.clearTrack(2);
                    PlayerAnimator.AnimationName clip = MathUtils.randomBoolean() ? PlayerAnimator.AnimationName.DANCE
                            : PlayerAnimator.AnimationName.EXCITED;
                    animator.animationState.setAnimation(0, PlayerAnimator.AnimationName.getAnimationName(clip), false);
                    com.esotericsoftware.spine.AnimationState trackState = animator.animationState;
                    com.esotericsoftware.spine.AnimationState.AnimationStateListener stateListener = animator.endListener;
                    if (stateListener == null) {
                        throw new IllegalArgumentException("listener cannot be null.");
                    }
                    trackState.listeners.add(stateListener);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unhandled State " + animator.player.state);
            }
            animator.player.stateChanged = false;
        }
        //blink at random intervals
        if (animator.player.state != PlayerState.DEAD && animator.player.state != PlayerState.EXCITED) {
            animator.blinkTimer -= delta;
            if (animator.blinkTimer <= 0.0F) {
                animator.blinkTimer = MathUtils.random(0.5F, 8.0F);
                animator.animationState.playOnceOnOverlayTrack("blink");
            }
        }
        // Order matters here. The animation is applied first; then the root bone and position
        // follow the actor. While aiming or shooting, the eye bone turns to aimAngle plus
        // eyeLength minus 90 degrees. updateWorldTransform comes last, so these local changes
        // reach the world positions used for drawing.
        animator.animationState.update(delta);
        animator.animationState.apply(animator.skeleton);
        animator.rootBone.rotation = animator.playerActor.rotation;
        animator.skeleton.setPosition(animator.playerActor.x, animator.playerActor.y);
        if (animator.player.state == PlayerState.AIMING || animator.player.state == PlayerState.SHOOTING) {
            animator.eyeBone.rotation = animator.aimAngle + animator.eyeLength - 90.0F;
        }
        animator.skeleton.updateWorldTransform();
    }

    /**
     * Switches to GAME_OVER, plays the death animation, explodes every brick, removes the bottom
     * group and powerup bar, and reports the loss; the level end screen follows two seconds later
     * from update.
     */
    private void endLevel() {
        state = GameState.GAME_OVER;

        //animate dying
        player.setState(PlayerState.DEAD);
        for (Brick brick : board.bricks) {
            brick.explode();
        }

        // Actions.color without a duration makes the group transparent at once, and removeActor
        // then detaches it.
        view.bottomGroup.addAction(
                Actions.sequence(Actions.color(com.badlogic.gdx.graphics.Color.CLEAR), Actions.removeActor()));
        view.powerupBar.addAction(
                Actions.sequence(Actions.color(com.badlogic.gdx.graphics.Color.CLEAR), Actions.removeActor()));

        listener.onLevelLost(levelCounter.getValueOr0(), ballSpecs, bricksDestroyed);
    }

    /**
     * Steps the world in fixed 1/60-second steps, as many as the accumulated time allows. After
     * each step it applies the queued removals, returned balls and splits. For example, a delta of
     * 0.04 gives two steps and carries about 0.0067 seconds to the next frame.
     */
    public final void simulatePhysics(float delta) {
        boolean simulate = state == GameState.SIMULATING;

        //clear the hit flags once per frame while balls are in flight
        if (simulate) {
            Board board = this.board;
            for (Brick brick : board.bricks) {
                brick.resetHits();
            }
            for (Powerup powerup : board.powerups) {
                powerup.resetHits();
            }
            for (Star star : board.stars) {
                star.resetHits();
            }
        }

        //fixed steps of 1/60 second
        physicsAccumulator += delta;
        while (physicsAccumulator >= 0.016666668F) {
            world.step();

            //remove items queued during the step
            for (Iterator<BoardItem> iterator = itemsToRemove.iterator(); iterator.hasNext(); ) {
                BoardItem item = iterator.next();

                Board board = this.board;
                switch (item.getObjectType()) {
                    case BRICK: {
                        board.bricks.removeValue((Brick) item, true);
                        // Emptying the brick list ends the turn through onTurnEnd. The brick's
                        // body is destroyed and onItemRemoved is sent for it afterwards, in this
                        // same pass.
                        if (board.bricks.size == 0) {
                            //no bricks left
                            board.boardListener.onTurnEnd();
                        }

                        break;
                    }
                    case POWERUP: {
                        board.powerups.removeValue((Powerup) item, true);
                        break;
                    }
                    case STAR: {
                        board.stars.removeValue((Star) item, true);
                        break;
                    }
                    default:
                        // Only bricks, powerups and stars are expected in the queue; any other
                        // type throws.
                        throw new IllegalStateException("Unhandled Board item type " + item.getObjectType());
                }
                board.physics.destroyBody(item.getBody());
                board.boardListener.onItemRemoved(item);
            }
            // Cleared after the loop rather than per item, so the iterator stays valid.
            itemsToRemove.clear();
            for (Iterator<Ball> iterator = deadBalls.iterator(); iterator.hasNext(); ) {
                Ball ball = iterator.next();
                ballManager.activeBalls.removeValue(ball, true);
                // When every ball has been fired and this was the last one in flight, the launch
                // spot moves to nextLaunchPosition and the turn is reset through the listener.
                if (ballManager.ballsToShoot == 0) {
                    if (ballManager.activeBalls.size == 0) {
                        ballManager.launchPosition.set(ballManager.nextLaunchPosition);
                        ballManager.listener.onReset();
                    }
                }

                // onBallReturned runs before the body is destroyed and the ball goes back to the
                // pool, so the ball is still intact during that call.
                ballManager.listener.onBallReturned(ball);
                ballManager.world.destroyBody(ball.getBody());
                ballManager.ballPool.free(ball);
            }
            deadBalls.clear();

            for (Iterator<Ball> iterator = ballsToSplit.iterator(); iterator.hasNext(); ) {
                Ball ball = iterator.next();
                // Balls without a body are skipped.
                if (ball.getBody() != null) {
                    Vector2 position = ball.getBody().getPosition();
                    Vector2 velocity = ball.getBody().getLinearVelocity();

                    // TRIPLE_BALL adds a third ball that keeps the original velocity; tempVector
                    // carries a copy of that velocity into spawnBall.
                    if (ballSpecs.hasSkill(BallSkill.TRIPLE_BALL)) {
                        tempVector.set(velocity);

                        //spawn a copy with the same velocity
                        Ball newBall = ballManager.spawnBall(position, tempVector, true);
                        newBall.hitWall = ball.hitWall;
                        newBall.hitBrick = ball.hitBrick;
                        newBall.hitPaddle = ball.hitPaddle;
                    }

                    float angle = velocity.angle();

                    float altAngleA;
                    float altAngleB;

                    // The two balls leave 30 degrees to either side of the current heading. A
                    // heading of 60 gives the original 30 and the new ball 90; a heading of 120
                    // gives the original 150 and the new ball 90. For upward balls, the original
                    // therefore turns toward the horizontal.
                    if (angle <= 90 || angle > 270) {
                        altAngleA = angle - 30;
                        altAngleB = angle + 30;
                    } else {
                        altAngleA = angle + 30;
                        altAngleB = angle - 30;
                    }

                    // Both balls get the spec speed, whatever speed the ball had before.
                    float speed = ballSpecs.getSpeed();

                    //turn the original ball one way and spawn a ball turned the other way
                    ball.getBody().setLinearVelocity(MathUtils.cosDeg(altAngleA) * speed, MathUtils.sinDeg(altAngleA) * speed);
                    tempVector.set(MathUtils.cosDeg(altAngleB) * speed, MathUtils.sinDeg(altAngleB) * speed);
                    Ball newBall = ballManager.spawnBall(position, tempVector, true);
                    // Spawned balls inherit the hit flags of the ball they split from.
                    newBall.hitWall = ball.hitWall;
                    newBall.hitBrick = ball.hitBrick;
                    newBall.hitPaddle = ball.hitPaddle;
                }
            }
            ballsToSplit.clear();

            physicsAccumulator -= 0.016666668F;
        }
    }

    /**
     * Locks or unlocks the input of the view.
     */
    public final void setPaused(boolean paused) {
        // Only gates the view's input; update keeps running, which is why SAVING also sets state
        // to RUNNING when it pauses.
        view.inputLocked = paused;
    }

    /**
     * Executed when continuing - otherwise the game ends
     *
     * @param accept true to continue the game, false to end the level
     */
    public final void resolveContinue(boolean accept) {


        // Accepting clears the bricks in the four bottom rows and marks the game as continued, so
        // the next full board asks canContinue instead. It then sends the game back to READY for a
        // new level. Declining ends the level.
        if (accept) {
            //allow input events
            setPaused(false);

            continuedGame = true;

            //explode the bricks of the four bottom rows
            for (int row = 0; row < 4; row++) {
                Board board = this.board;
                for (int i = 0; i < board.bricks.size; i++) {
                    Brick brick = board.bricks.get(i);
                    if (brick.getRow() == row) {
                        brick.explode();
                    }
                }
            }

            state = GameState.READY;
        } else {
            endLevel();
        }
    }
}
