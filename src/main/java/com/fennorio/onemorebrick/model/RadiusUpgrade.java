/*
 * Six ball radius levels. Each one turns a multiplier of a 0.15 base into a real radius, a rounded
 * display number and an extra price. Prices rise on both sides of level THREE (150, 50, 0, 50,
 * 150, 350), so level THREE is the free baseline.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum RadiusUpgrade {

    @SerializedName("1") ONE(1, 0.666f, 150),
    @SerializedName("2") TWO(2, 0.866f, 50),
    @SerializedName("3") THREE(3, 1f, 0),
    @SerializedName("4") FOUR(4, 1.2f, 50),
    @SerializedName("5") FIVE(5, 1.466f, 150),
    @SerializedName("6") SIX(6, 1.75f, 350);

    private static final float BASE_RADIUS = 0.15F;

    private final int upgradeLevel;
    private final float upgradeMultiplier;
    private final float realRadius;
    private final int radiusDisplay;
    private final int extraPrice;

    /**
     * The radius is 0.15 times the multiplier, and the display is that radius times 100, rounded.
     * ONE gives 0.0999 and 10, THREE gives 0.15 and 15, and SIX gives 0.2625 and 26.
     */
    RadiusUpgrade(int upgradeLevel, float radiusMultiplier, int extraPrice) {
        this.upgradeLevel = upgradeLevel;
        this.realRadius = BASE_RADIUS * radiusMultiplier;
        this.upgradeMultiplier = radiusMultiplier;
        this.extraPrice = extraPrice;
        radiusDisplay = Math.round(realRadius * 100);
    }

    public final int getUpgradeLevel() {
        return upgradeLevel;
    }

    public final float getUpgradeMultiplier() {
        return upgradeMultiplier;
    }

    public final int getRadiusDisplay() {
        return radiusDisplay;
    }

    public final float getRealRadius() {
        return realRadius;
    }

    public final int getExtraPrice() {
        return extraPrice;
    }

    /**
     * A linear search by level number that returns null for any level without a constant, such as
     * 0 or 7.
     */
    public static RadiusUpgrade fromUpgradeLevel(int upgradeLevel){
        RadiusUpgrade foundItem = null;
        RadiusUpgrade[] items = values();
        for (RadiusUpgrade item : items) {
            if (item.upgradeLevel == upgradeLevel) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }
}
