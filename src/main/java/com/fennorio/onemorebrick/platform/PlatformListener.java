/*
 * Adds a notice that the menu was shown to the game-over callbacks that platform code handles.
 */
package com.fennorio.onemorebrick.platform;

import com.fennorio.onemorebrick.platform.gameover.GameOverListener;

public interface PlatformListener extends GameOverListener {
    void onMenuShown();
}
