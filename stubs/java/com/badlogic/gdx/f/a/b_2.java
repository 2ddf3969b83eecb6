// Stand-in for libGDX's Actor (scene2d), obfuscated name f.a.b_2 (renamed for the package f.a.b).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import java.util.ArrayList;

public class b_2 {
    /** stage */
    public h a_4;
    /** touchable */
    public i c_3 = i.a;
    /** visible */
    public boolean d_3 = true;
    /** x, y, width, height, originX, originY, scaleX, scaleY, rotation */
    public float f_3, g_3, h_3, i_3, j, k, l_2 = 1, m_2 = 1, n;
    /** color */
    public final com.badlogic.gdx.graphics.Color o = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
    public e parent;
    final ArrayList<EventListener> listeners = new ArrayList<>(), captureListeners = new ArrayList<>();
    final ArrayList<a_2> actions = new ArrayList<>();

    /** remove() */
    public boolean a() {
        return parent != null && parent.removeActor(this);
    }

    /** act(delta): runs the actions, dropping the finished ones */
    public void a(float delta) {
        for (int index = 0; index < actions.size(); index++) {
            a_2 action = actions.get(index);
            if (action.a(delta) && actions.remove(action)) index--;
        }
    }

    /** setPosition */
    public void a(float x, float y) {
        f_3 = x;
        g_3 = y;
    }

    /** draw: nothing is drawn */
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    }

    /** addAction */
    public void a(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** setColor */
    public void a(com.badlogic.gdx.graphics.Color color) {
        o.set(color);
    }

    /** addListener */
    public boolean a(EventListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    /** setX */
    public void b(float x) {
        f_3 = x;
    }

    /** setDisabled: a disabled actor takes no touches */
    public void b(boolean disabled) {
        c_3 = disabled ? i.b : i.a;
    }

    /** setColor(r, g, b, a) */
    public void b(float r, float g, float b, float a) {
        o.set(r, g, b, a);
    }

    /** setY */
    public void c(float y) {
        g_3 = y;
    }

    /** setSize */
    public void c(float width, float height) {
        h_3 = width;
        i_3 = height;
    }

    /** addCaptureListener */
    public boolean c(EventListener listener) {
        return !captureListeners.contains(listener) && captureListeners.add(listener);
    }

    /** setWidth */
    public void d(float width) {
        h_3 = width;
    }

    /** setOrigin */
    public void d(float originX, float originY) {
        j = originX;
        k = originY;
    }

    /** setHeight */
    public void e(float height) {
        i_3 = height;
    }

    /** setScale */
    public void f(float scaleXY) {
        l_2 = m_2 = scaleXY;
    }

    /** setRotation */
    public void g(float degrees) {
        n = degrees;
    }

    public void setStage(h stage) {
        a_4 = stage;
    }

    /** The deepest visible touchable actor at (x, y) in this actor's coordinates, or null. */
    public b_2 hit(float x, float y) {
        return c_3 == i.a && d_3 && x >= 0 && x < h_3 && y >= 0 && y < i_3 ? this : null;
    }

    /** Preferred {width, height} for table layout. */
    public float[] pref() {
        return new float[] {h_3, i_3};
    }

    /** Fires the event at this actor: capture listeners from the root down, then listeners back up. */
    public boolean fire(f event) {
        event.target = this;
        ArrayList<b_2> path = new ArrayList<>();
        for (b_2 actor = this; actor != null; actor = actor.parent) path.add(actor);
        for (int index = path.size() - 1; index >= 0; index--) path.get(index).deliver(event, true);
        for (b_2 actor : path) actor.deliver(event, false);
        return event.handled;
    }

    private void deliver(f event, boolean capture) {
        for (EventListener listener : new ArrayList<>(capture ? captureListeners : listeners)) {
            event.actor = this;
            if (!listener.handle(event)) continue;
            event.handled = true;
            if (event.type == f.TOUCH_DOWN && a_4 != null) a_4.focus(listener, this, event);
        }
    }
}
