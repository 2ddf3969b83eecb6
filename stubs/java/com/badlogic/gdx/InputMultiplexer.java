// Stand-in for libGDX's InputMultiplexer under its real name; the obfuscated k does the work.
package com.badlogic.gdx;

public class InputMultiplexer extends k {
    public InputMultiplexer(InputProcessor... processors) {
        super(processors);
    }
}
