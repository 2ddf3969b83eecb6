/*
 * Loads the settings json from the game's preferences once, at construction, and keeps it in data.
 * The setters change data in memory only, until save writes it out and flushes. A resumable game
 * is kept apart under its own key, where an empty string means there is none: loadGame parses it
 * and clearGame empties it. One Gson instance handles both, with complex map key serialization on.
 */
package com.fennorio.onemorebrick.serialization;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Keeps the settings and the saved game, stored as json in the preferences.
 */
public final class SaveData {

    /**
     * Holds the settings json; the test helper writes this same key before a start.
     */
    private final static String KEY_SETTINGS = "settings";
    /**
     * Holds the serialized game in progress; an empty string marks that there is none.
     */
    private final static String KEY_GAME = "game.state";

    // map keys are written through their adapter, so the StarPack keys keep their serialized names
    private final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    public final Preferences prefs;
    public final Settings data;

    /**
     * These three counters are not part of data, so save never stores them.
     */
    public long sessionStart;
    public int gamesStarted;
    public long playTime;

    public SaveData() {
        prefs = Gdx.app.getPreferences("onemorebrick");
        String json = prefs.getString(KEY_SETTINGS);
        // Preferences.getString returns an empty string for a missing key, so a first run starts
        // from default Settings.
        data = json.isEmpty() ? new Settings() : gson.fromJson(json, Settings.class);
    }

    /**
     * The flush also commits any earlier clearGame write, because clearGame only puts the value
     * without flushing.
     */
    public void save() {
        prefs.putString(KEY_SETTINGS, gson.toJson(data));
        prefs.flush();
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

    /**
     * The custom ball counts as unlocked as soon as its specs are non-null.
     */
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

    /**
     * Only turns the state into json; nothing is written to the preferences here.
     */
    public String toJson(SaveGame state) {
        return gson.toJson(state);
    }

    public boolean hasResumableGame() {
        return !prefs.getString(KEY_GAME).isEmpty();
    }

    /**
     * Call this only when hasResumableGame is true, since Gson returns null for empty input.
     */
    public SaveGame loadGame() {
        return gson.fromJson(prefs.getString(KEY_GAME), SaveGame.class);
    }

    public void clearGame() {
        prefs.putString(KEY_GAME, "");
    }
}
