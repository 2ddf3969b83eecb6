/*
 * Puts a SelectableButton in a table cell fixed to the button's size, with optional label rows
 * below it. Listeners are forwarded to the button, not the table.
 */
package com.fennorio.onemorebrick.ui;

/**
 * A button group consisting of a main image and a label
 */
public final class LabeledButton extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    public final float scale;
    public SelectableButton button;

    public LabeledButton(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float scale) {
        super();
        this.scale = scale;
        button = new SelectableButton(drawable, scale);
        // The cell copies the button's size when it is created, so later resizing of the button
        // does not resize the cell.
        add(button).size(button.width, button.height);
    }

    public LabeledButton(SelectableButton button, float scale) {
        super();
        this.scale = scale;
        this.button = button;
        add(button).size(button.width, button.height);
    }

    /**
     * Each call starts a new row, so calling it twice stacks two labels under the button.
     */
    public void setLabel(String label, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) {
        row();
        add(new com.badlogic.gdx.scenes.scene2d.ui.Label(label, style));
    }

    public void addButtonListener(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener listener) {
        button.addListener(listener);
    }
}
