// Stand-in for Spine's Bone: local position and rotation, world values set by Skeleton.updateWorldTransform().
package com.esotericsoftware.spine;

public class Bone {
    public final String name;
    public float x, y, rotation;
    public float worldX, worldY, worldRotation;

    public Bone(String name) {
        this.name = name;
    }
}
