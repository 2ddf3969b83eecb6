// Stand-in for libGDX's ChangeListener (scene2d.utils); changed() takes no parameters.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {

    public boolean handle(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
        if (event.type == com.badlogic.gdx.scenes.scene2d.InputEvent.CHANGED) changed();
        return false;
    }

    public abstract void changed();
}
