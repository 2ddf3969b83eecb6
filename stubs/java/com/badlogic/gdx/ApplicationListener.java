// Stand-in for libGDX's ApplicationListener (never named by the code): create a(), resize, render b(), pause c(), dispose d(), resume e().
package com.badlogic.gdx;

public interface ApplicationListener {
    void a();

    void a(int width, int height);

    void b();

    void c();

    void d();

    void e();
}
