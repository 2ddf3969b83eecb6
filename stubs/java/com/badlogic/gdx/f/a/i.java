// Stand-in for libGDX's Touchable (scene2d), obfuscated name f.a.i: a = enabled, b = disabled.
package com.badlogic.gdx.f.a;

public enum i {
    a, b
}
