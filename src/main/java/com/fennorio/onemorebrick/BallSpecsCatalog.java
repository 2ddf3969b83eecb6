/*
 * Builds the game's catalog of ball definitions, one per BallType, and keeps it in step with the
 * save data. The constructor fills an insertion-ordered map with fixed specs for every built-in
 * ball. The CUSTOM entry is taken from the saved custom specs, or from a default when none are
 * saved. setCustomSpecs replaces that entry and the saved copy together, and refresh writes the
 * save data out. findSpecsBySkill walks the map in insertion order to find the built-in ball that
 * owns a skill.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.serialization.SaveData;

import java.util.Iterator;

public final class BallSpecsCatalog {

    public final SaveData saveData;

    /**
     * Holds exactly one entry per BallType once the constructor finishes; only the CUSTOM entry is
     * replaced afterwards, by setCustomSpecs.
     */
    public final ObjectMap<BallType, BallSpecs> specsByType;

    public BallSpecsCatalog(SaveData saveData) {
        this.saveData = saveData;

        // An OrderedMap iterates in put order, which is BallType.values() order, so
        // findSpecsBySkill returns matches in a predictable order.
        specsByType = new OrderedMap<BallType, BallSpecs>();

        for (BallType ballType : BallType.values()) {
            BallSpecs specs;
            // Every built-in case passes its own type as the skin, and the last argument is the
            // price. For example, SQUARE gets the DOUBLE_BOUNCE skill and costs 500.
            switch (ballType) {
                case DEFAULT:
                    specs = new BallSpecs(ballType, "Simple Ball", BallType.DEFAULT, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0);
                    break;
                case SQUARE:
                    specs = new BallSpecs(ballType, "Bounce Ball", BallType.SQUARE, BallSkill.DOUBLE_BOUNCE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 500);
                    break;
                case CROSS:
                    specs = new BallSpecs(ballType, "Cross Ball", BallType.CROSS, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 10);
                    break;
                case TRIANGLE:
                    specs = new BallSpecs(ballType, "Split Ball", BallType.TRIANGLE, BallSkill.TRIPLE_BALL, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 750);
                    break;
                case TIME:
                    specs = new BallSpecs(ballType, "Slow-mo Ball", BallType.TIME, BallSkill.SLOW_MOTION, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.SIX, 25);
                    break;
                case SKULL:
                    specs = new BallSpecs(ballType, "Skull Ball", BallType.SKULL, BallSkill.SKULL_CRASHER, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 1000);
                    break;
                case STAR:
                    specs = new BallSpecs(ballType, "Star Ball", BallType.STAR, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 10);
                    break;
                case HEART:
                    specs = new BallSpecs(ballType, "Heart Ball", BallType.HEART, BallSkill.HEART_EXPLOSION, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 50);
                    break;
                case BIG:
                    specs = new BallSpecs(ballType, "Glutton Ball", BallType.BIG, BallSkill.DOUBLE_HIT, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 400);
                    break;
                case SMALL:
                    specs = new BallSpecs(ballType, "Nano Ball", BallType.SMALL, BallSkill.ULTRA_SMALL, BallSkill.NONE, RadiusUpgrade.ONE, SpeedUpgrade.ONE, 100);
                    break;
                case POKEBALL:
                    specs = new BallSpecs(ballType, "Inner Ball", BallType.POKEBALL, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 10);
                    break;
                case DONUT:
                    specs = new BallSpecs(ballType, "Doughnut Ball", BallType.DONUT, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 15);
                    break;
                case SPIRAL:
                    specs = new BallSpecs(ballType, "Spiral Ball", BallType.SPIRAL, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 30);
                    break;
                case LUCKY:
                    specs = new BallSpecs(ballType, "Lucky Ball", BallType.LUCKY, BallSkill.LUCKY, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 300);
                    break;
                case ULTRA_FAST:
                    specs = new BallSpecs(ballType, "Flash Ball", BallType.ULTRA_FAST, BallSkill.ULTRA_FAST, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.SIX, 200);
                    break;
                case NINJA:
                    specs = new BallSpecs(ballType, "Ninja Ball", BallType.NINJA, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 50);
                    break;
                case KAWAII:
                    specs = new BallSpecs(ballType, "Kawaii Ball", BallType.KAWAII, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                case DEVIL:
                    specs = new BallSpecs(ballType, "Devil Ball", BallType.DEVIL, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                case TONGUE:
                    specs = new BallSpecs(ballType, "Tongue Ball", BallType.TONGUE, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                case UNSTABLE:
                    specs = new BallSpecs(ballType, "Radioactive Ball", BallType.UNSTABLE, BallSkill.UNSTABLE_SHOT, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 100);
                    break;
                case CUSTOM:
                    // Saved custom specs are used exactly as stored, so their title, skin and
                    // skills can differ from the defaults.
                    specs = saveData.data.getCustomBallSpecs() != null ? saveData.data.getCustomBallSpecs() : defaultCustomSpecs();
                    break;
                default:
                    // Adding a BallType constant without a case here makes construction fail, so
                    // the map never lacks a type.
                    throw new IllegalArgumentException("Unhandled BallType " + ballType);
            }

            specsByType.put(ballType, specs);
        }
    }

    public BallSpecs getSpecs(BallType ballType) {
        return specsByType.get(ballType);
    }

    /**
     * Fallback for the custom ball: DEFAULT skin, no skills, radius THREE, speed ONE and price 0.
     * A new instance is built on each call.
     */
    private static BallSpecs defaultCustomSpecs() {
        return new BallSpecs(BallType.CUSTOM, "Custom Ball", BallType.DEFAULT, BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0);
    }

    /**
     * Sets custom ball specs.
     * @param customSpecs specs to use as the new custom ball or null to reset the specs to the default state
     */
    public void setCustomSpecs(BallSpecs customSpecs) {
        // The saved value is updated before the map, and null is stored as well. A later
        // constructor then takes the default branch for CUSTOM.
        saveData.data.setCustomBallSpecs(customSpecs);
        if (customSpecs != null) {
            specsByType.put(BallType.CUSTOM, customSpecs);
        } else {
            // Resetting with null puts a fresh default into the map rather than leaving the
            // previous custom specs.
            specsByType.put(BallType.CUSTOM, defaultCustomSpecs());
        }
    }

    public void selectBall(BallType ballType) {
        // Only the save data records the selection; the catalog map is not touched.
        saveData.setSelectedBall(ballType);
    }

    /**
     * Writes out whatever the save data currently holds, including custom specs and a selected
     * ball set earlier.
     */
    public void refresh() {
        saveData.save();
    }

    /**
     * Finds a BallSpecs by its first skill, ignoring the custom ball.
     * @param skill1 skill to search by
     * @return a BallSpecs that has the given skill assigned as its first skill or null if no such BallSpecs could be found
     */
    public BallSpecs findSpecsBySkill(BallSkill skill1) {
        // The entries are read through raw types, so each value is cast back to BallSpecs below.
        Iterator iterator = specsByType.entries();
        while (iterator.hasNext()) {
            ObjectMap.Entry ballSpecsEntry = (ObjectMap.Entry) iterator.next();
            // The custom ball is skipped by the spec's own ballType, not by the map key, and only
            // the first skill is compared. For example, TRIPLE_BALL returns the TRIANGLE specs
            // priced at 750. NONE matches several balls, so the one earliest in BallType order is
            // returned.
            if (((BallSpecs) ballSpecsEntry.value).getBallType() != BallType.CUSTOM && ((BallSpecs) ballSpecsEntry.value).getSkill1() == skill1) {
                return (BallSpecs) ballSpecsEntry.value;
            }
        }

        // Reached when no built-in ball has the given first skill.
        return null;
    }

}
