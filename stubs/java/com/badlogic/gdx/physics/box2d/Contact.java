// Stand-in for libGDX's Box2D Contact, wrapping the jbox2d contact handed to the listener.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    org.jbox2d.dynamics.contacts.Contact c;

    /** getFixtureA() */
    public Fixture a() {
        return (Fixture) c.getFixtureA().getUserData();
    }

    /** getFixtureB() */
    public Fixture b() {
        return (Fixture) c.getFixtureB().getUserData();
    }
}
