// Stand-in for libGDX's Group (scene2d): children in z-order, acted and hit-tested.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.SnapshotArray;

public class Group extends Actor {
    public boolean transform = true;
    public final SnapshotArray<Actor> children = new SnapshotArray<>(Actor.class);
    public com.badlogic.gdx.math.Rectangle cullingArea;

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    /**
     * Ignores transform and cullingArea; libGDX applies the group transform and skips children
     * outside the culling area.
     */
    protected void drawChildren(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        Actor[] actors = children.begin();
        for (int index = 0, count = children.size; index < count; index++) {
            if (actors[index].visible) actors[index].draw(batch, parentAlpha * color.a);
        }
        children.end();
    }

    public void clearChildren() {
        while (children.size > 0) removeActor(children.get(children.size - 1));
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        drawChildren(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        Actor[] actors = children.begin();
        for (int index = 0, count = children.size; index < count; index++) actors[index].act(delta);
        children.end();
    }

    public boolean removeActor(Actor actor) {
        // Unlike libGDX, the stage's touch and keyboard focus on the removed actor is not cleared.
        if (!children.removeValue(actor, true)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public Actor hit(float x, float y) {
        if (touchable == Touchable.disabled || !visible) return null;
        for (int index = children.size - 1; index >= 0; index--) {
            Actor child = children.get(index);
            Actor hit = child.hit(x - child.x, y - child.y);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
