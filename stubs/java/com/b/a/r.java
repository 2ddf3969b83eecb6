// Stand-in for Spine's SkeletonRenderer (obfuscated com.b.a.r): draws nothing.
package com.b.a;

public class r {
    public boolean a;

    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, com.esotericsoftware.spine.Skeleton skeleton) {
    }
}
