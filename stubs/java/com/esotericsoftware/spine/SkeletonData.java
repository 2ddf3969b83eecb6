// Stand-in for Spine's SkeletonData: animations are made on demand when asked for by name.
package com.esotericsoftware.spine;

import java.util.HashMap;

public class SkeletonData {
    public static final float DURATION = 1f;
    final HashMap<String, Animation> animations = new HashMap<String, Animation>();

    public Animation findAnimation(String name) {
        Animation animation = animations.get(name);
        if (animation == null) {
            animation = new Animation(name, DURATION);
            animations.put(name, animation);
        }
        return animation;
    }
}
