// Stand-in for Spine's SkeletonBinary: the file's content is not parsed; bones and animations come on demand.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonBinary {
    public float scale = 1f;

    public SkeletonBinary(TextureAtlas atlas) {
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        return new SkeletonData();
    }
}
