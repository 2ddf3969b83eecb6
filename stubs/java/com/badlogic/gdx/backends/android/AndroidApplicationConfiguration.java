// Stand-in for libGDX's AndroidApplicationConfiguration.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    /**
     * These flags are never read, so none takes effect here.
     */
    public boolean useAccelerometer, useCompass, useWakelock, useImmersiveMode;
}
