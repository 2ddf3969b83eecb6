package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actors of this type have multiple layers that can be drawn individually.
 * When using actors of this type inside a {@link LayeredGroup}, it guarantees that all actors have their layers drawn one on top of the other.
 * Analogous to how a tile map works, where tiles of a layer all appear below the tiles of the next layer.
 */
public abstract class LayeredActor extends Actor {
    /**
     * Draws the specified layer. See {@link LayerId} for drawing order
     */
    public abstract void drawLayer(com.badlogic.gdx.graphics.g2d.Batch batch, int layerId);

    /**
     * Should not be used, implement {@link #drawLayer(com.badlogic.gdx.graphics.g2d.Batch, int)} instead and draw all layers. For use inside of {@link LayeredGroup}
     */
    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Drawing only through drawLayer keeps layer order intact. This actor must live in a
        // LayeredGroup, because any other parent calling draw makes it throw.
        throw new IllegalStateException("Implement draw(Batch batch, float parentAlpha, LayeredGroup.LayerId layerId) or use Actor instead of LayeredActor");
    }

}
