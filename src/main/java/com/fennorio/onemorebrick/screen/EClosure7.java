package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.a_2;

final class EClosure7 extends a_2 {
    final GameplayScreen screen;
    final com.badlogic.gdx.f.a.b.f label;

    EClosure7(GameplayScreen gameplayScreen, com.badlogic.gdx.f.a.b.f fVar) {
        this.screen = gameplayScreen;
        this.label = fVar;
    }

    @Override
    public final boolean a(float delta) {
        GameplayScreen gameplayScreen = this.screen;
        gameplayScreen.tutorialGroup.b(this.label);
        this.label.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0.8f), com.badlogic.gdx.f.a.a.a.a()));
        return true;
    }
}
