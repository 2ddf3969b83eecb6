/*
 * Holds the state of one game in progress as plain fields and lists that the serialization code
 * can read and write. The bulk add methods copy elements from libGDX Array and IntArray into
 * standard Java lists. Getters hand back the live lists rather than copies, so callers that change
 * a returned list change this save.
 */
package com.fennorio.onemorebrick.serialization;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Star;

import java.util.ArrayList;
import java.util.List;

public class SaveGame {
	private int level;
	/**
	 * Lists start empty rather than null, so the add methods work on a fresh instance.
	 */
	private List<Brick> bricks = new ArrayList<>();
	private List<Powerup> powerups = new ArrayList<>();
	private List<Star> stars = new ArrayList<>();
	private List<Integer> brickAmountsBag = new ArrayList<>();
	private float ballPositionX;
	private int ballCount;
	private boolean continuedGame = false;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public List<Brick> getBricks() {
		return bricks;
	}

	public void addBrick(Brick brick) {
		bricks.add(brick);
	}

	/**
	 * Appends in iteration order and keeps earlier contents, so calling twice with the same Array
	 * stores each brick twice.
	 */
	public void addBricks(Array<Brick> items) {
		for (Brick item : items) {
			bricks.add(item);
		}
	}

	public List<Powerup> getPowerups() {
		return powerups;
	}

	public void addPowerup(Powerup powerup) {
		powerups.add(powerup);
	}

	public void addPowerups(Array<Powerup> items) {
		for (Powerup item : items) {
			powerups.add(item);
		}
	}

	public List<Star> getStars() {
		return stars;
	}

	public void addStar(Star star) {
		stars.add(star);
	}

	public void addStars(Array<Star> items) {
		for (Star item : items) {
			stars.add(item);
		}
	}

	/**
	 * The returned list is the stored one, so adding to it changes this save directly.
	 */
	public List<Integer> getBrickAmountsBag() {
		return brickAmountsBag;
	}

	public void addBrickAmountsBag(Integer integer) {
		brickAmountsBag.add(integer);
	}

	public void addBrickAmountsBag(IntArray bag) {
		// toArray copies the IntArray's ints into a new int array, and each int is boxed to an
		// Integer as it is added.
		for (Integer i : bag.toArray()) {
			brickAmountsBag.add(i);
		}
	}

	public float getBallPositionX() {
		return ballPositionX;
	}

	public void setBallPositionX(float ballPositionX) {
		this.ballPositionX = ballPositionX;
	}

	public int getBallCount() {
		return ballCount;
	}

	public void setBallCount(int ballCount) {
		this.ballCount = ballCount;
	}

	public boolean isContinuedGame() {
		return continuedGame;
	}

	public void setContinuedGame(boolean continuedGame) {
		this.continuedGame = continuedGame;
	}
}
