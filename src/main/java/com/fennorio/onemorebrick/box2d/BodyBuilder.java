/*
 * Collects a body definition, a list of fixture definitions with their user data, a position and
 * an angle, then builds a Box2D body in one createBody call. One lazily created instance is
 * shared. BodyFactory's methods set the position, queue fixtures and call createBody. createBody
 * then resets the builder, which disposes the queued shapes, clears both lists and zeroes the
 * position, angle and rotation flag before the next body. Fixture shapes are disposed only after
 * the world has made fixtures from them.
 */
package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.MassData;

import java.util.ArrayList;

/** Single shared instance, reset after every createBody. **/
public final class BodyBuilder {
    private static BodyBuilder instance;
    public ArrayList<FixtureDef> fixtures;
    public ArrayList<Object> fixtureUserData;
    public BodyDef bodyDef;
    FixtureBuilder fixtureBuilder;
    private Object userData;
    private Vector2 position;
    private boolean fixedRotation;
    /**
     * Used only when fixedRotation is set; its centre is overwritten with the created body's own
     * centre.
     */
    private MassData massData;
    /**
     * Angle in radians, applied through setTransform; BodyFactory sets it directly because it is
     * package-visible.
     */
    float angle;

    private BodyBuilder() {
        userData = null;
        position = new Vector2();
        massData = new MassData();
        fixtureBuilder = new FixtureBuilder();
        fixtures = new ArrayList<>();
        fixtureUserData = new ArrayList<>();
        bodyDef = new BodyDef();
        reset();
    }

    public static BodyBuilder getInstance() {
        if(instance == null) {
            instance = new BodyBuilder();
        }
        return instance;
    }

    private void reset() {
        if(fixtures != null) {
            for(int i = 0; i < fixtures.size(); i++) {
                // Box2D copies a shape into each fixture it creates, so the native shapes can be
                // freed once the body exists.
                fixtures.get(i).shape.dispose();
            }
        }
        // Restores bodyDef to a static, awake body at the origin with no velocity or damping.
        BodyFactory.configureStaticBody(bodyDef);
        fixtures.clear();
        fixtureUserData.clear();

        angle = 0;
        userData = null;
        position.set(0f, 0f);
        fixedRotation = false;
    }

    public BodyBuilder setBodyType(BodyDef.BodyType bodyType) {
        bodyDef.type = bodyType;
        return this;
    }

    /** Takes the builder's current fixture definition and gives the builder a fresh one. */
    public BodyBuilder addFixture(FixtureBuilder fixtureBuilder, Object objectData) {
        // The FixtureDef passes to this builder, and initDef gives the FixtureBuilder a fresh one,
        // so later settings cannot change a queued fixture.
        FixtureDef fixtureDef = fixtureBuilder.fixtureDef;
        fixtureBuilder.initDef();
        fixtures.add(fixtureDef);
        // Kept aligned by index with fixtures; createBody pairs the two lists by index.
        fixtureUserData.add(objectData);
        return this;
    }

    public BodyBuilder setPosition(float x, float y) {
        position.set(x, y);
        return this;
    }

    /** Creates the body in the physics world. Resets the BodyBuilder for the next use.
     * @return the body to be possibly attached to other elements */
    public Body createBody(World physicsWorld) {
        Body body = physicsWorld.createBody(bodyDef);
        for(int i = 0; i < fixtures.size(); i++) {
            body.createFixture(fixtures.get(i)).setUserData(fixtureUserData.get(i));
        }

        if(fixedRotation) {
            // Keeps the centre Box2D computed from the fixtures but takes mass and inertia from
            // the builder's own massData.
            MassData bodyMassData = body.getMassData();
            massData.center.set(bodyMassData.center);
            body.setMassData(massData);
        }
        body.userData = userData;
        // Position and angle are applied after creation rather than through bodyDef, whose
        // position reset always leaves at zero.
        body.setTransform(position, angle);
        // Reset must come after the fixtures are created, because it disposes their shapes and
        // clears both lists.
        reset();
        return body;
    }
}
