// Stand-in for libGDX's ApplicationListener (never named by the code): the lifecycle the backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void dispose();

    void resume();
}
