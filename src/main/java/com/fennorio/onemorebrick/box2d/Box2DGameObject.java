/*
 * Contract for objects that carry a Box2D body and a game object type.
 */
package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennorio.onemorebrick.model.GameObjectType;

public interface Box2DGameObject {
    Body getBody();

    void setBody(Body body);

    GameObjectType getObjectType();
}
