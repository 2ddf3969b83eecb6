// Stand-in for Spine's Skeleton: bones made on demand by name, position, world transform.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Skeleton {
    public final SkeletonData data;
    final LinkedHashMap<String, Bone> bones = new LinkedHashMap<String, Bone>();
    public final ArrayList<String> animations = new ArrayList<String>();
    public float x, y;

    public Skeleton(SkeletonData data) {
        this.data = data;
    }

    /**
     * Unknown names make a new bone here; Spine's findBone returns null.
     */
    public Bone findBone(String boneName) {
        Bone bone = bones.get(boneName);
        if (bone == null) {
            bone = new Bone(boneName);
            bones.put(boneName, bone);
        }
        return bone;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void updateWorldTransform() {
        for (Bone bone : bones.values()) {
            bone.worldX = x + bone.x;
            bone.worldY = y + bone.y;
            bone.worldRotation = bone.rotation;
        }
    }
}
