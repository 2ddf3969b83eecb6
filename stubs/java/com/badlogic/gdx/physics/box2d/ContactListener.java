// Stand-in for libGDX's Box2D ContactListener; World calls beginContact(Contact).
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /**
     * Only beginContact exists; libGDX also declares endContact, preSolve and postSolve.
     */
    void beginContact(Contact contact);
}
