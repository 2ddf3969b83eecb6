package com.fennorio.onemorebrick.ui;

/**
 * A button group consisting of a main image and a label
 */
public final class LabeledButton extends com.badlogic.gdx.f.a.b.i {
    public final float scale;
    public SelectableButton button;

    public LabeledButton(com.badlogic.gdx.f.a.c.f drawable, float scale) {
        super();
        this.scale = scale;
        button = new SelectableButton(drawable, scale);
        d(button).a(button.h_3, button.i_3);
    }

    public LabeledButton(SelectableButton button, float scale) {
        super();
        this.scale = scale;
        this.button = button;
        d(button).a(button.h_3, button.i_3);
    }

    public void setLabel(String label, com.badlogic.gdx.f.a.b.f.a style) {
        s();
        d(new com.badlogic.gdx.f.a.b.f(label, style));
    }

    public void addButtonListener(com.badlogic.gdx.f.a.c.c listener) {
        button.a(listener);
    }
}
