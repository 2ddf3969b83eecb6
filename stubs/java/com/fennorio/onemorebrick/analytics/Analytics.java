// Stand-in for the project's Play Games service interface (an AchievementService with the GameHelper lifecycle).
package com.fennorio.onemorebrick.analytics;

import android.app.Activity;

import com.fennorio.onemorebrick.platform.achievement.AchievementService;

public interface Analytics extends AchievementService {
    void initialize();

    void onStart(Activity activity);

    void onStop();

    void onActivityResult(int requestCode, int resultCode);
}
