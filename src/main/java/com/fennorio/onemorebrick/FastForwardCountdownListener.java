/*
 * When the countdown finishes, asks the controller's listener to show the fast-forward control;
 * nothing else happens.
 */
package com.fennorio.onemorebrick;

import com.fennorio.onemorebrick.util.Countdown;

public final class FastForwardCountdownListener implements Countdown.FinishListener {
    final GameController controller;

    public FastForwardCountdownListener(GameController gameController) {
        this.controller = gameController;
    }

    @Override
    public final void onFinished() {
        controller.listener.setFastForwardVisible(true);
    }
}
