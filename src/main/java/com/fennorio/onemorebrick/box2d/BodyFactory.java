/*
 * Creates the game's static Box2D bodies (balls, walls and bricks) in one World, each through the
 * shared BodyBuilder and its FixtureBuilder. Each add method places the builder, sets up the
 * FixtureBuilder's current definition, queues it with the model object as user data, builds the
 * body and stores it on that model object. The collision filters let walls and bricks collide only
 * with balls, while a ball's fixture is a sensor.
 */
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
    /**
     * The three points are corners of a square 0.93 wide centred on the origin, forming a right
     * triangle with its right angle at the lower left.
     */
    private static final Vector2 v1 = new Vector2(-0.465f, 0.465f);
    private static final Vector2 v2 = new Vector2(-0.465f, -0.465f);
    private static final Vector2 v3 = new Vector2(0.465f, -0.465f);
    private static final Vector2[] vertices = new Vector2[]{v1, v2, v3};
    public final World world;
    /**
     * A ball fixture definition: elastic, frictionless, in category BIT_BALL, colliding with
     * bricks and walls.
     */
    public FixtureDef bodyDef;
    public FixtureBuilder fixtureBuilder;

    public BodyFactory(World world) {
        this.world = world;
        // Uses the builder singleton's own FixtureBuilder, so the definition set up here is the
        // one addFixture takes.
        fixtureBuilder = BodyBuilder.getInstance().fixtureBuilder;
        bodyDef = new FixtureDef();
        bodyDef.shape = null;
        bodyDef.restitution = 1;
        bodyDef.friction = 0;
        bodyDef.density = 1;
        bodyDef.filter.categoryBits = CollisionBit.BIT_BALL.mask;
        bodyDef.filter.maskBits = (short) (CollisionBit.BIT_BRICK.mask | CollisionBit.BIT_WALL.mask);
    }

    /**
     * Resets every BodyDef field to a static, awake body at the origin; BodyBuilder calls this on
     * each reset.
     */
    public static BodyDef configureStaticBody(BodyDef bodyDef) {
        bodyDef.position.setZero();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.angle = 0;
        bodyDef.linearVelocity.setZero();
        bodyDef.angularVelocity = 0;
        bodyDef.linearDamping = 0;
        bodyDef.angularDamping = 0;
        bodyDef.allowSleep = true;
        bodyDef.awake = true;
        bodyDef.fixedRotation = false;
        bodyDef.bullet = false;
        bodyDef.active = true;
        bodyDef.gravityScale = 1f;
        return bodyDef;
    }

    public void addBall(CircleItem circle, float x, float y) {
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x, y);
        float radius = circle.getRadius();
        Shape shape = new CircleShape();
        shape.setRadius(radius);
        fixtureBuilder.fixtureDef.shape = shape;
        // Filter bits stay at their FixtureDef defaults; isSensor makes the fixture report
        // overlaps without any physical response.
        FixtureBuilder tempBuilder = fixtureBuilder.setRestitution().setFriction().setDensity();
        // sensor fixture
        tempBuilder.fixtureDef.isSensor = true;
        // addFixture takes the definition; createBody builds the body, disposes the circle shape
        // and resets the builder.
        circle.setBody(builder.addFixture(tempBuilder, circle).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void addWall(Box box, float x, float y) {
        // Box2D places bodies by their centre, so (x, y) is treated as the lower-left corner: a
        // 2×1 box at (0, 0) ends up at (1, 0.5).
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x + box.getWidth() / 2f, y + box.getHeight() / 2f); // Position is the center of the body
        // setAsBox takes half extents, so the width and height are halved.
        fixtureBuilder.setBox(box.getWidth() / 2f, box.getHeight() / 2f).setRestitution().setFriction().setDensity().setCategoryBits(
                CollisionBit.BIT_WALL.mask).setMaskBits(CollisionBit.BIT_BALL.mask);
        box.setBody(builder.addFixture(fixtureBuilder, box).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void addBrick(Brick brick, float rotationRad, float x, float y) {
        BodyBuilder builder = BodyBuilder.getInstance().setPosition(x, y);
        // Set directly on the shared builder; createBody applies it through setTransform and then
        // resets it to 0.
        builder.angle = rotationRad;
        PolygonShape shape = new PolygonShape();
        shape.set(vertices);
        fixtureBuilder.fixtureDef.shape = shape;
        fixtureBuilder.setRestitution().setFriction().setDensity().setCategoryBits(CollisionBit.BIT_BRICK.mask).setMaskBits(
                CollisionBit.BIT_BALL.mask);
        brick.setBody(builder.addFixture(fixtureBuilder, brick).setBodyType(BodyDef.BodyType.StaticBody).createBody(world));
    }

    public void destroyBody(Body body) {
        // Box2D does not allow bodies to be destroyed while the world is stepping.
        world.destroyBody(body);
    }
}
