// Stand-in for libGDX's SpriteBatch: the engine draws nothing, so batch calls do nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class SpriteBatch implements Batch {
    public void begin() {
    }

    public void end() {
    }

    public void setColor(Color color) {
    }

    public void dispose() {
    }
}
