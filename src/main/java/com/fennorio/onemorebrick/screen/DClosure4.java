package com.fennorio.onemorebrick.screen;

final class DClosure4 extends com.badlogic.gdx.f.a.c.d {

    final SocialLinksPanel panel;

    DClosure4(SocialLinksPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void c() {
        com.badlogic.gdx.Gdx.net.openURI("https://youtube.example/examplestudio");
    }
}
