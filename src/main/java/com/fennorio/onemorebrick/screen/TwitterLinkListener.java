/*
 * Opens a fixed Twitter web address through libGDX's Gdx.net when the actor this listener is
 * attached to is clicked.
 */
package com.fennorio.onemorebrick.screen;

final class TwitterLinkListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final SocialLinksPanel panel;

    TwitterLinkListener(SocialLinksPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked() {
        com.badlogic.gdx.Gdx.net.openURI("https://twitter.example/ExampleStudio");
    }
}
