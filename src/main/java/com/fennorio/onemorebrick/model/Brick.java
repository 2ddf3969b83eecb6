/*
 * A square grid brick with hit points. Damage comes in through applyHits, which reports to a
 * BrickListener. A listener has to be set before any damage or explode call, because both call it
 * without a null check.
 */
package com.fennorio.onemorebrick.model;

public class Brick extends BoardItem {

    public static final float BRICK_SIZE = 0.93F;
    private final BrickShape shape;
    private int hitPoints;
    /**
     * Marked transient so Java and Gson serialization skip it. A deserialized brick needs
     * setListener again.
     */
    private transient BrickListener listener;

    public Brick(BrickShape shape, int hitPoints, int col, int row) {
        super(GameObjectType.BRICK,col, row);
        this.shape = shape;
        this.hitPoints = hitPoints;
    }

    public int getHitPoints() {
        return hitPoints;
    }

    public BrickShape getBrickShape(){
        return shape;
    }

    public void setListener(BrickListener listener) {
        this.listener = listener;
    }

    public void explode(){
        listener.onBrickExploded(this);
    }

    /**
     * Ignores hits once the brick is at 0. Otherwise it subtracts, clamps at 0 and explodes. For 3
     * points hit by 5, it drops to 0, onBrickExploded fires, and then onHitPointsChanged fires.
     */
    public void applyHits(int hits) {
        if(hitPoints > 0) {
            hitPoints -= hits;
            if (hitPoints <= 0) {
                hitPoints = 0;
                explode();
            }
            listener.onHitPointsChanged();
        }
    }

    @Override
    public float getWidth() {
        return BRICK_SIZE;
    }
    @Override
    public float getHeight() {
        return BRICK_SIZE;
    }

    public interface BrickListener{
        void onHitPointsChanged();
        void onBrickExploded(Brick brick);
    }

}
