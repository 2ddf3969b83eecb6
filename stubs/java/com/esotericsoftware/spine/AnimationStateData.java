// Stand-in for Spine's AnimationStateData: skeleton data plus mix durations between animations.
package com.esotericsoftware.spine;

import java.util.HashMap;

public class AnimationStateData {
    public final SkeletonData data;
    final HashMap<String, Float> mixes = new HashMap<String, Float>();

    public AnimationStateData(SkeletonData data) {
        this.data = data;
    }

    public void setMix(String fromName, String toName, float duration) {
        mixes.put(fromName + "\n" + toName, duration);
    }

    float getMix(Animation from, Animation to) {
        Float mix = from == null ? null : mixes.get(from.name + "\n" + to.name);
        // Unset pairs give 0 here, whereas Spine returns its adjustable defaultMix.
        return mix == null ? 0f : mix;
    }
}
