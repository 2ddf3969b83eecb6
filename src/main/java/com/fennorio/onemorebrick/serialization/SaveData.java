package com.fennorio.onemorebrick.serialization;

import com.badlogic.gdx.g;
import com.badlogic.gdx.o;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Keeps the settings and the saved game, stored as json in the preferences.
 */
public final class SaveData {

    private final static String KEY_SETTINGS = "settings";
    private final static String KEY_GAME = "game.state";

    // map keys are written through their adapter, so the StarPack keys keep their serialized names
    private final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    public final o prefs;
    public final Settings data;

    public long sessionStart;
    public int gamesStarted;
    public long playTime;

    public SaveData() {
        prefs = g.a.a("onemorebrick");
        String json = prefs.c(KEY_SETTINGS);
        data = json.isEmpty() ? new Settings() : gson.fromJson(json, Settings.class);
    }

    public void save() {
        prefs.a(KEY_SETTINGS, gson.toJson(data));
        prefs.c();
    }

    public void setStars(int stars) {
        data.setStars(stars);
    }

    public void setCheckpoint(int level) {
        data.setCheckpoint(level);
    }

    public void setSound(boolean sound) {
        data.setSound(sound);
    }

    public void setAdsRemoved(boolean adsRemoved) {
        data.setAdsRemoved(adsRemoved);
    }

    public void setSelectedBall(BallType ballType) {
        data.setBallType(ballType);
    }

    public boolean isCustomUnlocked() {
        return data.getCustomBallSpecs() != null;
    }

    public boolean isBallUnlocked(BallType ballType) {
        return data.getUnlockedBallTypes().contains(ballType);
    }

    public boolean hasAchievement(AppstoreAchievementDefinition achievement) {
        return data.getAchievementsComplete().contains(achievement);
    }

    public void markAchievement(AppstoreAchievementDefinition achievement) {
        data.addAchievementComplete(achievement);
    }

    public String toJson(SaveGame state) {
        return gson.toJson(state);
    }

    public boolean hasResumableGame() {
        return !prefs.c(KEY_GAME).isEmpty();
    }

    public SaveGame loadGame() {
        return gson.fromJson(prefs.c(KEY_GAME), SaveGame.class);
    }

    public void clearGame() {
        prefs.a(KEY_GAME, "");
    }
}
