// Stand-in for libGDX's SpriteBatch, obfuscated name l: the engine draws nothing, so batch calls do nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

public class l implements a {
    public void a() {
    }

    public void b() {
    }

    public void a(b color) {
    }

    public void d() {
    }
}
