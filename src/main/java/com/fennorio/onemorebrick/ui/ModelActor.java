package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;
import com.fennorio.onemorebrick.box2d.Placeable;

/** An actor that follows a body of the world and draws one region over it. */
public class ModelActor<T extends Placeable> extends b_2 implements ModelView<T> {
    public T model;
    private com.badlogic.gdx.f.a.c.f region;

    public ModelActor() {
        super();
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        a(model.getX() - h_3 / 2, model.getY() - i_3 / 2);
        g(model.getRotationDeg());
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(o);
        region.a(batch, f_3, g_3, h_3, i_3);
    }

    @Override
    public void setModel(T model) {
        this.model = model;
        c(model.getWidth(), model.getHeight());
        d(h_3 / 2, i_3 / 2);
        a(model.getX() - h_3 / 2, model.getY() - i_3 / 2);
    }

    @Override
    public void setRegion(com.badlogic.gdx.f.a.c.f region) {
        this.region = region;
    }

    @Override
    public b_2 asActor() {
        return this;
    }

    @Override
    public void refresh() {
        a();
    }
}
