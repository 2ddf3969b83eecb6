/*
 * Draws one Brick model as a layered actor. setModel sizes the actor and centres its origin. act
 * copies position, rotation, colour and the hit-point label from the model each frame. drawLayer
 * paints the background in the bottom layer and the number in the middle layer, so inside a
 * LayeredGroup every number sits above every brick body. setModel and setRegion must be called
 * before act and drawing, since act reads the brick and drawLayer reads the background.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fennorio.onemorebrick.model.Brick;

/** An actor that draws a {@link com.fennorio.onemorebrick.model.Brick} */
public final class BrickActor extends LayeredActor implements ModelView<Brick> {
    public BrickColor brickColor;
    private com.badlogic.gdx.graphics.g2d.BitmapFontCache font;
    private int lastHitPoints;
    private float lastY;
    private com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    private Brick brick;
    private float halfWidth;
    private float halfHeight;
    /**
     * Flash strength from 1 down to 0; 0 means no flash is running.
     */
    private float flashTime;
    /**
     * Reused every frame to hold the blended flash colour, so the flash allocates nothing.
     */
    private final com.badlogic.gdx.graphics.Color flashColor;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout label;
    private boolean initialized = false;

    public BrickActor(com.badlogic.gdx.graphics.g2d.BitmapFont bitmapFont) {
        super();
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        font = bitmapFont.newFontCache();
        lastHitPoints = 0;
        lastY = 0;
        flashTime = 0;
        flashColor = new com.badlogic.gdx.graphics.Color();
    }

    @Override
    public void act(float delta) {
        // The model's x and y are the brick's centre, so the actor's corner is offset by half its
        // size; for example, a 1x1 brick at (3, 5) puts the actor at (2.5, 4.5).
        if (!initialized) {
            float x = brick.getX();
            float y = brick.getY();
            setPosition(x - halfWidth, y - halfHeight);
            setRotation(brick.getRotationDeg());
        }
        // Any hit restarts the flash at full strength, even if one is already running.
        if (brick.isHit()) {
            flashTime = 1f;
        }
        int hitPoints = brick.getHitPoints();
        // The base colour is reapplied while flashing so the flash blend below starts from the
        // current hit-point colour.
        if (lastHitPoints != hitPoints || flashTime > 0) {
            brickColor = BrickColor.forHitPoints(hitPoints);
            setColor(BrickColor.forHitPoints(hitPoints).color);
        }
        // The text layout is rebuilt only when the number changes; the offset switch below reads
        // its width and height.
        if (lastHitPoints != hitPoints) {
            lastHitPoints = hitPoints;
            label = font.setText(String.valueOf(brick.getHitPoints()));
            font.setColor(brickColor.textColor);
        }
        if (flashTime > 0) {
            // The flash decays by 10 per second, so from 1 it lasts 0.1 s. At 60 fps each frame
            // removes about 0.167, which is roughly six frames.
            flashTime -= 10 * delta;
            if (flashTime < 0) flashTime = 0;
            flashColor.set(brickColor.color);
            // This linear blend gives the shade colour at flashTime 1 and the plain base colour at
            // 0; clamp keeps each channel within 0..1.
            flashColor.r += (brickColor.shadeColor.r - flashColor.r) * flashTime;
            flashColor.g += (brickColor.shadeColor.g - flashColor.g) * flashTime;
            flashColor.b += (brickColor.shadeColor.b - flashColor.b) * flashTime;
            flashColor.a += (brickColor.shadeColor.a - flashColor.a) * flashTime;
            flashColor.clamp();
            setColor(flashColor);
        }
        float fontX, fontY;
        final float brickWidth = width;
        final float brickHeight = height;
        final float brickX = x;
        final float brickY = y;
        // The number goes in the corner that matches each triangle's filled half. The font
        // position is the top-left of the text, so the bottom cases add the label height to keep
        // the text above the lower edge.
        switch (brick.getBrickShape()) {
            case TRIANGLE_TOP_RIGHT: {
                // fixme Don't hardcode values, compute them from the brick and atlas sizes
                fontX = brickX + brickWidth - this.label.width - 0.06f;
                fontY = brickY + brickHeight - 0.04f;
                break;
            }
            case TRIANGLE_TOP_LEFT: {
                fontX = brickX + 0.04f;
                fontY = brickY + brickHeight - 0.04f;
                break;
            }
            case TRIANGLE_BOT_LEFT: {
                fontX = brickX + 0.04f;
                fontY = brickY + 0.08f + this.label.height;
                break;
            }
            case TRIANGLE_BOT_RIGHT: {
                fontX = brickX + brickWidth - this.label.width - 0.06f;
                fontY = brickY + 0.08f + this.label.height;
                break;
            }
            case SQUARE:
            default: {
                fontX = brickX + brickWidth / 2 - this.label.width / 2;
                fontY = brickY + brickHeight / 2 + this.label.height / 2;
                break;
            }
        }
        font.setPosition(fontX, fontY);
        lastY = y;
    }

    @Override
    public void drawLayer(com.badlogic.gdx.graphics.g2d.Batch batch, int layerId) {
        batch.setColor(color);
        switch (layerId) {
            case LayerId.BOTTOM:
                ((com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable) background).draw(batch, x, y, halfWidth, halfHeight, width, height, scaleX, scaleY, rotation);
                break;
            case LayerId.MIDDLE:
                font.draw(batch);
                break;
        }
    }

    @Override
    public void setRegion(com.badlogic.gdx.scenes.scene2d.utils.Drawable background) {
        this.background = background;
    }

    @Override
    public Actor asActor() {
        return this;
    }

    @Override
    public void setModel(Brick brick) {
        this.brick = brick;
        final float width = 1.0f * brick.getWidth();
        final float height = 1.0f * brick.getHeight();
        setSize(width, height);
        halfWidth = width / 2;
        halfHeight = height / 2;
        setOrigin(halfWidth, halfHeight);
        switch (brick.getBrickShape()) {
            case TRIANGLE_TOP_RIGHT:
            case TRIANGLE_TOP_LEFT:
            case TRIANGLE_BOT_LEFT:
            case TRIANGLE_BOT_RIGHT:
            case SQUARE:
                break;
            default:
                throw new IllegalArgumentException("Unhandled brick shape");
        }
    }

    @Override
    public void refresh() {
        remove();
    }

}
