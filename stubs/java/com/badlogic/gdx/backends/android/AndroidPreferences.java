// Stand-in for libGDX's AndroidPreferences: Preferences (o) kept in Android SharedPreferences; flush commits.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.o;

class AndroidPreferences implements o {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public void a(String key, String value) {
        editor.putString(key, value);
    }

    public void a(String key) {
        editor.putBoolean(key, true);
    }

    public boolean b(String key) {
        return preferences.getBoolean(key, false);
    }

    public String c(String key) {
        return preferences.getString(key, "");
    }

    public void b() {
        editor.clear();
    }

    public void c() {
        editor.commit();
    }
}
