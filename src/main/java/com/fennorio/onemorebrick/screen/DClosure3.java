package com.fennorio.onemorebrick.screen;

final class DClosure3 extends com.badlogic.gdx.f.a.c.d {

    final SocialLinksPanel panel;

    DClosure3(SocialLinksPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void c() {
        com.badlogic.gdx.Gdx.net.openURI("https://twitter.example/ExampleStudio");
    }
}
