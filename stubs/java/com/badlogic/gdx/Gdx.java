// Stand-in for libGDX's Gdx under its real name (real and obfuscated field names), set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Files files;
    public static Application a;
    public static Input d;
    public static GL20 g;
}
