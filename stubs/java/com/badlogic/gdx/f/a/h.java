// Stand-in for libGDX's Stage (scene2d), obfuscated name f.a.h: root group, viewport, input turned into actor events.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

public class h implements InputProcessor {
    /** viewport */
    public final Viewport b;
    public final e root = new e();
    private final com.badlogic.gdx.graphics.g2d.Batch batch;
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();
    private final Vector2 point = new Vector2();

    public h(Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
        b = viewport;
        this.batch = batch;
        root.setStage(this);
        viewport.update(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());
    }

    /** addActor */
    public void a(b_2 actor) {
        root.b(actor);
    }

    /** addListener */
    public boolean a(EventListener listener) {
        return root.a(listener);
    }

    /** act */
    public void a(float delta) {
        root.a(delta);
    }

    /** draw */
    public void a() {
        if (!root.d_3) return;
        batch.begin();
        root.a(batch, 1);
        batch.end();
    }

    /** dispose */
    public void d() {
        touchFocuses.clear();
        root.c();
    }

    void focus(EventListener listener, b_2 listenerActor, f event) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, event.target, event.pointer, event.button));
    }

    private f event(int type, int screenX, int screenY, int pointer, int button) {
        f event = new f(type);
        point.set(screenX, screenY);
        b.unproject(point);
        event.x = point.x;
        event.y = point.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        f event = event(f.TOUCH_DOWN, screenX, screenY, pointer, button);
        b_2 target = root.hit(event.x, event.y);
        return (target == null ? root : target).fire(event);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(event(f.TOUCH_DRAGGED, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(event(f.TOUCH_UP, screenX, screenY, pointer, button), true);
    }

    /** Sends a drag or a touch up to the listeners that took the touch down of that pointer. */
    private boolean toFocus(f event, boolean release) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != event.pointer || release && focus.button != event.button) continue;
            if (release) touchFocuses.remove(focus);
            event.target = focus.target;
            event.actor = focus.listenerActor;
            if (focus.listener.handle(event)) event.handled = true;
        }
        return event.handled;
    }

    @Override
    public boolean keyDown(int keycode) {
        f event = new f(f.KEY_DOWN);
        event.key = keycode;
        return root.fire(event);
    }

    private static final class TouchFocus {
        final EventListener listener;
        final b_2 listenerActor, target;
        final int pointer, button;

        TouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
