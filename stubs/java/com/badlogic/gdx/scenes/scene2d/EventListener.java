// Stand-in for libGDX's EventListener (scene2d; never named by the code): the common type of all listeners.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** true when the event was handled */
    boolean handle(com.badlogic.gdx.scenes.scene2d.InputEvent event);
}
