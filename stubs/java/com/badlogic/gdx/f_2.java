// Stand-in for libGDX's Game, obfuscated name f (renamed f_2): hands the lifecycle to the current screen.
package com.badlogic.gdx;

public abstract class f_2 implements ApplicationListener {
    private p screen;

    public abstract void a();

    public void a(p screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(g.b.a(), g.b.b());
        }
    }

    public p getScreen() {
        return screen;
    }

    public void a(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    public void b() {
        if (screen != null) screen.render(g.b.e());
    }

    public void c() {
        if (screen != null) screen.pause();
    }

    public void d() {
        if (screen != null) screen.hide();
    }

    public void e() {
    }
}
