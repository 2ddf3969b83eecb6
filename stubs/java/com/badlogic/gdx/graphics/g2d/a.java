// Stand-in for libGDX's Batch, obfuscated name a.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

public interface a {
    void a();

    void b();

    void a(b color);

    void d();
}
