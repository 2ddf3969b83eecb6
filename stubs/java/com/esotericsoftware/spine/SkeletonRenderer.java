// Stand-in for Spine's SkeletonRenderer: draws nothing.
package com.esotericsoftware.spine;

public class SkeletonRenderer {
    public boolean premultipliedAlpha;

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, com.esotericsoftware.spine.Skeleton skeleton) {
    }
}
