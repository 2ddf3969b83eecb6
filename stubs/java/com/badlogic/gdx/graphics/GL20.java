// Stand-in for libGDX's GL20 (never named by the code): the engine draws nothing, so every GL call does nothing.
package com.badlogic.gdx.graphics;

import java.nio.Buffer;

public interface GL20 {
    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }

    default void glPixelStorei(int pname, int param) {
    }

    default void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
    }
}
