// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
    private final ArrayList<InputProcessor> processors = new ArrayList<>();

    public InputMultiplexer(InputProcessor... processors) {
        this.processors.addAll(Arrays.asList(processors));
    }

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    private boolean handled(Predicate<InputProcessor> event) {
        for (InputProcessor processor : processors.toArray(new InputProcessor[0])) {
            if (event.test(processor)) return true;
        }
        return false;
    }

    public boolean keyDown(int keycode) {
        return handled(p -> p.keyDown(keycode));
    }

    public boolean keyUp(int keycode) {
        return handled(p -> p.keyUp(keycode));
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return handled(p -> p.touchDown(screenX, screenY, pointer, button));
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return handled(p -> p.touchUp(screenX, screenY, pointer, button));
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return handled(p -> p.touchDragged(screenX, screenY, pointer));
    }
}
