package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class FixtureBuilder {
    FixtureDef fixtureDef;

    public FixtureBuilder() {
        initDef();
    }

    public FixtureBuilder setBox(float x2, float y2) {
        PolygonShape shape = new PolygonShape();
        shape.a(x2, y2);
        fixtureDef.a = shape;
        return this;
    }

    public FixtureBuilder setDensity() {
        fixtureDef.d = 1;
        return this;
    }

    public FixtureBuilder setFriction() {
        fixtureDef.b = 0;
        return this;
    }

    public FixtureBuilder setRestitution() {
        fixtureDef.c = 1;
        return this;
    }

    public FixtureBuilder setCategoryBits(short bits) {
        fixtureDef.f.a = bits;
        return this;
    }

    public FixtureBuilder setMaskBits(short bits) {
        fixtureDef.f.b = bits;
        return this;
    }

    void initDef() {
        fixtureDef = new FixtureDef();
    }
}
