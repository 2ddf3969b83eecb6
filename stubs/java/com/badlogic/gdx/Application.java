// Stand-in for libGDX's Application (obfuscated members): logging, preferences, runnables, type and exit.
package com.badlogic.gdx;

public interface Application {
    void a(String tag, String message);

    void c(String tag, String message);

    void c();

    o a(String name);

    void a(Runnable runnable);

    ApplicationType d();

    void e();

    enum ApplicationType {
        Android, f
    }
}
