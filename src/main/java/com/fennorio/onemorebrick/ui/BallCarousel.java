/*
 * Horizontal carousel of ball icons in a scroll group with vertical scrolling turned off. Each
 * frame, act maps the visual scroll offset to an item slot; a new selection notifies the listener,
 * grows that item and shrinks the previous one. After a pan, fling or drag ends, the pane scrolls
 * to center the selected item unless its clicked flag is set. updateAvailability dims the icons of
 * locked ball types.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.utils.Array;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SaveData;

public final class BallCarousel extends com.badlogic.gdx.scenes.scene2d.Group {

    public interface SelectionListener {
        void onSelected(BallSpecs selected);
    }

    public final GameAssets game;

    public final com.badlogic.gdx.scenes.scene2d.Group content;
    public final ClickableGroup scrollPane;
    private boolean scrollPending;

    public final Array<BallItem> items = new Array<>();
    public SelectionListener selectionListener;
    /**
     * Position in items of the slot under the scroll offset; it is -1 until act first finds a
     * slot, so the first match fires the listener and shrinks no previous item.
     */
    int selectedIndex;

    static void scrollCarouselTo(BallCarousel carousel, BallItem item) {
        carousel.scrollToItem(item);
    }

    public BallCarousel(final GameAssets game) {
        transform = false;
        this.game = game;
        this.content = new com.badlogic.gdx.scenes.scene2d.Group();
        content.transform = false;
        this.scrollPane = new ClickableGroup(content);
        this.scrollPane.flingTime = 0.75f;
        scrollPane.disableX = false;
        scrollPane.disableY = true;
        addActor(scrollPane);

        selectedIndex = -1;
        scrollPending = false;
    }

    public static final class BallItem extends com.badlogic.gdx.scenes.scene2d.ui.Table {
        private static final com.badlogic.gdx.graphics.Color highlightColor = new com.badlogic.gdx.graphics.Color(
                GameAssets.FOREGROUND.r, GameAssets.FOREGROUND.g, GameAssets.FOREGROUND.b, 0.5f);
        private final boolean isCustom;
        public final BallSpecs specs;
        private final com.badlogic.gdx.scenes.scene2d.ui.Image icon;

        final int index;

        public BallItem(final com.badlogic.gdx.scenes.scene2d.utils.Drawable parent, final float dim, final BallSpecs specs, final int index, final boolean isCustom) {
            this.isCustom = isCustom;
            this.specs = specs;

            touchable = com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
            icon = Button.createImage(parent, dim);
            icon.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
            // Transform is on so the scaleTo actions started in act actually resize the item.
            transform = true;
            add(icon).size(icon.width, icon.height).expandX();

            this.index = index;
        }

        public void setDimmed(boolean dim) {
            // Custom items are always orange; other items use the foreground color, at half alpha
            // when dimmed.
            if (!isCustom) {
                if (dim) {
                    icon.setColor(highlightColor);
                } else {
                    icon.setColor(GameAssets.FOREGROUND);
                }
            } else {
                icon.setColor(GameAssets.ORANGE);
            }
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        // Each slot is width wide and starts 500 past the content origin, shifted left by half the
        // pane, so the item at the pane center is chosen; e.g. a pane of 400 and content of 1600
        // with 6 items gives width 100, slot i spans (300+100i, 400+100i), and scroll 450 selects
        // item 1.
        final float additionalScroll = scrollPane.width / 2;
        final float width = (content.width - 1000.0f) / items.size;

        final int previousSelected = this.selectedIndex;
        final float scroll = scrollPane.scrollX ? scrollPane.visualAmountX : 0.0f;
        // Select the item whose slot contains the current scroll position
        for (int i = 0; i < items.size; i++) {
            // Both bounds are strict, so a scroll that lands exactly on a slot edge matches
            // nothing and keeps the previous selection.
            if (scroll > 500.0f + width * i - additionalScroll &&
                    scroll < 500.0f + width * (i + 1) - additionalScroll) {
                this.selectedIndex = i;
                break;
            }
        }
        if (this.selectedIndex != previousSelected) {
            final BallItem item = items.get(this.selectedIndex);
            if (selectionListener != null) selectionListener.onSelected(item.specs);
            item.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.2f, 1.2f, 0.12f, null));
            if (previousSelected != -1) {
                items.get(previousSelected).addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.6f, 0.6f, 0.12f, null));
            }
        }

        // True while the user is panning, a fling is still running, or a pointer is dragging.
        final boolean isSelected = scrollPane.flickScrollListener.detector.panning ||
                scrollPane.flingTimer > 0 ||
                scrollPane.draggingPointer != -1;

        if (isSelected) {
            scrollPending = true;
        } else {
            // Snaps only once, after the interaction ends; when selectBall has set clicked, the
            // snap is skipped.
            if (scrollPending && !scrollPane.clicked) {
                scrollPending = false;
                scrollToItem(items.get(selectedIndex));
            }
        }
    }

    public final void updateAvailability(SaveData saveData) {
        // Custom balls are never dimmed; other types stay dimmed while saveData reports them
        // locked.
        for (BallItem item : items) {
            final BallType ballType = item.specs.getBallType();
            if (ballType != BallType.CUSTOM) {
                item.setDimmed(!saveData.isBallUnlocked(ballType));
            } else {
                item.setDimmed(false);
            }
        }
    }

    @Override
    public final void setWidth(float pixelsX) {
        super.setWidth(pixelsX);
        scrollPane.setWidth(pixelsX);
    }

    @Override
    public final void setHeight(float pixelsY) {
        super.setHeight(pixelsY);
        scrollPane.setHeight(pixelsY);
    }

    @Override
    public final void setSize(float x, float y) {
        setWidth(x);
        setHeight(y);
    }

    public final BallItem getSelectedItem() {
        for (BallItem item : items) {
            // Matches on the item's own index field, not its array position, and returns null when
            // nothing matches, as while selectedIndex is -1.
            if (item.index == selectedIndex) {
                return item;
            }
        }
        return null;
    }

    // Scrolls horizontally so the item is centered, then clamps the vertical scroll
    private void scrollToItem(final BallItem item) {
        final float targetX = item.x + item.width / 2 - scrollPane.width / 2;
        final float width = scrollPane.width;
        // If the target's right edge passes the visible area, scrollX moves just enough to show
        // it; amountX then takes the smaller of that and targetX, clamped to 0..maxX.
        float scrollX = scrollPane.amountX;
        if (targetX + width > scrollPane.areaWidth + scrollX) {
            scrollX = targetX + width - scrollPane.areaWidth;
        }
        scrollPane.amountX = com.badlogic.gdx.math.MathUtils.clamp(targetX < scrollX ? targetX : scrollX, 0.0f, scrollPane.maxX);
        // amountY is capped at maxY - 200 + areaHeight, then raised to at least maxY - 100, then
        // clamped to 0..maxY.
        float scrollY = scrollPane.amountY;
        if (scrollY > scrollPane.maxY - 100.0f - 100.0f + scrollPane.areaHeight) {
            scrollY = scrollPane.maxY - 100.0f - 100.0f + scrollPane.areaHeight;
        }
        scrollPane.amountY = com.badlogic.gdx.math.MathUtils.clamp(scrollY < scrollPane.maxY - 100.0f ? scrollPane.maxY - 100.0f : scrollY, 0.0f,
                scrollPane.maxY);
    }

    public final void selectBall(BallType ballType) {
        for (BallItem item : items) {
            if (item.specs.getBallType() == ballType) {
                // Sets clicked so act skips its release snap; if several items share the type, the
                // last one is scrolled to.
                scrollPane.clicked = true;
                scrollToItem(item);
            }
        }
    }
}
