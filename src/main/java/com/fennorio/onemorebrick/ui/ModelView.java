package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

public interface ModelView<T> {
    void setModel(T model);

    void setLayer(com.badlogic.gdx.f.a.c.f layer);

    b_2 asActor();

    void refresh();
}
