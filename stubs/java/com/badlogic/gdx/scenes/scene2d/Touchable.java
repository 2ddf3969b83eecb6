// Stand-in for libGDX's Touchable (scene2d).
package com.badlogic.gdx.scenes.scene2d;

/**
 * libGDX also has childrenOnly, which this stub lacks.
 */
public enum Touchable {
    enabled, disabled
}
