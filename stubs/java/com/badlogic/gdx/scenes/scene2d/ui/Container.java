// Stand-in for libGDX's Container (scene2d.ui): holds one actor, centred.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Container<T extends Actor> extends com.badlogic.gdx.scenes.scene2d.Group {
    public T actor;

    public void setActor(T actor) {
        if (this.actor != null) this.actor.remove();
        this.actor = actor;
        if (actor != null) addActor(actor);
    }

    public void width(float width) {
        // Widens the container itself; libGDX's sizes the held actor instead.
        setWidth(width);
    }

    @Override
    public void act(float delta) {
        if (actor != null) actor.setPosition((width - actor.width) / 2, (height - actor.height) / 2);
        super.act(delta);
    }
}
