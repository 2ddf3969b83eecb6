package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

/**
 * Six speed levels. Each one multiplies a 10.5 base into a real speed, a rounded display number
 * and an extra price that grows with the level, from 0 at ONE to 375 at SIX.
 */
public enum SpeedUpgrade {

    @SerializedName("1") ONE(1, 1f, 0),
    @SerializedName("2") TWO(2, 1.05f, 25),
    @SerializedName("3") THREE(3, 1.1f, 75),
    @SerializedName("4") FOUR(4, 1.16f, 150),
    @SerializedName("5") FIVE(5, 1.22f, 250),
    @SerializedName("6") SIX(6, 1.28f, 375);

    private static final float baseSpeed = 10.5f;

    private final int upgradeLevel;
    private final float realSpeed;
    private final int extraPrice;
    private final int speedDisplay;

    /**
     * The speed is 10.5 times the multiplier, and the display is that speed times 3.6, rounded.
     * ONE gives 10.5 and 38, and SIX gives 13.44 and 48.
     */
    SpeedUpgrade(int upgradeLevel, float speedMultiplier, int extraPrice) {
        this.upgradeLevel = upgradeLevel;
        this.realSpeed = baseSpeed * speedMultiplier;
        this.extraPrice = extraPrice;
        speedDisplay = Math.round(realSpeed * 3.6f);
    }

    public final int getUpgradeLevel() {
        return upgradeLevel;
    }

    public final int getSpeedDisplay() {
        return speedDisplay;
    }

    public final float getRealSpeed() {
        return realSpeed;
    }

    public final int getExtraPrice() {
        return extraPrice;
    }

    /**
     * A linear search by level that returns null when no constant has that level.
     */
    public static SpeedUpgrade fromUpgradeLevel(int upgradeLevel){
        SpeedUpgrade foundItem = null;
        SpeedUpgrade[] items = values();
        for (SpeedUpgrade item : items) {
            if (item.upgradeLevel == upgradeLevel) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }

}
