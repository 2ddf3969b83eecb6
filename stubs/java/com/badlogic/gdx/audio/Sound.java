// Stand-in for libGDX's Sound, obfuscated name b.b: play() is a.
package com.badlogic.gdx.audio;

public interface Sound {
    long play();
}
