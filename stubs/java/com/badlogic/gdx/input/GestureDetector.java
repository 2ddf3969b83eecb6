// Stand-in for libGDX's GestureDetector (never named by the code): whether a pan is going on.
package com.badlogic.gdx.input;

public class GestureDetector {
    public boolean panning;
}
