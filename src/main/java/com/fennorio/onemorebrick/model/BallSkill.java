/*
 * Ball skills, each with a Gson name, a display title and a description. Two shared multipliers
 * are kept alongside them. NONE has an empty description, and the other skills describe their
 * effect in text only, so the behaviour lives wherever the skills are checked.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum BallSkill {
    @SerializedName("none") NONE("None", ""),
    @SerializedName("skull") SKULL_CRASHER("Skull Crusher", "Destroys skull items"),
    @SerializedName("lucky") LUCKY("Lucky Star", "Increases chance of stars by 20%"),
    @SerializedName("doublehit") DOUBLE_HIT("Double Hit", "Chance to double hit"),
    @SerializedName("ultrafast") ULTRA_FAST("Ultra Speed", "25% Faster"),
    @SerializedName("ultrasmall") ULTRA_SMALL("Ultra Small", "40% Smaller"),
    @SerializedName("heart") HEART_EXPLOSION("Love Explosion", "Love is in the air"),
    @SerializedName("slowmo") SLOW_MOTION("Slow Motion", "Game plays at slow motion"),
    @SerializedName("triple") TRIPLE_BALL("Triple Ball", "Splits into 3 balls on split power-up"),
    @SerializedName("doublebounce") DOUBLE_BOUNCE("Double Bounce", "Bounces on floor 2 times on bounce power-up"),
    @SerializedName("unstable") UNSTABLE_SHOT("Unstable Shot", "Shots in random directions");

    /**
     * Plain static floats rather than per-constant data, so every skill reads the same value, and
     * any code can change it.
     */
    public static float SLOW_MOTION_MULTIPLIER = 2;
    /**
     * A multiplier of 1.2 is the same 20% increase that the LUCKY description shows.
     */
    public static float LUCKY_MULTIPLIER = 1.2f;

    private String title;
    private String description;

    BallSkill(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }
}
