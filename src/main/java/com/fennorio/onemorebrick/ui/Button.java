package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fennorio.onemorebrick.GameAssets;

/** Builds scaled images; holds the clickable image button. */
public final class Button {
    public final GameAssets assets;

    public Button(GameAssets assets) {
        this.assets = assets;
    }

    public static Image createImage(com.badlogic.gdx.f.a.c.f drawable, float scale) {
        final Image image = new Image(drawable);
        image.c(drawable.e() * scale, drawable.f() * scale);
        return image;
    }

    /**
     * An image that calls its {@link #clickHandler} when clicked and shows
     * {@link #toggledDrawable} while toggled.
     */
    public static class ClickButton extends com.badlogic.gdx.f.a.b.e {
        private final com.badlogic.gdx.f.a.c.f drawable;
        public com.badlogic.gdx.f.a.c.f toggledDrawable;
        public ClickHandler clickHandler;
        private boolean toggled;

        public ClickButton(com.badlogic.gdx.f.a.c.f drawable, float scale) {
            super(drawable);
            this.drawable = drawable;
            c(drawable.e() * scale, drawable.f() * scale);
            a(new com.badlogic.gdx.f.a.c.d() {
                @Override
                public void c() {
                    if (clickHandler != null) {
                        clickHandler.onClick();
                    }
                }
            });
        }

        public void c(boolean toggled) {
            this.toggled = toggled;
        }

        @Override
        public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
            batch.setColor(o);
            (toggled ? toggledDrawable : drawable).a(batch, f_3, g_3, h_3 * l_2, i_3 * m_2);
        }

        public interface ClickHandler {
            void onClick();
        }
    }

    public static class ImageButton extends ClickButton {
        public ImageButton(com.badlogic.gdx.f.a.c.f drawable, float scale) {
            super(drawable, scale);
        }
    }
}
