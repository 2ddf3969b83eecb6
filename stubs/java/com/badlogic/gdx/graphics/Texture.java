// Stand-in for libGDX's Texture, obfuscated name n; only its TextureFilter enum a is used.
package com.badlogic.gdx.graphics;

public class Texture {
    public enum TextureFilter {
        Linear
    }
}
