// Stand-in for libGDX's Net (never named by the code): openURI.
package com.badlogic.gdx;

public interface Net {
    boolean openURI(String uri);
}
