package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

public interface ModelView<T> {
    void setModel(T model);

    void setRegion(com.badlogic.gdx.f.a.c.f layer);

    b_2 asActor();

    void refresh();

    default void setTint(com.badlogic.gdx.graphics.Color tint) {
        asActor().a(tint);
    }
}
