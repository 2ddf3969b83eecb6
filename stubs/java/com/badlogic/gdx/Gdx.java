// Stand-in for libGDX's Gdx, set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Files files;
    public static Input input;
    public static GL20 gl;
    public static Net net;
}
