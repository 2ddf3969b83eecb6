// Stand-in for Spine's SkeletonBinary: the file's content is not parsed; bones and animations come on demand.
package com.esotericsoftware.spine;

import com.b.a.p;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonBinary {
    public float a_4 = 1f;

    public SkeletonBinary(TextureAtlas atlas) {
    }

    public SkeletonData a(FileHandle file) {
        return new p();
    }
}
