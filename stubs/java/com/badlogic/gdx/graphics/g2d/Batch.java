// Stand-in for libGDX's Batch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Declares only four of libGDX's Batch methods.
 */
public interface Batch {
    void begin();

    void end();

    void setColor(Color color);

    void dispose();
}
