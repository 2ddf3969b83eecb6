/*
 * Base class for game objects backed by a Box2D body. It stores the body and the object type in a
 * BodyGameObject and reads position and rotation straight from the body. It also holds a ModelView
 * actor, and reset drops both references so the entity can be reused. getX, getY and
 * getRotationDeg need a body to be set first.
 */
package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennorio.onemorebrick.model.GameObjectType;
import com.fennorio.onemorebrick.ui.ModelView;

public abstract class BodyEntity implements Box2DGameObject, Placeable {
    /**
     * Marked transient like the body reference, so Java serialization skips it.
     */
    private transient ModelView actor;
    private BodyGameObject gameObject;

    public BodyEntity(GameObjectType type) {
        gameObject = new BodyGameObject(type);
        reset();
    }

    @Override
    public Body getBody() {
        return gameObject.getBody();
    }

    @Override
    public GameObjectType getObjectType() {
        return gameObject.getObjectType();
    }

    @Override
    public void setBody(Body body) {
        gameObject.setBody(body);
    }

    @Override
    public float getX() {
        return getBody().getPosition().x;
    }

    @Override
    public float getY() {
        return getBody().getPosition().y;
    }

    @Override
    public float getRotationDeg() {
        // radians to degrees
        return getBody().getAngle() * 57.295776F;
    }

    public ModelView getEntityActor() {
        return actor;
    }

    public void setActor(ModelView actor) {
        this.actor = actor;
    }

    public void reset() {
        // Only drops the references; the Box2D body itself is not destroyed here.
        gameObject.clearBody();
        actor = null;
    }
}
