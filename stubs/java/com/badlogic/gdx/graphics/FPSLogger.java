// Stand-in for libGDX's FPSLogger (only constructed).
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
