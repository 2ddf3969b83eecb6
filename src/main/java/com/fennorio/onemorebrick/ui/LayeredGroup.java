package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * A group of {@link LayeredActor} that make sure that all of the actor's layers are drawn at the same time (before moving to draw the next layer)
 * <p>
 * The guarantee about the drawing layers assumes that all children of the group are instances of {@link LayeredActor}.
 */
public class LayeredGroup extends com.badlogic.gdx.f.a.e {

    @Override
    public final void b(b_2 actor) {
        // Only allow to add actors of type LayeredActor
        if (!(actor instanceof LayeredActor)) {
            throw new IllegalArgumentException("Argument must be an instance of LayeredActor");
        }
        super.b(actor);
    }

    // todo deal with the cases where child actors are not LayeredActors
    @Override
    protected void b(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        parentAlpha *= o.a;
        drawLayer(batch, LayerId.BOTTOM);
        drawLayer(batch, LayerId.MIDDLE);
        drawLayer(batch, LayerId.TOP);
    }

    private void drawLayer(com.badlogic.gdx.graphics.g2d.Batch batch, int layerId) {
        // Draws every visible LayeredActor child for the given layer only
        final SnapshotArray<b_2> children = p_3;
        final b_2[] actors = children.begin();
        com.badlogic.gdx.math.Rectangle cullingArea = this.r;
        if (cullingArea != null) {
            // Draw children only if inside culling area.
            final float cullLeft = cullingArea.x;
            final float cullRight = cullLeft + cullingArea.width;
            final float cullBottom = cullingArea.y;
            final float cullTop = cullBottom + cullingArea.height;
            if (q_3) {
                // Children are drawn at their own positions.
                for (int i = 0, n = children.size; i < n; i++) {
                    LayeredActor child = (LayeredActor) actors[i];
                    if (!child.d_3) continue;
                    final float childX = child.f_3, childY = child.g_3;
                    if (childX > cullRight || childY > cullTop || childX + child.h_3 < cullLeft || childY + child.i_3 < cullBottom)
                        continue;
                    child.drawLayer(batch, layerId);
                }
            } else {
                // Offset each child by this group's position.
                float offsetX = f_3, offsetY = g_3;
                b(0);
                c(0);

                for (int i = 0, n = children.size; i < n; i++) {
                    LayeredActor child = (LayeredActor) actors[i];
                    if (!child.d_3) continue;
                    final float childX = child.f_3, childY = child.g_3;
                    if (childX > cullRight || childY > cullTop || childX + child.h_3 < cullLeft || childY + child.i_3 < cullBottom)
                        continue;
                    child.b(offsetX + childX);
                    child.c(offsetY + childY);
                    child.drawLayer(batch, layerId);
                    child.b(childX);
                    child.c(childY);
                }

                b(offsetX);
                c(offsetY);
            }
        } else if (q_3) {
            // No culling, children are drawn at their own positions.

            for (int i = 0, n = children.size; i < n; i++) {
                LayeredActor child = (LayeredActor) actors[i];
                if (!child.d_3) continue;
                child.drawLayer(batch, layerId);
            }
        } else {
            // Offset each child by this group's position.
            float offsetX = f_3, offsetY = g_3;
            b(0);
            c(0);
            for (int i = 0, n = children.size; i < n; i++) {
                LayeredActor child = (LayeredActor) actors[i];
                if (!child.d_3) continue;
                final float childX = child.f_3, childY = child.g_3;
                // No culling, translate all children.
                child.b(offsetX + childX);
                child.c(offsetY + childY);
                child.drawLayer(batch, layerId);
                child.b(childX);
                child.c(childY);
            }
            // Restore this group's translation after translating each child.
            b(offsetX);
            c(offsetY);
        }
        children.end();
    }
}
