// Stand-in for libGDX's Button (scene2d.ui): a click fires a change unless disabled.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends Table {
    public boolean isDisabled;

    public Button(com.badlogic.gdx.scenes.scene2d.utils.Drawable up) {
        setBackground(up);
        setSize(up.getMinWidth(), up.getMinHeight());
        addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked() {
                // libGDX toggles the checked state to fire this; here there is no checked state.
                if (!isDisabled) fire(new com.badlogic.gdx.scenes.scene2d.InputEvent(com.badlogic.gdx.scenes.scene2d.InputEvent.CHANGED));
            }
        });
    }

    /** setDisabled; a disabled button still takes touches but fires no change */
    @Override
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }
}
