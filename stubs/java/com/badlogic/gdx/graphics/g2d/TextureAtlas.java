// Stand-in for libGDX's TextureAtlas: a blank atlas (no art is read).
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas {
}
