// Stand-in for libGDX's Image (scene2d.ui): sized to its drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {

    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) {
        setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }
}
