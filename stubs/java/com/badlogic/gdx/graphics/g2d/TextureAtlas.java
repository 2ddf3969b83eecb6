// Stand-in for libGDX's TextureAtlas, obfuscated name m: a blank atlas (no art is read).
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas {

}
