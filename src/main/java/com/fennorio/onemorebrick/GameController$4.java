package com.fennorio.onemorebrick;

import com.fennorio.onemorebrick.util.Countdown;

public final class GameController$4 implements Countdown.FinishListener {
    final GameController controller;

    public GameController$4(GameController gameController) {
        this.controller = gameController;
    }

    @Override
    public final void onFinished() {
        controller.listener.onPause(true);
    }
}
