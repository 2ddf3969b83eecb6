/*
 * Models the playing field as 7 columns by 9 rows of unit cells with the lower-left corner at (0,
 * 1.2), and keeps lists of the bricks, powerups and stars on it. placeItem adds each item to its
 * list, creates its Box2D body through the BodyFactory and then notifies the board listener, so
 * both listeners must be set before anything is placed. moveDown, applyPowerupHits and isGameOver
 * work over these lists, while spawnBricks appends per-row brick counts to pendingBricks.
 * PowerupPicker chooses powerup types by weights that shift after each pick, and ShotSettings
 * holds shot spacing and counters.
 */
package com.fennorio.onemorebrick.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.box2d.BodyBuilder;
import com.fennorio.onemorebrick.box2d.BodyFactory;
import com.fennorio.onemorebrick.layout.BoardLayout;

public final class Board implements BoardLayout {

    /**
     * Starting capacity of pendingBricks. The field is static and shared by all boards, so
     * changing it affects only boards built afterwards.
     */
    public static int initialCapacity = 10;
    public final float originX;
    public final float originY;
    public final float rightBound;
    private final float topBound;
    public final int columns;
    public final int rows;
    public final Array<Powerup> powerups;
    public final Array<Brick> bricks;
    public final Array<Star> stars;
    /**
     * Brick counts appended by spawnBricks, one entry per spawned row.
     */
    public IntArray pendingBricks;
    public final com.fennorio.onemorebrick.box2d.BodyFactory physics;
    public final PowerupPicker powerupPicker;
    public final ShotSettings shotSettings;
    public Brick.BrickListener brickListener;
    public Listener boardListener;

    public enum ObjectType {
        BRICK,
        DOUBLE_BRICK,
        STAR,
        SPREAD_BALL,
        EXTRA_BALL,
        DOUBLE_BALL,
        BOUNCER,
        HORIZONTAL_LASER,
        VERTICAL_LASER,
        SKULL
    }

    public Board(BodyFactory physics, float radius) {
        this.physics = physics;

        this.columns = 7;
        this.rows = 9;

        this.originX = 0f;
        this.originY = 1.2f;

        this.rightBound = 7f;
        this.topBound = 9f;

        this.powerups = new Array<Powerup>();
        this.bricks = new Array<Brick>();
        this.stars = new Array<Star>();

        this.pendingBricks = new IntArray(initialCapacity);

        this.powerupPicker = new PowerupPicker();
        this.shotSettings = new ShotSettings(radius);
    }

    /**
     * Returns the centre of a column in world units, one unit per cell plus half a cell, so column
     * 0 maps to 0.5 and column 6 maps to 6.5.
     */
    private float columnToX(int col) {
        return originX + col * 1f + 0.5f;
    }

    /**
     * Returns the centre of a row, offset by originY, so row 0 maps to 1.7 and row 3 maps to 4.7.
     */
    private float rowToY(int row) {
        return originY + row * 1f + 0.5f;
    }

    @Override
    public final float getLeft() {
        return originX;
    }

    @Override
    public final float getBottom() {
        return originY;
    }

    @Override
    public final float getRight() {
        return rightBound;
    }

    @Override
    public final float getTop() {
        return topBound;
    }

    @Override
    public final float getColumnX(int col) {
        return columnToX(col);
    }

    @Override
    public final float getRowY(int row) {
        return rowToY(row);
    }

    /**
     * Places an item at a world position rather than a cell; the item's col and row are not read
     * here. Unknown object types throw.
     */
    public final void placeItem(BoardItem item, float x, float y) {
        switch (item.getObjectType()) {
            case BRICK: {
                Brick brick = (Brick) item;
                // Each brick takes the board's brickListener at the moment it is placed. Changing
                // the field later does not reach bricks already on the board.
                brick.setListener(brickListener);
                this.bricks.add(brick);
                BodyFactory physics = this.physics;
                BrickShape brickShape = brick.getBrickShape();
                switch (brickShape) {
                    case SQUARE:
                        // Square bricks get a static box body with half-extents 0.465, which
                        // leaves a small gap inside the 1x1 cell. Its filter puts the body in the
                        // brick category and lets it collide with balls only.
                        brick.setBody(BodyBuilder.getInstance()
                                .setPosition(x, y)
                                .addFixture(physics.fixtureBuilder.setBox(0.465F, 0.465F)
                                        .setFriction()
                                        .setRestitution()
                                        .setDensity()
                                        .setCategoryBits(CollisionBit.BIT_BRICK.mask)
                                        .setMaskBits(CollisionBit.BIT_BALL.mask), brick)
                                .setBodyType(BodyDef.BodyType.StaticBody)
                                .createBody(physics.world));
                        break;
                    case TRIANGLE_BOT_LEFT:
                    case TRIANGLE_BOT_RIGHT:
                    case TRIANGLE_TOP_RIGHT:
                    case TRIANGLE_TOP_LEFT:
                        // Triangle bodies are built by the factory. The shape's rotation is
                        // converted from degrees to radians, since 0.017453292 is pi / 180.
                        physics.addBrick(brick, brickShape.getRotation() * 0.017453292F, x, y);
                        break;
                    default:
                        throw new IllegalArgumentException("Unhandled Brick shape");
                }
                break;
            }
            // Powerups and stars both get circular bodies from addBall and differ only in which
            // list keeps them.
            case POWERUP: {
                Powerup power = (Powerup) item;
                this.powerups.add(power);
                this.physics.addBall(power, x, y);
                break;
            }
            case STAR: {
                Star star = (Star) item;
                this.stars.add(star);
                this.physics.addBall(star, x, y);
                break;
            }
            default:
                throw new IllegalStateException("Unhandled board item type " + item.getObjectType());
        }
        // Fires only after the item is in its list and has a body, so boardListener must be
        // non-null.
        this.boardListener.onItemAdded(item);
    }

