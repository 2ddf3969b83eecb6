// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated option fields h, j, l, r).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer, useCompass, useWakelock, useImmersiveMode;
}
