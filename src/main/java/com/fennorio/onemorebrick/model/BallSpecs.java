/*
 * Immutable description of one ball: type, skin, title, price, two skill slots and radius and
 * speed upgrades. Physical radius and speed are not stored here; getRadius and getSpeed read them
 * from the upgrade enums each time, so Ball sizes follow whichever upgrade constants were passed
 * in.
 */
package com.fennorio.onemorebrick.model;

public class BallSpecs {
    private final BallType ballType;
    private final BallSkill skill1;
    private final BallSkill skill2;
    private final RadiusUpgrade radiusUpgrade;
    private final SpeedUpgrade speedUpgrade;
    private final int price;
    private final String title;
    private final BallType skin;

    /**
     * Parameter order differs from field order: the skin comes third and the two upgrades come
     * radius before speed, which callers must match.
     */
    public BallSpecs(BallType ballType, String title, BallType skin, BallSkill skill1, BallSkill skill2, RadiusUpgrade radiusUpgrade, SpeedUpgrade speedUpgrade, int price) {
        this.title = title;
        this.ballType = ballType;
        this.skin = skin;
        this.skill1 = skill1;
        this.skill2 = skill2;
        this.speedUpgrade = speedUpgrade;
        this.radiusUpgrade = radiusUpgrade;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public BallType getBallType() {
        return ballType;
    }

    public BallSkill getSkill1() {
        return skill1;
    }

    public BallSkill getSkill2() {return skill2;}

    public float getSpeed() {
        return speedUpgrade.getRealSpeed();
    }

    public float getRadius() {
        return radiusUpgrade.getRealRadius();
    }

    public SpeedUpgrade getSpeedUpgrade() {
        return speedUpgrade;
    }

    public RadiusUpgrade getRadiusUpgrade() {
        return radiusUpgrade;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Either slot matches. With NONE in both slots, hasSkill(NONE) is true, so checks for a real
     * skill should not use NONE.
     */
    public boolean hasSkill(BallSkill ballSkill) {
        return skill1 == ballSkill || skill2 == ballSkill;
    }

    public BallType getSkin()  {
        return skin;
    }
}
