// Stand-in for Spine's SkeletonJson: the file's content is not parsed; bones and animations come on demand.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonJson {
    public float scale = 1f;

    public SkeletonJson(TextureAtlas atlas) {
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        return new SkeletonData();
    }
}
