// Stand-in for libGDX's Box2D ContactListener (obfuscated name box2d.e); World calls a(Contact) on beginContact.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /** beginContact(contact) */
    void beginContact(Contact contact);
}
