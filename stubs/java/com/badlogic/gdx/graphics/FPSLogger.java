// Stand-in for libGDX's FPSLogger, obfuscated name f (only constructed).
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
