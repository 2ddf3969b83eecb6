// Stand-in for libGDX's TextureAtlas under its real name; the asset manager hands out these for both names.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends m {
}
