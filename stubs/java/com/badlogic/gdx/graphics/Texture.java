// Stand-in for libGDX's Texture; only its TextureFilter enum is used.
package com.badlogic.gdx.graphics;

public class Texture {
    public enum TextureFilter {
        Linear
    }
}
