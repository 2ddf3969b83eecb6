// Stand-in for Spine's Animation: a name and a duration, no timelines.
package com.esotericsoftware.spine;

public class Animation {
    public final String name;
    public final float duration;

    public Animation(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }
}
