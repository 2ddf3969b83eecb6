// Stand-in for libGDX's Box2D Body: one wrapper per jbox2d body (kept in its userData); d is the game's user data.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.collision.shapes.MassData;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    public Object d;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    /** getPosition() */
    public Vector2 a() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** getAngle() in radians */
    public float b() {
        return body.getAngle();
    }

    /** getLinearVelocity() */
    public Vector2 c() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** getMassData() */
    public k d() {
        MassData data = new MassData();
        body.getMassData(data);
        k massData = new k();
        massData.a = data.mass;
        massData.b.set(data.center.x, data.center.y);
        massData.c = data.I;
        return massData;
    }

    /** setLinearVelocity(vx, vy) */
    public void a(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    /** setLinearVelocity(velocity) */
    public void a(com.badlogic.gdx.math.Vector2 velocity) {
        a(velocity.x, velocity.y);
    }

    /** setMassData(massData) */
    public void a(k massData) {
        MassData data = new MassData();
        data.mass = massData.a;
        data.center.set(massData.b.x, massData.b.y);
        data.I = massData.c;
        body.setMassData(data);
    }

    /** createFixture(def) */
    public Fixture a(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.a.s;
        fd.friction = def.b;
        fd.restitution = def.c;
        fd.density = def.d;
        fd.isSensor = def.e;
        fd.filter.categoryBits = def.f.a;
        fd.filter.maskBits = def.f.b;
        return new Fixture(body.createFixture(fd));
    }

    /** setTransform(position, angle) */
    public void a(com.badlogic.gdx.math.Vector2 position, float angle) {
        a(position.x, position.y, angle);
    }

    /** setTransform(x, y, angle) */
    public void a(float x, float y, float angle) {
        body.setTransform(new Vec2(x, y), angle);
    }
}
