/*
 * Mutable wrapper around one FixtureDef, changed through chained calls. Restitution 1, friction 0
 * and density 1 give fully elastic, frictionless contacts. BodyBuilder.addFixture takes the
 * current definition and calls initDef, so the next fixture starts from FixtureDef defaults.
 */
package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class FixtureBuilder {
    FixtureDef fixtureDef;

    public FixtureBuilder() {
        initDef();
    }

    /**
     * The arguments are half width and half height, as PolygonShape.setAsBox expects.
     */
    public FixtureBuilder setBox(float x2, float y2) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(x2, y2);
        fixtureDef.shape = shape;
        return this;
    }

    public FixtureBuilder setDensity() {
        fixtureDef.density = 1;
        return this;
    }

    public FixtureBuilder setFriction() {
        fixtureDef.friction = 0;
        return this;
    }

    public FixtureBuilder setRestitution() {
        fixtureDef.restitution = 1;
        return this;
    }

    public FixtureBuilder setCategoryBits(short bits) {
        fixtureDef.filter.categoryBits = bits;
        return this;
    }

    public FixtureBuilder setMaskBits(short bits) {
        fixtureDef.filter.maskBits = bits;
        return this;
    }

    void initDef() {
        // Replaces the definition rather than clearing it, because a queued fixture may still hold
        // the old one.
        fixtureDef = new FixtureDef();
    }
}
