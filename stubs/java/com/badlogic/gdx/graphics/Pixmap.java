// Stand-in for libGDX's Pixmap: an RGBA8888 pixel buffer of the given size.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

public class Pixmap {
    public final int width, height;
    ByteBuffer pixels;

    public Pixmap(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = ByteBuffer.allocateDirect(width * height * 4);
    }

    public ByteBuffer getPixels() {
        return pixels;
    }

    public void dispose() {
        pixels = null;
    }

    /**
     * The format is ignored here; libGDX sizes each pixel by it.
     */
    public Pixmap(int width, int height, Format format) {
        this(width, height);
    }

    public enum Format {
        RGBA8888
    }
}
