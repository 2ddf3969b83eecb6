package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.utils.Array;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SaveData;

public final class BallCarousel extends com.badlogic.gdx.f.a.e {

    public interface SelectionListener {
        void onSelected(BallSpecs selected);
    }

    public final GameAssets game;

    public final com.badlogic.gdx.f.a.e content;
    public final ClickableGroup scrollPane;
    private boolean scrollPending;

    public final Array<BallItem> items = new Array<>();
    public SelectionListener selectionListener;
    int selectedIndex;

    static void access$200(BallCarousel carousel, BallItem item) {
        carousel.scrollToItem(item);
    }

    public BallCarousel(final GameAssets game) {
        q_3 = false;
        this.game = game;
        this.content = new com.badlogic.gdx.f.a.e();
        content.q_3 = false;
        this.scrollPane = new ClickableGroup(content);
        this.scrollPane.V = 0.75f;
        scrollPane.W = false;
        scrollPane.X = true;
        b(scrollPane);

        selectedIndex = -1;
        scrollPending = false;
    }

    public static final class BallItem extends com.badlogic.gdx.f.a.b.i {
        private static final com.badlogic.gdx.graphics.Color highlightColor = new com.badlogic.gdx.graphics.Color(
                GameAssets.SHADOW.r, GameAssets.SHADOW.g, GameAssets.SHADOW.b, 0.5f);
        private final boolean isCustom;
        public final BallSpecs specs;
        private final com.badlogic.gdx.f.a.b.e icon;

        final int index;

        public BallItem(final com.badlogic.gdx.f.a.c.f parent, final float dim, final BallSpecs specs, final int index, final boolean isCustom) {
            this.isCustom = isCustom;
            this.specs = specs;

            c_3 = com.badlogic.gdx.f.a.i.a;
            icon = Button.createImage(parent, dim);
            icon.c_3 = com.badlogic.gdx.f.a.i.b;
            q_3 = true;
            d(icon).a(icon.h_3, icon.i_3).i();

            this.index = index;
        }

        public void setDimmed(boolean dim) {
            if (!isCustom) {
                if (dim) {
                    icon.a(highlightColor);
                } else {
                    icon.a(GameAssets.SHADOW);
                }
            } else {
                icon.a(GameAssets.DARK_OVERLAY);
            }
        }
    }

    @Override
    public final void a(float delta) {
        super.a(delta);

        final float additionalScroll = scrollPane.h_3 / 2;
        final float width = (content.h_3 - 1000.0f) / items.size;

        final int previousSelected = this.selectedIndex;
        final float scroll = scrollPane.x ? scrollPane.D : 0.0f;
        // Select the item whose slot contains the current scroll position
        for (int i = 0; i < items.size; i++) {
            if (scroll > 500.0f + width * i - additionalScroll &&
                    scroll < 500.0f + width * (i + 1) - additionalScroll) {
                this.selectedIndex = i;
                break;
            }
        }
        if (this.selectedIndex != previousSelected) {
            final BallItem item = items.get(this.selectedIndex);
            if (selectionListener != null) selectionListener.onSelected(item.specs);
            item.a(com.badlogic.gdx.f.a.a.a.c(1.2f, 1.2f, 0.12f, null));
            if (previousSelected != -1) {
                items.get(previousSelected).a(com.badlogic.gdx.f.a.a.a.c(0.6f, 0.6f, 0.12f, null));
            }
        }

        final boolean isSelected = scrollPane.w.d.panning ||
                scrollPane.U > 0 ||
                scrollPane.Y != -1;

        if (isSelected) {
            scrollPending = true;
        } else {
            if (scrollPending && !scrollPane.clicked) {
                scrollPending = false;
                scrollToItem(items.get(selectedIndex));
            }
        }
    }

    public final void updateAvailability(SaveData saveData) {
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
    public final void d(float pixelsX) {
        super.d(pixelsX);
        scrollPane.d(pixelsX);
    }

    @Override
    public final void e(float pixelsY) {
        super.e(pixelsY);
        scrollPane.e(pixelsY);
    }

    @Override
    public final void c(float x, float y) {
        d(x);
        e(y);
    }

    public final BallItem getSelectedItem() {
        for (BallItem item : items) {
            if (item.index == selectedIndex) {
                return item;
            }
        }
        return null;
    }

    // Scrolls horizontally so the item is centered, then clamps the vertical scroll
    private void scrollToItem(final BallItem item) {
        final float targetX = item.f_3 + item.h_3 / 2 - scrollPane.h_3 / 2;
        final float width = scrollPane.h_3;
        float scrollX = scrollPane.B;
        if (targetX + width > scrollPane.K + scrollX) {
            scrollX = targetX + width - scrollPane.K;
        }
        scrollPane.B = com.badlogic.gdx.math.MathUtils.clamp(targetX < scrollX ? targetX : scrollX, 0.0f, scrollPane.F);
        float scrollY = scrollPane.C;
        if (scrollY > scrollPane.G - 100.0f - 100.0f + scrollPane.L) {
            scrollY = scrollPane.G - 100.0f - 100.0f + scrollPane.L;
        }
        scrollPane.C = com.badlogic.gdx.math.MathUtils.clamp(scrollY < scrollPane.G - 100.0f ? scrollPane.G - 100.0f : scrollY, 0.0f,
                scrollPane.G);
    }

    public final void selectBall(BallType ballType) {
        for (BallItem item : items) {
            if (item.specs.getBallType() == ballType) {
                scrollPane.clicked = true;
                scrollToItem(item);
            }
        }
    }
}
