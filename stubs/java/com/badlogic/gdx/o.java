// Stand-in for libGDX's Preferences, obfuscated name o.
package com.badlogic.gdx;

public interface o {
    void a(String key, String value);

    void a(String key);

    boolean b(String key);

    String c(String key);

    void b();

    void c();
}
