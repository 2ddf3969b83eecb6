/*
 * Plain holder for a game object's type and its Box2D body. The type is fixed at construction,
 * while the body starts null and can be set or cleared.
 */
package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennorio.onemorebrick.model.GameObjectType;

public final class BodyGameObject implements Box2DGameObject {
    private GameObjectType objectType;
    /**
     * Transient so serializers skip the native body.
     */
    protected transient Body body;

    public BodyGameObject(GameObjectType type) {
        objectType = type;
        body = null;
    }

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public void setBody(Body newBody) {
        body = newBody;
    }

    @Override
    public GameObjectType getObjectType() {
        return objectType;
    }

    public void clearBody() {
        body = null;
    }
}
