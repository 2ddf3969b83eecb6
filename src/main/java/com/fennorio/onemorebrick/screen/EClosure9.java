package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.a_2;

final class EClosure9 extends a_2 {
    final GameplayScreen screen;
    final com.badlogic.gdx.f.a.b.f label;
    final com.badlogic.gdx.f.a.b.e image;

    EClosure9(GameplayScreen gameplayScreen, com.badlogic.gdx.f.a.b.f fVar, com.badlogic.gdx.f.a.b.e image) {
        this.screen = gameplayScreen;
        this.label = fVar;
        this.image = image;
    }

    @Override
    public final boolean a(float delta) {
        GameplayScreen.positionLabelNearCursor(this.label, this.image);
        return true;
    }
}
