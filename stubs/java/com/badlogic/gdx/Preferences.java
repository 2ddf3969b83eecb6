// Stand-in for libGDX's Preferences.
package com.badlogic.gdx;

public interface Preferences {
    void putString(String key, String value);

    void putBooleanTrue(String key);

    boolean getBoolean(String key);

    String getString(String key);

    void clear();

    void flush();
}
