/*
 * Contract for an actor that renders one model object; setTint by default recolours the actor that
 * asActor returns.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ModelView<T> {
    void setModel(T model);

    void setRegion(com.badlogic.gdx.scenes.scene2d.utils.Drawable layer);

    Actor asActor();

    void refresh();

    default void setTint(com.badlogic.gdx.graphics.Color tint) {
        asActor().setColor(tint);
    }
}
