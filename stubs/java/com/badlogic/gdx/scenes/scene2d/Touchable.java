// Stand-in for libGDX's Touchable (scene2d), obfuscated name f.a.i: a = enabled, b = disabled.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled
}
