/*
 * Gives every service implementation its own completion handler, built with the service itself
 * during field initialization.
 */
package com.fennorio.onemorebrick.platform.achievement;

public abstract class BaseAchievementService implements AchievementService {
    protected final AchievementCompletionHandler handler = new AchievementCompletionHandler(this);
}
