// Stand-in for Spine's AnimationState (obfuscated com.b.a.b): holds the listener array.
package com.b.a;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;

public class b {
    public final Array<b_2> c = new Array<b_2>();

    // Stand-in for AnimationState.AnimationStateListener (obfuscated com.b.a.b.b): told when an animation completes.
    public interface b_2 {
        void a(AnimationState.TrackEntry entry);
    }
}
