// Stand-in for libGDX's Stage (scene2d): root group, viewport, input turned into actor events.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

public class Stage implements InputProcessor {
    public final Viewport viewport;
    public final Group root = new Group();
    private final com.badlogic.gdx.graphics.g2d.Batch batch;
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();
    private final Vector2 point = new Vector2();

    public Stage(Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.setStage(this);
        viewport.update(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public boolean addListener(EventListener listener) {
        return root.addListener(listener);
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        // Neither updates the camera nor sets the batch projection matrix, both of which libGDX's
        // Stage.draw does first.
        if (!root.visible) return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    public void dispose() {
        touchFocuses.clear();
        root.clearChildren();
    }

    void focus(EventListener listener, Actor listenerActor, InputEvent event) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, event.target, event.pointer, event.button));
    }

    private InputEvent event(int type, int screenX, int screenY, int pointer, int button) {
        InputEvent event = new InputEvent(type);
        point.set(screenX, screenY);
        viewport.unproject(point);
        event.x = point.x;
        event.y = point.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = event(InputEvent.TOUCH_DOWN, screenX, screenY, pointer, button);
        // Falls back to the root whenever nothing is hit and never checks the viewport bounds;
        // libGDX returns false for touches outside the viewport.
        Actor target = root.hit(event.x, event.y);
        return (target == null ? root : target).fire(event);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(event(InputEvent.TOUCH_DRAGGED, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(event(InputEvent.TOUCH_UP, screenX, screenY, pointer, button), true);
    }

    /** Sends a drag or a touch up to the listeners that took the touch down of that pointer. */
    private boolean toFocus(InputEvent event, boolean release) {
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
        InputEvent event = new InputEvent(InputEvent.KEY_DOWN);
        event.key = keycode;
        // Always fires on the root; libGDX fires on the keyboard-focus actor when one is set.
        return root.fire(event);
    }

    private static final class TouchFocus {
        final EventListener listener;
        final Actor listenerActor, target;
        final int pointer, button;

        TouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
