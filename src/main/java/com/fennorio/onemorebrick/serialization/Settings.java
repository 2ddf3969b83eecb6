/*
 * Holds the player's persistent preferences, progress and statistics, with the constructor
 * applying defaults so that a new instance stands for a fresh install. Star and checkpoint counts
 * are kept inside AntiCheatInt wrappers, while their getters and setters take and return plain
 * ints. The first version run is recorded only once, guarded by a sentinel string. The set and map
 * getters return the live collections, so callers can change them in place.
 */
package com.fennorio.onemorebrick.serialization;

import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.StarPack;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Settings {
	/**
	 * Sentinel meaning no first-run version has been recorded; setFirstVersionRun replaces the
	 * value only while it still equals this string.
	 */
	private static final String NO_VERSION = "no_version";
	private boolean sound;
	private boolean adsRemoved;
	private int bestScore;
	private AntiCheatInt stars;
	private AntiCheatInt checkpoint;
	private String firstVersionRun;
	private BallType ballType;
	/**
	 * EnumSet keeps each ball type at most once; setDefaults puts DEFAULT in it.
	 */
	private final Set<BallType> unlockedBallTypes = EnumSet.noneOf(BallType.class);
	private final Map<StarPack, String> starPackPrices = new HashMap<>();
	private boolean tutorialDisplayed;
	private boolean rateAppClicked;
	private long rateAppLastDisplayed;
	private int startups;
	private int gamesPlayed;
	private long timePlayed;
	private int bricksDestroyed;
	private final Set<AppstoreAchievementDefinition> achievementsComplete = EnumSet.noneOf(AppstoreAchievementDefinition.class);
	private boolean invertControls;
	/**
	 * setDefaults never sets this, so it stays null until setCustomBallSpecs is called.
	 */
	private BallSpecs customBallSpecs;

	/**
	 * The defaults must run here, because stars, checkpoint and firstVersionRun would otherwise be
	 * null, and getStars, getCheckpoint and setFirstVersionRun would throw NullPointerException.
	 */
	public Settings() {
		setDefaults();
	}

	public String getFirstVersionRun() {
		return firstVersionRun;
	}

	public void setFirstVersionRun(String firstVersionRun) {
		// Only set this value once: first run
		if (this.firstVersionRun.equals(NO_VERSION)) {
			this.firstVersionRun = firstVersionRun;
		}
	}

	public boolean isAdsRemoved() {
		return adsRemoved;
	}

	public void setAdsRemoved(boolean adsRemoved) {
		this.adsRemoved = adsRemoved;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public int getBestScore() {
		return bestScore;
	}

	public void setBestScore(int bestScore) {
		this.bestScore = bestScore;
	}

	public int getStars() {
		// The value is read back through the AntiCheatInt wrapper rather than kept as a plain int
		// field.
		return stars.getValueOr0();
	}

	public void setStars(int stars) {
		this.stars.set(stars);
	}

	public int getCheckpoint() {
		return checkpoint.getValueOr0();
	}

	public void setCheckpoint(int level) {
		checkpoint.set(level);
	}

	public Map<StarPack, String> getStarPackPrices() {
		return starPackPrices;
	}

	public void addStarPackPrice(StarPack starPack, String price) {
		// put replaces any earlier price stored for the same pack.
		starPackPrices.put(starPack, price);
	}

	private void setDefaults() {
		// Default settings
		setSound(true); // We need to explicitly set this since sound defaults to false when not set
		// New players start with 50 stars and checkpoint 0.
		stars = new AntiCheatInt(50);
		checkpoint = new AntiCheatInt(0);
		firstVersionRun = NO_VERSION;
		// The selected type and the unlocked set both start at DEFAULT, so the initial selection
		// is one of the unlocked types.
		ballType = BallType.DEFAULT;
		unlockedBallTypes.add(BallType.DEFAULT);
	}

	public BallType getBallType() {
		return ballType;
	}

	public void setBallType(BallType ballType) {
		this.ballType = ballType;
	}

	public Set<BallType> getUnlockedBallTypes() {
		return unlockedBallTypes;
	}

	public void addUnlockedBallType(BallType ballType) {
		// Adding a type that is already unlocked leaves the set unchanged.
		unlockedBallTypes.add(ballType);
	}

	public boolean isTutorialDisplayed() {
		return tutorialDisplayed;
	}

	public void setTutorialDisplayed(boolean tutorialDisplayed) {
		this.tutorialDisplayed = tutorialDisplayed;
	}

	public boolean isRateAppClicked() {
		return rateAppClicked;
	}

	public void setRateAppClicked(boolean rateAppClicked) {
		this.rateAppClicked = rateAppClicked;
	}

	public long getRateAppLastDisplayed() {
		return rateAppLastDisplayed;
	}

	public void setRateAppLastDisplayed(long rateAppLastDisplayed) {
		this.rateAppLastDisplayed = rateAppLastDisplayed;
	}

	public int getStartups() {
		return startups;
	}

	public void setStartups(int startups) {
		this.startups = startups;
	}

	public int getGamesPlayed() {
		return gamesPlayed;
	}

	public void setGamesPlayed(int gamesPlayed) {
		this.gamesPlayed = gamesPlayed;
	}

	public long getTimePlayed() {
		return timePlayed;
	}

	public void setTimePlayed(long timePlayed) {
		this.timePlayed = timePlayed;
	}

	public int getBricksDestroyed() {
		return bricksDestroyed;
	}

	public void setBricksDestroyed(int bricksDestroyed) {
		this.bricksDestroyed = bricksDestroyed;
	}

	public Set<AppstoreAchievementDefinition> getAchievementsComplete() {
		return achievementsComplete;
	}

	public void addAchievementComplete(AppstoreAchievementDefinition definition) {
		// Completing the same achievement twice leaves a single entry.
		achievementsComplete.add(definition);
	}

	public boolean isInvertControls() {
		return invertControls;
	}

	public void setInvertControls(boolean invertControls) {
		this.invertControls = invertControls;
	}

	public BallSpecs getCustomBallSpecs() {
		return customBallSpecs;
	}

	public void setCustomBallSpecs(BallSpecs customBallSpecs) {
		this.customBallSpecs = customBallSpecs;
	}
}
