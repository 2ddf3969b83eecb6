/*
 * Defines the brick palette. Each constant pairs a base colour with the shared brick text colour
 * and a shade that ColorUtils.adjustLuminance derives from the base. forHitPoints maps hit points
 * to a colour through fixed thresholds, and random picks any constant with equal chance.
 */
package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.util.ColorUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum BrickColor {
    RED(new com.badlogic.gdx.graphics.Color(0xE64040FF)), BLUE(new com.badlogic.gdx.graphics.Color(0x27AAA3FF)), PURPLE(new com.badlogic.gdx.graphics.Color(0xA34BDBFF)), ORANGE(new com.badlogic.gdx.graphics.Color(0xE5A629FF)), PINK(new com.badlogic.gdx.graphics.Color(0xD444AAFF)), LIME(new com.badlogic.gdx.graphics.Color(0x94BB2BFF)), GRAY(new com.badlogic.gdx.graphics.Color(0xD1C8B2FF));


    public com.badlogic.gdx.graphics.Color color;
    com.badlogic.gdx.graphics.Color textColor;
    /**
     * Used by BrickActor as the colour a brick flashes from when it is hit.
     */
    com.badlogic.gdx.graphics.Color shadeColor;

    /**
     * Static fields initialise after every enum constant exists, so values() already holds all
     * seven here.
     */
    private static final List<BrickColor> ALL_VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int lastIndex = ALL_VALUES.size() - 1;

    BrickColor(com.badlogic.gdx.graphics.Color color) {
        this.color = color;
        textColor = GameAssets.BRICK_TEXT;
        shadeColor = ColorUtils.adjustLuminance(color, new com.badlogic.gdx.graphics.Color());
    }

    /**
     * Thresholds are checked from the highest down, and the first match wins. For example, 45
     * gives LIME and 15 gives ORANGE, while anything under 10, including zero or negative values,
     * gives GRAY.
     */
    public static BrickColor forHitPoints(int hitPoints) {
        final BrickColor color;
        if (hitPoints >= 320) {
            color = PINK;
        } else if (hitPoints >= 160) {
            color = PURPLE;
        } else if (hitPoints >= 80) {
            color = BLUE;
        } else if (hitPoints >= 40) {
            color = LIME;
        } else if (hitPoints >= 20) {
            color = RED;
        } else if (hitPoints >= 10) {
            color = ORANGE;
        } else {
            color = GRAY;
        }
        return color;
    }

    public static BrickColor random() {
        // MathUtils.random(int) includes its upper bound, so indices 0..lastIndex cover every
        // constant.
        return ALL_VALUES.get(com.badlogic.gdx.math.MathUtils.random(lastIndex));
    }
}
