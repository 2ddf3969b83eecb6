/*
 * Stacks a ClickButton above optional rows for a label or arbitrary content. The width given to
 * the constructor sizes the button and also sets the font scale of a wrapped label. Clicks are
 * handled through the button's clickHandler.
 */
package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.ui.Button.ClickButton;

/**
 * A text box that is basically a clickable button with a label.
 */
public class TextBox extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    private com.badlogic.gdx.scenes.scene2d.ui.Label label;
    private final float buttonWidth;
    public ClickButton button;

    public TextBox(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float width) {
        super();
        this.buttonWidth = width;
        button = new ClickButton(drawable, width);
        add(button).size(button.width, button.height);
    }

    /**
     * Each call adds a new row and replaces the stored label, so setText only reaches the most
     * recent one.
     */
    public void setLabel(String text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style, float padTop) {
        row();
        label = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, style);
        add(label).padTop(padTop);
    }


    public void setLabel(String text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) {
        setLabel(text, style, 0);
    }

    public void setWrappedLabel(String text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style, float padTop) {
        setLabel(text, style, padTop);
        // The font scale is the button width times 0.8; for example, a width of 1.5 gives scale
        // 1.2.
        label.setFontScale(buttonWidth * 0.8f);
    }

    /**
     * Content goes in its own row under whatever rows are already present.
     */
    public void setContent(com.badlogic.gdx.scenes.scene2d.ui.Table content) {
        row();
        add(content);
    }

    public void setClickHandler(ClickButton.ClickHandler handler) {
        button.clickHandler = handler;
    }

    public void setText(String text) {
        // setText does nothing until a label has been added.
        if (label != null) {
            label.setText(text);
        }
    }
}
