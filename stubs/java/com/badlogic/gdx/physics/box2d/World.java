// Stand-in for libGDX's Box2D World, handing the simulation to jbox2d's World.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.WorldManifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class World {
    /** jbox2d bounces only hits faster than its fixed 1 m/s; postSolve gives slower hits above this threshold their bounce */
    static float velocityThreshold = org.jbox2d.common.Settings.velocityThreshold;
    final org.jbox2d.dynamics.World world;
    private final Contact contact = new Contact();
    private final WorldManifold worldManifold = new WorldManifold();
    private ContactListener listener;

    /**
     * Has no doSleep argument, unlike libGDX's World(gravity, doSleep).
     */
    public World(com.badlogic.gdx.math.Vector2 gravity) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (listener != null) {
                    contact.contact = c;
                    listener.beginContact(contact);
                }
            }

            // End, pre-solve and post-solve events are not passed on, unlike libGDX, which
            // forwards all four.
            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold oldManifold) {
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse impulse) {
                float p = 0;
                for (int i = 0; i < impulse.count; i++) p += impulse.normalImpulses[i];
                Body a = c.getFixtureA().getBody(), b = c.getFixtureB().getBody();
                float speed = p * (a.m_invMass + b.m_invMass);
                if (speed > velocityThreshold && speed < org.jbox2d.common.Settings.velocityThreshold) {
                    c.getWorldManifold(worldManifold);
                    Vec2 bounce = worldManifold.normal.mul(c.getRestitution() * p);
                    a.setLinearVelocity(a.getLinearVelocity().sub(bounce.mul(a.m_invMass)));
                    b.setLinearVelocity(b.getLinearVelocity().add(bounce.mul(b.m_invMass)));
                }
            }
        });
    }

    public static void setVelocityThreshold(float threshold) {
        velocityThreshold = threshold;
    }

    /**
     * Takes no arguments, unlike libGDX's step(timeStep, velocityIterations, positionIterations);
     * it always advances 1/60 s with 8 velocity and 3 position iterations.
     */
    public void step() {
        world.step(1 / 60f, 8, 3);
    }

    /** setContactListener(listener): beginContact goes to the listener */
    public void setContactListener(ContactListener listener) {
        this.listener = listener;
    }

    public void destroyBody(com.badlogic.gdx.physics.box2d.Body body) {
        world.destroyBody(body.body);
    }

    public com.badlogic.gdx.physics.box2d.Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
        bd.type = def.type.type;
        bd.position.set(def.position.x, def.position.y);
        bd.angle = def.angle;
        bd.linearVelocity.set(def.linearVelocity.x, def.linearVelocity.y);
        bd.angularVelocity = def.angularVelocity;
        bd.linearDamping = def.linearDamping;
        bd.angularDamping = def.angularDamping;
        bd.allowSleep = def.allowSleep;
        bd.awake = def.awake;
        bd.fixedRotation = def.fixedRotation;
        bd.bullet = def.bullet;
        bd.active = def.active;
        bd.gravityScale = def.gravityScale;
        return new com.badlogic.gdx.physics.box2d.Body(world.createBody(bd));
    }
}