    public final void placeItemAtCell(BoardItem item) {
        placeItem(item, columnToX(item.getCol()), rowToY(item.getRow()));
    }

    /**
     * True as soon as any brick reaches row 0 or lower; an empty board is never game over.
     */
    public final boolean isGameOver() {
        boolean gameOver = false;
        for (Brick brick : this.bricks) {
            if (brick.getRow() <= 0) {
                gameOver = true;
                break;
            }
        }
        return gameOver;
    }

    public final void moveDown(final float TILE_SIZE) {
        for (Powerup powerup : this.powerups) {
            powerup.moveDown(TILE_SIZE);
        }
        for (Brick brick : this.bricks) {
            brick.moveDown(TILE_SIZE);
        }
        for (Star star : this.stars) {
            star.moveDown(TILE_SIZE);
        }
    }

    /**
     * Resolves hits in two passes. First, every brick that was hit applies its own recorded hits.
     * Then each hit laser calls resetHits on every brick sharing its row or column and applies the
     * laser's hit count to it. Other powerup types are not handled here.
     */
    public final void applyPowerupHits() {
        for (Brick brick : this.bricks) {
            if (brick.isHit()) {
                brick.applyHits(brick.getHits());
            }
        }
        for (Powerup powerup : this.powerups) {
            if (powerup.isHit()) {
                switch (powerup.getPowerupType()) {
                    case HORIZONTAL_LASER: {
                        final int row = powerup.getRow();
                        final int hits = powerup.getHits();
                        for (Brick brick : this.bricks) {
                            if (brick.getRow() == row) {
                                brick.resetHits();
                                brick.applyHits(hits);
                            }
                        }
                        // The laser stays on the board for now and is only marked for removal next
                        // turn.
                        powerup.setRemoveNextTurn(true);
                        break;
                    }
                    case VERTICAL_LASER: {
                        final int col = powerup.getCol();
                        final int hits = powerup.getHits();
                        for (Brick brick : this.bricks) {
                            if (brick.getCol() == col) {
                                brick.resetHits();
                                brick.applyHits(hits);
                            }
                        }
                        powerup.setRemoveNextTurn(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws how many bricks to add and splits them over size rows. The per-row ratio rises
     * linearly from 3.5 at turn 0 to 5 at turn 160, then to 5.5 at turn 240, and stays at 5.5
     * after that. For example, turn 80 gives 3.5 + 80 * 1.5 / 160 = 4.25, and turn 200 gives 5 +
     * 40 * 0.5 / 80 = 5.25.
     */
    public final void spawnBricks(final int turnCount, final int size) {
        float ratio;
        final float MIN = 3.5f;
        final float STEP = 1.5f;
        if (turnCount < 160) {
            ratio = MIN + (turnCount - 0) * STEP / 160f;
        } else if (turnCount < 240) {
            ratio = 5f + (turnCount - 160) * 0.5f / 80f;
        } else {
            ratio = 5.5f;
        }
        // Sets the total to split. For example, ratio 3.5 and size 2 give round(7.0) = 7.
        final int noBricks = MathUtils.round(ratio * size);
        int remaining = Math.min(noBricks, noBricks);
        // Split the brick count over the rows, at most 6 per row
        for (int i = 0; i < size; i++) {
            // Rows are visited from size - 1 down to 0, so row equals the number of rows still to
            // fill after this one.
            int row = size - 1 - i;

            // The upper bound leaves at least one brick for each later row and is capped at 6.
            final int MAX_PER_ROW = Math.min(6, remaining - row * 1);
            // The lower bound ensures the remainder fits into the later rows at 6 each, and both
            // bounds are inclusive. Tracing 7 bricks over 2 rows: row 1 draws from [1, 6], say 4,
            // leaving 3. Row 0 then draws from [max(1, 3), min(6, 3)] = [3, 3], so the counts add
            // up to 7.
            int rand = MathUtils.random(
                            Math.max(1, remaining - row * 6),
                            MAX_PER_ROW);
            remaining -= rand;
            pendingBricks.add(rand);
        }
    }

    /**
     * Returns a square with probability 0.8. Otherwise it returns one of four triangle
     * orientations, each with probability 0.05, since random(3) covers 0 to 3 inclusive.
     */
    public static BrickShape randomBrickShape() {
        BrickShape brickShape = BrickShape.SQUARE;
        if (MathUtils.randomBoolean(0.2f)) {
            switch (MathUtils.random(3)) {
                case 0:
                    brickShape = BrickShape.TRIANGLE_BOT_LEFT;
                    break;
                case 1:
                    brickShape = BrickShape.TRIANGLE_BOT_RIGHT;
                    break;
                case 2:
                    brickShape = BrickShape.TRIANGLE_TOP_LEFT;
                    break;
                case 3:
                    brickShape = BrickShape.TRIANGLE_TOP_RIGHT;
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled triangle shape");
            }
        }
        return brickShape;
    }

    /**
     * Removes and returns a uniformly chosen value, or -1 when the array is empty. Each call
     * shrinks the array by one, so repeated calls draw without replacement.
     */
    public static int takeRandomIndex(final IntArray indices) {
        int index = -1;
        if (indices.size > 0) {
            final int random = MathUtils.random(0, indices.size - 1);
            index = indices.get(random);
            indices.removeIndex(random);
        }
        return index;
    }

    /**
     * Makes a weighted random choice over the types whose isPowerup is true. Weights start at 1/n
     * each, and each pick lowers the chosen type's weight so that repeats become less likely.
     */
    public static final class PowerupPicker {

        private final Array<PowerupType> types;
        private final ObjectMap<PowerupType, Float> weights;
        private final int typeCount;

        public int spawnCount;
        public int lastIndex;

        public PowerupPicker() {
            this.types = new Array<PowerupType>();
            this.spawnCount = 0;
            this.lastIndex = 0;

            PowerupType[] allTypes = PowerupType.values();
            for (PowerupType type : allTypes) {
                if (type.isPowerup()) {
                    this.types.add(type);
                }
            }
            this.typeCount = this.types.size;

            this.weights = new ObjectMap<PowerupType, Float>(this.typeCount);
            final float BASE = 1f / this.typeCount;
            for (PowerupType type : this.types) {
                this.weights.put(type, Float.valueOf(BASE));
            }
        }

        /**
         * Uses roulette selection: a running sum of weights is compared with a uniform draw in [0,
         * 1), so each type's chance equals its weight. The map's iteration order only decides
         * which interval each type occupies.
         */
        public final PowerupType pickType() {
            final float RANDOM = MathUtils.random();
            PowerupType pick = null;
            float sum = 0f;
            for (ObjectMap.Entry<PowerupType, Float> entry : this.weights.entries()) {
                sum += entry.value;
                if (RANDOM < sum) {
                    pick = entry.key;
                    break;
                }
            }

            // First, keep a share of the weight of the picked type
            float weight = this.weights.get(pick).floatValue();
            // With four types at 0.25 each, the picked type keeps 0.1875. The removed 0.0625 is
            // divided by the full type count, so each of the other three gains 0.015625 and rises
            // to 0.265625.
            final float PERCENTAGE = 0.75f;
            float kept = PERCENTAGE * weight;
            this.weights.put(pick, Float.valueOf(kept));

            // Then share the removed amount out to the other types
            final float amount = (weight - kept) / this.typeCount;
            for (PowerupType type : this.types) {
                if (type != pick) {
                    this.weights.put(type, Float.valueOf(this.weights.get(type).floatValue() + amount));
                }
            }

            // A random type takes up the difference so that the weights add up to 1
            PowerupType bias = this.types.get(MathUtils.random(this.typeCount - 1));
            float sum2 = 0f;
            for (float w : this.weights.values()) {
                sum2 += w;
            }
            // In that example the weights now sum to 0.984375, so the randomly drawn type, which
            // may be the picked one, receives the missing 0.015625.
            this.weights.put(bias, Float.valueOf(this.weights.get(bias).floatValue() + (1 - sum2)));

            for (Float w : this.weights.values()) {
                w.floatValue();
            }

            return pick;
        }
    }

    /**
     * Shot spacing is 0.3 times the ball radius. shotsFired and shotsPending start at zero and are
     * not updated in this class.
     */
    public static final class ShotSettings {

        public final float spacing;
        public int shotsFired;
        public int shotsPending;

        public ShotSettings(float radius) {
            this.spacing = radius * 0.30f;
            this.shotsFired = 0;
            this.shotsPending = 0;
        }
    }

    /**
     * Board events. The code here raises only onItemAdded, at the end of placeItem.
     */
    public interface Listener {
        public void onItemAdded(BoardItem item);
        public void onItemRemoved(BoardItem item);
        public void onTurnEnd();
    }
}
