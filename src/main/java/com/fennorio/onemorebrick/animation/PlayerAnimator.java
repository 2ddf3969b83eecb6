/*
 * Drives the player's Spine rig. The constructor builds a Skeleton and an AnimationState from
 * shared SkeletonData, registers crossfade times between idle and several other animations, and
 * starts idle looping on track 0. The enum maps each animation to the name stored in the skeleton
 * data, and each lookup goes through getAnimationName. endListener links the animation back to the
 * model: when a track-0 animation completes, it returns an excited player to idle and then
 * detaches itself. The constructor does not set player, so it must be assigned before that
 * listener can fire.
 */
package com.fennorio.onemorebrick.animation;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.MathUtils;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.fennorio.onemorebrick.model.Player;

public final class PlayerAnimator {

    public final Skeleton skeleton;
    public final AnimationState animationState;
    public final Bone rootBone;
    public final Bone eyeBone;
    public Player player;
    public final Actor playerActor;
    public float blinkTimer;
    public float aimAngle;
    public final float eyeLength;
    /**
     * Reads player when it fires, so player must be non-null by then.
     */
    public final AnimationState.AnimationStateListener endListener;

    /**
     * Each constant carries an animation name as stored in the skeleton data. Spine's setMix and
     * setAnimation throw if that name is absent from the rig.
     */
    public enum AnimationName {
        IDLE("idle"),
        DEAD("die"),
        EXCITED("surprise"),
        DANCE("dance"),
        SHOOT_LEFT("shootleft"),
        SHOOT_RIGHT("shootright"),
        AIM("aim"),
        BLINK("blink");

        private final String animationName;

        private AnimationName(String animationName) {
            this.animationName = animationName;
        }

        public static String getAnimationName(AnimationName animationName) {
            return animationName.animationName;
        }
    }

    public PlayerAnimator(SkeletonData skeletonData, Actor animationListener) {
        this.playerActor = animationListener;
        this.skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        // The rig must contain bones named root and eye. findBone returns null otherwise, and the
        // next read of eyeBone.rotation throws NullPointerException.
        this.rootBone = skeleton.findBone("root");
        this.eyeBone = skeleton.findBone("eye");
        // Holds the eye bone's rotation as read once here. Later changes to the bone do not alter
        // this float.
        this.eyeLength = this.eyeBone.rotation;

        this.endListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public final void complete(AnimationState.TrackEntry entry) {
                // Only the base track counts, so completions on other tracks leave the player
                // state alone.
                if (entry.trackIndex == 0) {
                    if (PlayerAnimator.this.player.state == Player.PlayerState.EXCITED) {
                        PlayerAnimator.this.player.setState(Player.PlayerState.IDLE);
                    }
                    // Removing by identity detaches this listener after its first track-0
                    // completion, so it must be added again for each animation it should watch.
                    PlayerAnimator.this.animationState.listeners.removeValue(this, true);
                }
            }
        };

        // The first blink delay is drawn uniformly between 0.5 and 8.
        this.blinkTimer = MathUtils.random(0.5f, 8f);
        // Mix times apply per ordered pair. Idle and excited crossfade over 0.2 in both
        // directions, idle and dance do the same, and idle to or from shoot left blends faster at
        // 0.1.
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.IDLE),
                AnimationName.getAnimationName(AnimationName.EXCITED),
                0.2f);
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.EXCITED),
                AnimationName.getAnimationName(AnimationName.IDLE),
                0.2f);
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.IDLE),
                AnimationName.getAnimationName(AnimationName.DANCE),
                0.2f);
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.DANCE),
                AnimationName.getAnimationName(AnimationName.IDLE),
                0.2f);
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.IDLE),
                AnimationName.getAnimationName(AnimationName.SHOOT_LEFT),
                0.1f);
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.SHOOT_LEFT),
                AnimationName.getAnimationName(AnimationName.IDLE),
                0.1f);
        // Only idle to dead gets a mix, and a very short one. Pairs not set here use the state
        // data's default mix.
        stateData.setMix(
                AnimationName.getAnimationName(AnimationName.IDLE),
                AnimationName.getAnimationName(AnimationName.DEAD),
                0.05f);

        this.animationState = new AnimationState(stateData);
        this.animationState.timeScale = 1f;
        // Idle loops on track 0, which is the track endListener watches.
        this.animationState.setAnimation(0, AnimationName.getAnimationName(AnimationName.IDLE), true);
    }
}
