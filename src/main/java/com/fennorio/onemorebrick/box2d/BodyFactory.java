package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.fennorio.onemorebrick.model.Box;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.CircleItem;
import com.fennorio.onemorebrick.model.CollisionBit;

public final class BodyFactory {
    private static final Vector2 v1 = new Vector2(-0.465f, 0.465f);
    private static final Vector2 v2 = new Vector2(-0.465f, -0.465f);
    private static final Vector2 v3 = new Vector2(0.465f, -0.465f);
    private static final Vector2[] vertices = new Vector2[]{v1, v2, v3};
    public final World world;
    public FixtureDef bodyDef;
    public FixtureBuilder fixtureBuilder;

    public BodyFactory(World world) {
        this.world = world;
        fixtureBuilder = BodyBuilder.getInstance().fixtureBuilder;
        bodyDef = new FixtureDef();
        bodyDef.a = null;
        bodyDef.c = 1;
        bodyDef.b = 0;
        bodyDef.d = 1;
        bodyDef.f.a = CollisionBit.BIT_BALL.mask;
        bodyDef.f.b = (short) (CollisionBit.BIT_BRICK.mask | CollisionBit.BIT_WALL.mask);
    }

    public static BodyDef configureStaticBody(BodyDef bodyDef) {
        bodyDef.b.setZero();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.c = 0;
        bodyDef.d.setZero();
        bodyDef.e = 0;
        bodyDef.f = 0;
        bodyDef.g = 0;
        bodyDef.h = true;
        bodyDef.i = true;
        bodyDef.j = false;
        bodyDef.k = false;
        bodyDef.l = true;
        bodyDef.m = 1f;
        return bodyDef;
    }

    public void addBall(CircleItem circle, float x, float y) {
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x, y);
        float radius = circle.getRadius();
        Shape shape = new CircleShape();
        shape.a(radius);
        fixtureBuilder.fixtureDef.a = shape;
        FixtureBuilder tempBuilder = fixtureBuilder.setRestitution().setFriction().setDensity();
        // sensor fixture
        tempBuilder.fixtureDef.e = true;
        circle.setBody(builder.addFixture(tempBuilder, circle).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void addWall(Box box, float x, float y) {
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x + box.getWidth() / 2f, y + box.getHeight() / 2f); // Position is the center of the body
        fixtureBuilder.setBox(box.getWidth() / 2f, box.getHeight() / 2f).setRestitution().setFriction().setDensity().setCategoryBits(
                CollisionBit.BIT_WALL.mask).setMaskBits(CollisionBit.BIT_BALL.mask);
        box.setBody(builder.addFixture(fixtureBuilder, box).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void addBrick(Brick brick, float rotationRad, float x, float y) {
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x, y);
        builder.angle = rotationRad;
        PolygonShape shape = new PolygonShape();
        shape.a(vertices);
        fixtureBuilder.fixtureDef.a = shape;
        fixtureBuilder.setRestitution().setFriction().setDensity().setCategoryBits(CollisionBit.BIT_BRICK.mask).setMaskBits(
                CollisionBit.BIT_BALL.mask);
        brick.setBody(builder.addFixture(fixtureBuilder, brick).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void destroyBody(Body body) {
        world.a(body);
    }
}
