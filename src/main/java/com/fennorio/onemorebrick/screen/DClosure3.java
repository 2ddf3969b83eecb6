package com.fennorio.onemorebrick.screen;

final class DClosure3 extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final SocialLinksPanel panel;

    DClosure3(SocialLinksPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked() {
        com.badlogic.gdx.Gdx.net.openURI("https://twitter.example/ExampleStudio");
    }
}
