// Stand-in for Spine's SkeletonData (obfuscated com.b.a.p).
package com.b.a;

import com.esotericsoftware.spine.SkeletonData;

public class p extends SkeletonData {
}
