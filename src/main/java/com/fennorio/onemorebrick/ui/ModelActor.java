/*
 * An actor that mirrors a Placeable model. setModel sizes it to the model and centers it on the
 * model's point, and act keeps its position and rotation in step every frame. It draws one
 * drawable across its bounds and never takes touches.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fennorio.onemorebrick.box2d.Placeable;

/** An actor that follows a body of the world and draws one region over it. */
public class ModelActor<T extends Placeable> extends Actor implements ModelView<T> {
    public T model;
    private com.badlogic.gdx.scenes.scene2d.utils.Drawable region;

    public ModelActor() {
        super();
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The model's x and y are its center, so half the actor size is subtracted. setModel must
        // have run first, or model is null here.
        setPosition(model.getX() - width / 2, model.getY() - height / 2);
        setRotation(model.getRotationDeg());
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(color);
        // setRegion must be called before the first draw.
        region.draw(batch, x, y, width, height);
    }

    @Override
    public void setModel(T model) {
        this.model = model;
        setSize(model.getWidth(), model.getHeight());
        // The origin is placed at the center so the rotation set in act turns the actor about the
        // model's point.
        setOrigin(width / 2, height / 2);
        setPosition(model.getX() - width / 2, model.getY() - height / 2);
    }

    @Override
    public void setRegion(com.badlogic.gdx.scenes.scene2d.utils.Drawable region) {
        this.region = region;
    }

    @Override
    public Actor asActor() {
        return this;
    }

    @Override
    public void refresh() {
        // Refreshing simply takes the actor off its parent.
        remove();
    }
}
