// Stand-in for Spine's AnimationState: holds the listener array.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.TreeMap;

public class AnimationState {
    public final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();

    // Stand-in for AnimationState.AnimationStateListener: told when an animation completes.
    public interface AnimationStateListener {
        void complete(AnimationState.TrackEntry entry);
    }

    public final AnimationStateData data;
    final TreeMap<Integer, TrackEntry> tracks = new TreeMap<Integer, TrackEntry>();
    public float timeScale = 1f;

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        TrackEntry current = tracks.get(trackIndex);
        TrackEntry entry = new TrackEntry();
        entry.trackIndex = trackIndex;
        entry.animation = data.data.findAnimation(animationName);
        entry.loop = loop;
        entry.mixDuration = data.getMix(current == null ? null : current.animation, entry.animation);
        tracks.put(trackIndex, entry);
        return entry;
    }

    public void clearTrack(int trackIndex) {
        tracks.remove(trackIndex);
    }

    public void playOnceOnOverlayTrack(String animationName) {
        setAnimation(1, animationName, false);
    }

    public void update(float delta) {
        for (TrackEntry entry : new ArrayList<TrackEntry>(tracks.values())) {
            float last = entry.time;
            entry.time += delta * timeScale;
            // Fires complete only once, for non-looping entries; Spine fires it at the end of each
            // loop too.
            if (!entry.loop && last < entry.animation.duration && entry.time >= entry.animation.duration) {
                for (int i = listeners.size - 1; i >= 0; i--) {
                    listeners.get(i).complete(entry);
                }
            }
        }
    }

    public void apply(Skeleton skeleton) {
        // Poses no bones, unlike Spine; it only lists each track's animation name, in track index
        // order.
        skeleton.animations.clear();
        for (TrackEntry entry : tracks.values()) {
            skeleton.animations.add(entry.animation.name);
        }
    }

    public TrackEntry getCurrent(int trackIndex) {
        return tracks.get(trackIndex);
    }

    public static class TrackEntry {
        public int trackIndex;
        public Animation animation;
        public boolean loop;
        public float time, mixDuration;
    }

    public abstract static class AnimationStateAdapter implements AnimationStateListener {
    }
}
