// Stand-in for libGDX's Group (scene2d), obfuscated name f.a.e: children in z-order, acted and hit-tested.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

public class e extends Actor {
    /** transform */
    public boolean q_3 = true;
    /** children */
    public final SnapshotArray<b_2> p_3 = new SnapshotArray<>(b_2.class);
    /** cullingArea */
    public com.badlogic.gdx.math.Rectangle r;

    /** addActor */
    public void b(b_2 actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        p_3.add(actor);
        actor.parent = this;
        actor.setStage(a_4);
    }

    /** drawChildren */
    protected void b(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        b_2[] actors = p_3.begin();
        for (int index = 0, count = p_3.size; index < count; index++) {
            if (actors[index].d_3) actors[index].a(batch, parentAlpha * o.a);
        }
        p_3.end();
    }

    /** clearChildren */
    public void c() {
        while (p_3.size > 0) removeActor(p_3.get(p_3.size - 1));
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        b(batch, parentAlpha);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        b_2[] actors = p_3.begin();
        for (int index = 0, count = p_3.size; index < count; index++) actors[index].a(delta);
        p_3.end();
    }

    public boolean removeActor(b_2 actor) {
        if (!p_3.removeValue(actor, true)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    @Override
    public void setStage(h stage) {
        super.setStage(stage);
        for (b_2 child : p_3) child.setStage(stage);
    }

    @Override
    public b_2 hit(float x, float y) {
        if (c_3 == i.b || !d_3) return null;
        for (int index = p_3.size - 1; index >= 0; index--) {
            b_2 child = p_3.get(index);
            b_2 hit = child.hit(x - child.f_3, y - child.g_3);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
