/*
 * Base for physics objects placed on the board grid. It keeps a column and row, a hit counter and
 * a flag for removal on the next turn. The grid coordinates and the body position are separate:
 * moveDown shifts only the body and setCoords changes only the indices, so callers update both.
 */
package com.fennorio.onemorebrick.model;

import com.badlogic.gdx.math.Vector2;
import com.fennorio.onemorebrick.box2d.BodyEntity;

public abstract class BoardItem extends BodyEntity {
    private int row;
    private int col;
    private int hits;
    private boolean removeNextTurn;

    public BoardItem(GameObjectType type, int col, int row) {
        super(type);
        this.col = col;
        this.row = row;
        this.removeNextTurn = false;
        this.hits = 0;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Moves the body straight down by rowHeight world units and keeps its x and angle. The stored
     * row is left unchanged.
     */
    public void moveDown(float rowHeight) {
        Vector2 pos = getBody().getPosition();
        getBody().setTransform(pos.x,pos.y - rowHeight, getBody().getAngle());
    }

    public void setCoords(int col, int row) {
        this.col = col;
        this.row = row;
    }

    public void setRemoveNextTurn(boolean remove) {
        this.removeNextTurn = remove;
    }

    public boolean isRemoveNextTurn() {
        return removeNextTurn;
    }

    public void resetHits() {
        hits = 0;
    }

    /**
     * The counter only grows until resetHits, and isHit reports any count above zero.
     */
    public void hit() {
        hits++;
    }

    public int getHits() {
        return hits;
    }

    public boolean isHit(){
        return hits > 0;
    }
}
