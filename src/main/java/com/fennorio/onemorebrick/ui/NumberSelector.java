/*
 * Lays out a minus button, a counter and a plus button in one table row. The counter holds a
 * zero-based index, while setValue and the listener use one-based values. Each click moves the
 * index within 0..count-1 and reports index + 1. Every click plays a sound, but the index only
 * moves when a listener is set.
 */
package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button.ClickButton;

public final class NumberSelector extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    private final Counter counter;
    private ClickButton plusButton;
    private ClickButton minusButton;
    public ValueListener listener;

    public NumberSelector(final GameAssets assets, final SoundManager sound) {
        super();
        counter = new Counter(assets.getOverlay(GameAssets.FOREGROUND), assets.getOverlay(GameAssets.PANEL));
        // The counter's cell below copies this fixed 240x100 size.
        counter.setSize(240, 100);
        plusButton = new ClickButton(assets.uiAtlas.getDrawable("balleditorplus"), assets.resolution.scale);
        plusButton.clickHandler = new ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                sound.playClickSound();
                if (listener != null) {
                    // Plus stops at the last index, count - 1. For example, with count 5 and index
                    // 4 (value 5), a click only plays the sound.
                    if (counter.index < counter.count - 1) {
                        counter.index++;
                        // The listener receives the new one-based value; for example, index 2
                        // becomes 3 and reports 4.
                        listener.onValue(counter.index + 1);
                    }
                }
            }
        };
        minusButton = new ClickButton(assets.uiAtlas.getDrawable("balleditorminus"), assets.resolution.scale);
        minusButton.clickHandler = new ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                sound.playClickSound();
                if (listener != null) {
                    // Minus stops at index 0, which is value 1.
                    if (counter.index > 0) {
                        counter.index--;
                        listener.onValue(counter.index + 1);
                    }
                }
            }
        };
        add(minusButton).size(minusButton.width, minusButton.height);
        // 30 units of padding on each side of the counter separate it from both buttons.
        add(counter).size(counter.width, counter.height).padLeft(30).padRight(30);
        add(plusButton).size(plusButton.width, plusButton.height);
    }

    /**
     * Sets the counter value
     */
    public void setValue(int value) {
        // Converts to the zero-based index, so setValue(1) gives index 0. The listener is not
        // notified, and the value is stored as given, without a range check.
        counter.index = value - 1;
    }

    public void setButtonsEnabled(boolean enabled) {
        plusButton.setDisabled(!enabled);
        minusButton.setDisabled(!enabled);
    }

    public interface ValueListener {
        void onValue(int value);
    }
}
