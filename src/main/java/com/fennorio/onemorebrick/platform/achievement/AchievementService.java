/*
 * Platform achievement operations: sign-in, unlocking by definition, showing the list, progress
 * and loading, plus a no-argument completion callback type.
 */
package com.fennorio.onemorebrick.platform.achievement;

import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;

public interface AchievementService {

    void signIn();

    boolean isSignedIn();

    void unlock(AppstoreAchievementDefinition achievement);

    void showAchievements();

    void setProgress(int target);

    void loadNext();

    interface AchievementCallback {
        void onResult();
    }
}
