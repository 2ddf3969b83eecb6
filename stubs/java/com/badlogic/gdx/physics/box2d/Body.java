// Stand-in for libGDX's Box2D Body: one wrapper per jbox2d body (kept in its userData); d is the game's user data.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    public Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    /**
     * This and getLinearVelocity build a new Vector2 on each call, whereas libGDX returns one
     * reused vector per body, so a result kept here is not overwritten by the next call.
     */
    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** getAngle() in radians */
    public float getAngle() {
        return body.getAngle();
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /**
     * A new MassData each call; libGDX returns a shared instance.
     */
    public MassData getMassData() {
        org.jbox2d.collision.shapes.MassData data = new org.jbox2d.collision.shapes.MassData();
        body.getMassData(data);
        MassData massData = new MassData();
        massData.mass = data.mass;
        massData.center.set(data.center.x, data.center.y);
        massData.I = data.I;
        return massData;
    }

    public void setLinearVelocity(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    public void setLinearVelocity(com.badlogic.gdx.math.Vector2 velocity) {
        setLinearVelocity(velocity.x, velocity.y);
    }

    public void setMassData(MassData massData) {
        org.jbox2d.collision.shapes.MassData data = new org.jbox2d.collision.shapes.MassData();
        data.mass = massData.mass;
        data.center.set(massData.center.x, massData.center.y);
        data.I = massData.I;
        body.setMassData(data);
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.shape.shape;
        fd.friction = def.friction;
        fd.restitution = def.restitution;
        fd.density = def.density;
        fd.isSensor = def.isSensor;
        fd.filter.categoryBits = def.filter.categoryBits;
        fd.filter.maskBits = def.filter.maskBits;
        return new Fixture(body.createFixture(fd));
    }

    public void setTransform(com.badlogic.gdx.math.Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(new Vec2(x, y), angle);
    }
}
