package com.fennorio.onemorebrick.screen;

final class EClosure6 extends com.badlogic.gdx.f.a.g {
    final GameplayScreen screen;

    EClosure6(GameplayScreen gameplayScreen) {
        screen = gameplayScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.f.a.f listener, float x, float y, int pointer, int button) {
        screen.fastForward = true;
        return true;
    }

    @Override
    public final void b(com.badlogic.gdx.f.a.f listener, float x, float y, int pointer, int button) {
        screen.fastForward = false;
    }
}
