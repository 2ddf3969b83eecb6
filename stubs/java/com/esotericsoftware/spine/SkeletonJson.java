// Stand-in for Spine's SkeletonJson: the file's content is not parsed; bones and animations come on demand.
package com.esotericsoftware.spine;

import com.b.a.p;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonJson {
    public float a_4 = 1f;

    public SkeletonJson(TextureAtlas atlas) {
    }

    public SkeletonData a(FileHandle file) {
        return new p();
    }
}
