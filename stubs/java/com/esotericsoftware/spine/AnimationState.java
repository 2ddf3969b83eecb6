// Stand-in for Spine's AnimationState: the current animation per track, advanced with time; listeners hear when a non-looping one completes.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.TreeMap;

public class AnimationState extends com.b.a.b {
    public final AnimationStateData data;
    final TreeMap<Integer, TrackEntry> tracks = new TreeMap<Integer, TrackEntry>();
    public float e = 1f;

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public TrackEntry a(int trackIndex, String animationName, boolean loop) {
        TrackEntry current = tracks.get(trackIndex);
        TrackEntry entry = new TrackEntry();
        entry.e = trackIndex;
        entry.animation = data.data.findAnimation(animationName);
        entry.loop = loop;
        entry.mixDuration = data.getMix(current == null ? null : current.animation, entry.animation);
        tracks.put(trackIndex, entry);
        return entry;
    }

    public void a(int trackIndex) {
        tracks.remove(trackIndex);
    }

    public void a(String animationName) {
        a(1, animationName, false);
    }

    public void a(float delta) {
        for (TrackEntry entry : new ArrayList<TrackEntry>(tracks.values())) {
            float last = entry.time;
            entry.time += delta * e;
            if (!entry.loop && last < entry.animation.duration && entry.time >= entry.animation.duration) {
                for (int i = c.b - 1; i >= 0; i--) {
                    c.a(i).a(entry);
                }
            }
        }
    }

    public void a(Skeleton skeleton) {
        skeleton.animations.clear();
        for (TrackEntry entry : tracks.values()) {
            skeleton.animations.add(entry.animation.name);
        }
    }

    public TrackEntry getCurrent(int trackIndex) {
        return tracks.get(trackIndex);
    }

    public static class TrackEntry {
        public int e;
        public Animation animation;
        public boolean loop;
        public float time, mixDuration;
    }

    public interface AnimationStateListener extends b_2 {
    }

    public abstract static class AnimationStateAdapter implements AnimationStateListener {
    }
}
