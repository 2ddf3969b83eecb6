/*
 * Opens a fixed external page through Gdx.net.openURI when the widget it is attached to is
 * clicked; the stored panel is not read.
 */
package com.fennorio.onemorebrick.screen;

final class FacebookLinkListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final SocialLinksPanel panel;

    FacebookLinkListener(SocialLinksPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked() {
        com.badlogic.gdx.Gdx.net.openURI("https://facebook.example/examplestudio");
    }
}
