// Stand-in for libGDX's Box2D Fixture: one wrapper per jbox2d fixture (kept in its userData), holding the game's user data.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    final org.jbox2d.dynamics.Fixture fixture;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture f) {
        this.fixture = f;
        f.setUserData(this);
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public Object getUserData() {
        return userData;
    }
}
