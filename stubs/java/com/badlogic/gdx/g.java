// Stand-in for libGDX's Gdx, obfuscated name g: the backend's statics.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static Net f;
    public static GL20 g;
}
