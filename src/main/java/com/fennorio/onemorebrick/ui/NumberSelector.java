package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.ui.Button.ClickButton;

public final class NumberSelector extends com.badlogic.gdx.f.a.b.i {
    private final Counter counter;
    private ClickButton plusButton;
    private ClickButton minusButton;
    public ValueListener listener;

    public NumberSelector(final GameAssets assets, final SoundManager sound) {
        super();
        counter = new Counter(assets.getOverlay(GameAssets.SHADOW), assets.getOverlay(GameAssets.HIGHLIGHT));
        counter.c(240, 100);
        plusButton = new ClickButton(assets.uiAtlas.b("balleditorplus"), assets.resolution.scale);
        plusButton.clickHandler = new ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                sound.playGameOverSound();
                if (listener != null) {
                    if (counter.index < counter.count - 1) {
                        counter.index++;
                        listener.onValue(counter.index + 1);
                    }
                }
            }
        };
        minusButton = new ClickButton(assets.uiAtlas.b("balleditorminus"), assets.resolution.scale);
        minusButton.clickHandler = new ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                sound.playGameOverSound();
                if (listener != null) {
                    if (counter.index > 0) {
                        counter.index--;
                        listener.onValue(counter.index + 1);
                    }
                }
            }
        };
        d(minusButton).a(minusButton.h_3, minusButton.i_3);
        d(counter).a(counter.h_3, counter.i_3).e(30).g(30);
        d(plusButton).a(plusButton.h_3, plusButton.i_3);
    }

    /**
     * Sets the counter value
     */
    public void setValue(int value) {
        counter.index = value - 1;
    }

    public void setButtonsEnabled(boolean enabled) {
        plusButton.b(!enabled);
        minusButton.b(!enabled);
    }

    public interface ValueListener {
        void onValue(int value);
    }
}
