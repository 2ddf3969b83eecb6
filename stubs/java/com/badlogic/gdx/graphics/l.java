// Stand-in for libGDX's Pixmap, obfuscated name l (with its Format enum b).
package com.badlogic.gdx.graphics;

public class l extends Pixmap {
    public l(int width, int height, b format) {
        super(width, height);
    }

    public enum b {
        RGBA8888
    }
}
