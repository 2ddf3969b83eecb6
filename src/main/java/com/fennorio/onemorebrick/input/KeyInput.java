package com.fennorio.onemorebrick.input;

/** First input processor of the game screen; it lets every key through to the stage, which handles back. */
public final class KeyInput implements com.badlogic.gdx.InputProcessor {
}
