package com.fennorio.onemorebrick.input;

/** First input processor of the menu screens; it lets every event through to the stage, which handles back. */
public final class GlobalInputProcessor implements com.badlogic.gdx.InputProcessor {
}
