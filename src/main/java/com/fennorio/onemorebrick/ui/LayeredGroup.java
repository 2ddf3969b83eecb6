package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * A group of {@link LayeredActor} that make sure that all of the actor's layers are drawn at the same time (before moving to draw the next layer)
 * <p>
 * The guarantee about the drawing layers assumes that all children of the group are instances of {@link LayeredActor}.
 */
public class LayeredGroup extends com.badlogic.gdx.scenes.scene2d.Group {

    @Override
    public final void addActor(Actor actor) {
        // Only allow to add actors of type LayeredActor
        if (!(actor instanceof LayeredActor)) {
            // The casts in drawLayer rely on this check; every child must be a LayeredActor or
            // drawing fails with a ClassCastException.
            throw new IllegalArgumentException("Argument must be an instance of LayeredActor");
        }
        super.addActor(actor);
    }

    // todo deal with the cases where child actors are not LayeredActors
    @Override
    protected void drawChildren(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        parentAlpha *= color.a;
        // One full pass over the children per layer, so every child's MIDDLE layer lands above
        // every child's BOTTOM layer, and TOP lands above both.
        drawLayer(batch, LayerId.BOTTOM);
        drawLayer(batch, LayerId.MIDDLE);
        drawLayer(batch, LayerId.TOP);
    }

    private void drawLayer(com.badlogic.gdx.graphics.g2d.Batch batch, int layerId) {
        // Draws every visible LayeredActor child for the given layer only
        final SnapshotArray<Actor> children = this.children;
        // The snapshot keeps iteration stable if children are added or removed while drawing; the
        // end() call at the bottom must always follow.
        final Actor[] actors = children.begin();
        com.badlogic.gdx.math.Rectangle cullingArea = this.cullingArea;
        if (cullingArea != null) {
            // Draw children only if inside culling area.
            final float cullLeft = cullingArea.x;
            final float cullRight = cullLeft + cullingArea.width;
            final float cullBottom = cullingArea.y;
            final float cullTop = cullBottom + cullingArea.height;
            if (transform) {
                // Children are drawn at their own positions.
                for (int i = 0, n = children.size; i < n; i++) {
                    LayeredActor child = (LayeredActor) actors[i];
                    if (!child.visible) continue;
                    final float childX = child.x, childY = child.y;
                    // A child is skipped only when its unrotated bounds lie wholly outside the
                    // culling area; touching an edge still draws it.
                    if (childX > cullRight || childY > cullTop || childX + child.width < cullLeft || childY + child.height < cullBottom)
                        continue;
                    child.drawLayer(batch, layerId);
                }
            } else {
                // Offset each child by this group's position.
                float offsetX = x, offsetY = y;
                // Without transform, each child is shifted by the group's position for the draw
                // and then put back. For example, group (10, 5) and child (1, 2) draw at (11, 7)
                // and then return to (1, 2).
                setX(0);
                setY(0);

                for (int i = 0, n = children.size; i < n; i++) {
                    LayeredActor child = (LayeredActor) actors[i];
                    if (!child.visible) continue;
                    final float childX = child.x, childY = child.y;
                    if (childX > cullRight || childY > cullTop || childX + child.width < cullLeft || childY + child.height < cullBottom)
                        continue;
                    child.setX(offsetX + childX);
                    child.setY(offsetY + childY);
                    child.drawLayer(batch, layerId);
                    // The child's own position must be restored, or it would carry the offset into
                    // the next layer pass.
                    child.setX(childX);
                    child.setY(childY);
                }

                // The group's position is restored after the loop; leaving it at zero would
                // misplace the group for the remaining layers.
                setX(offsetX);
                setY(offsetY);
            }
        } else if (transform) {
            // No culling, children are drawn at their own positions.

            for (int i = 0, n = children.size; i < n; i++) {
                LayeredActor child = (LayeredActor) actors[i];
                if (!child.visible) continue;
                child.drawLayer(batch, layerId);
            }
        } else {
            // Offset each child by this group's position.
            float offsetX = x, offsetY = y;
            setX(0);
            setY(0);
            for (int i = 0, n = children.size; i < n; i++) {
                LayeredActor child = (LayeredActor) actors[i];
                if (!child.visible) continue;
                final float childX = child.x, childY = child.y;
                // No culling, translate all children.
                child.setX(offsetX + childX);
                child.setY(offsetY + childY);
                child.drawLayer(batch, layerId);
                child.setX(childX);
                child.setY(childY);
            }
            // Restore this group's translation after translating each child.
            setX(offsetX);
            setY(offsetY);
        }
        children.end();
    }
}
