// Stand-in for libGDX's ApplicationListener (never named by the code): create a(), resize, render b(), pause c(), dispose d(), resume e().
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void dispose();

    void resume();
}
