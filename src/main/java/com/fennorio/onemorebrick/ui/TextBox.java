package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.ui.Button.ClickButton;

/**
 * A text box that is basically a clickable button with a label.
 */
public class TextBox extends com.badlogic.gdx.f.a.b.i {
    private com.badlogic.gdx.f.a.b.f label;
    private final float width;
    public ClickButton button;

    public TextBox(com.badlogic.gdx.f.a.c.f drawable, float width) {
        super();
        this.width = width;
        button = new ClickButton(drawable, width);
        d(button).a(button.h_3, button.i_3);
    }

    public void setLabel(String text, com.badlogic.gdx.f.a.b.f.a style, float padTop) {
        s();
        label = new com.badlogic.gdx.f.a.b.f(text, style);
        d(label).d(padTop);
    }


    public void setLabel(String text, com.badlogic.gdx.f.a.b.f.a style) {
        setLabel(text, style, 0);
    }

    public void setWrappedLabel(String text, com.badlogic.gdx.f.a.b.f.a style, float padTop) {
        setLabel(text, style, padTop);
        label.h(width * 0.8f);
    }

    public void setContent(com.badlogic.gdx.f.a.b.i content) {
        s();
        d(content);
    }

    public void setClickHandler(ClickButton.ClickHandler handler) {
        button.clickHandler = handler;
    }

    public void setText(String text) {
        if (label != null) {
            label.a(text);
        }
    }
}
