/*
 * Enumerates six screen kinds, in declaration order from INIT_APP to BALL_EDITOR.
 */
package com.fennorio.onemorebrick.screen;

public enum ScreenType {
    INIT_APP,
    LOADING,
    MAIN_MENU,
    GAMEPLAY,
    BALLS, BALL_EDITOR
}
