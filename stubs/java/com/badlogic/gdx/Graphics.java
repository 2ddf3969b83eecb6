// Stand-in for libGDX's Graphics (never named by the code): screen size and frame delta.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();
}
