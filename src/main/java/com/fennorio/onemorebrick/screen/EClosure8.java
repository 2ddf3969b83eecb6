package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.a_2;

final class EClosure8 extends a_2 {
    final GameplayScreen screen;
    final com.badlogic.gdx.f.a.b.f label;

    EClosure8(GameplayScreen gameplayScreen, com.badlogic.gdx.f.a.b.f fVar) {
        this.screen = gameplayScreen;
        this.label = fVar;
    }

    @Override
    public final boolean a(float delta) {
        GameplayScreen gameplayScreen = this.screen;
        gameplayScreen.tutorialGroup.b(this.label);
        this.label.a(com.badlogic.gdx.f.a.a.a.a(
                com.badlogic.gdx.f.a.a.a.a(0.3f),
                com.badlogic.gdx.f.a.a.a.b(200.0f, -300.0f, 0.8f, null),
                com.badlogic.gdx.f.a.a.a.a()));
        return true;
    }
}
