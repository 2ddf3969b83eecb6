// Stand-in for libGDX's Application: logging, preferences, runnables, type and exit.
package com.badlogic.gdx;

public interface Application {
    void log(String tag, String message);

    void debug(String tag, String message);

    void enableDebugLogging();

    Preferences getPreferences(String name);

    void postRunnable(Runnable runnable);

    ApplicationType getType();

    void exit();

    enum ApplicationType {
        Android, iOS
    }
}
