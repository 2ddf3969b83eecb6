/*
 * Helpers for image actors sized as a multiple of their drawable's minimum size. ClickButton adds
 * a click listener that calls a replaceable handler, and it draws one of two drawables depending
 * on its toggled flag. The screen handlers implement its ClickHandler. ImageButton adds nothing to
 * ClickButton.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fennorio.onemorebrick.GameAssets;

/** Builds scaled images; holds the clickable image button. */
public final class Button {
    public final GameAssets assets;

    public Button(GameAssets assets) {
        this.assets = assets;
    }

    /**
     * The size is the drawable's minimum size times scale; for example, a 100x40 drawable at scale
     * 1.5 gives a 150x60 image.
     */
    public static Image createImage(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float scale) {
        final Image image = new Image(drawable);
        image.setSize(drawable.getMinWidth() * scale, drawable.getMinHeight() * scale);
        return image;
    }

    /**
     * An image that calls its {@link #clickHandler} when clicked and shows
     * {@link #toggledDrawable} while toggled.
     */
    public static class ClickButton extends com.badlogic.gdx.scenes.scene2d.ui.Image {
        private final com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable;
        /**
         * Must be set before toggled becomes true, because draw uses it in place of the normal
         * drawable.
         */
        public com.badlogic.gdx.scenes.scene2d.utils.Drawable toggledDrawable;
        /**
         * May stay null, in which case clicks do nothing.
         */
        public ClickHandler clickHandler;
        private boolean toggled;

        public ClickButton(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float scale) {
            super(drawable);
            this.drawable = drawable;
            setSize(drawable.getMinWidth() * scale, drawable.getMinHeight() * scale);
            // The handler is read when the click happens, so it can be set or swapped after
            // construction.
            addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                @Override
                public void clicked() {
                    if (clickHandler != null) {
                        clickHandler.onClick();
                    }
                }
            });
        }

        /**
         * Changes only the drawable that is drawn; clicks still reach the handler either way.
         */
        public void setToggled(boolean toggled) {
            this.toggled = toggled;
        }

        @Override
        public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
            // Sets the tint, then draws the drawable chosen by the toggle state, stretched to
            // width times scaleX and height times scaleY.
            batch.setColor(color);
            (toggled ? toggledDrawable : drawable).draw(batch, x, y, width * scaleX, height * scaleY);
        }

        public interface ClickHandler {
            void onClick();
        }
    }

    public static class ImageButton extends ClickButton {
        public ImageButton(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float scale) {
            super(drawable, scale);
        }
    }
}
