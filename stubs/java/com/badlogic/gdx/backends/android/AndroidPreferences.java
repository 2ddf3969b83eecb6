// Stand-in for libGDX's AndroidPreferences: Preferences (o) kept in Android SharedPreferences; flush commits.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

class AndroidPreferences implements Preferences {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBooleanTrue(String key) {
        editor.putBoolean(key, true);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void clear() {
        editor.clear();
    }

    public void flush() {
        editor.commit();
    }
}
