package com.fennorio.onemorebrick;

import com.badlogic.gdx.math.MathUtils;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;

/**
 * Editable copy of the custom ball's {@link BallSpecs}, whose attributes can be set independently.
 */
public final class CustomBallEditor {

    private final BallSpecsCatalog catalog;

    public RadiusUpgrade radius;
    public SpeedUpgrade speed;
    public BallSkill skill1;
    public BallSkill skill2;
    public String title;
    public BallType skin;

    /**
     * Takes a snapshot of the current CUSTOM specs. Later catalog changes are not reflected in
     * this editor.
     */
    public CustomBallEditor(BallSpecsCatalog ballSpecsCatalog) {
        this.catalog = ballSpecsCatalog;

        BallSpecs customDefinition = catalog.getSpecs(BallType.CUSTOM);
        radius = customDefinition.getRadiusUpgrade();
        speed = customDefinition.getSpeedUpgrade();
        skill1 = customDefinition.getSkill1();
        skill2 = customDefinition.getSkill2();
        title = customDefinition.getTitle();
        skin = customDefinition.getSkin();
    }

    /**
     * Calculates how much this CustomBall should cost: a base price of 10 plus the upgrade prices, plus the prices of the balls
     * with the chosen skills with a 20% surcharge, counted only when both skills are set.
     */
    public int calculatePrice() {
        BallSkill baseSkill1 = skill1;
        BallSkill baseSkill2 = skill2;
        float skillsFactor = 0f; // skill prices are not counted
        // Skill prices count only when both skills are set. Example: DOUBLE_BOUNCE (500) with
        // TRIPLE_BALL (750) gives 1.2 × 1250 = 1500. With one skill or none, the price is 10 plus
        // the speed and radius extras.
        if (baseSkill1 != BallSkill.NONE && baseSkill2 != BallSkill.NONE) {
            skillsFactor = 1.2f; // 20% surcharge for both powers
        }

        float skillsPrice = skillsFactor * (
                MathUtils.round(catalog.findSpecsBySkill(baseSkill1).getPrice())
                        + MathUtils.round(catalog.findSpecsBySkill(baseSkill2).getPrice())
        );

        // The base of 10 makes even a plain custom ball cost at least 10 when both upgrade extras
        // are 0.
        return MathUtils.round(skillsPrice + (speed.getExtraPrice() + 10 + radius.getExtraPrice()));
    }

}
