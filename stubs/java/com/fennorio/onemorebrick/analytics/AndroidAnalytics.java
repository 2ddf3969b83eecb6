// Stand-in for the project's Play Games service (GameHelper sign-in, achievements, leaderboard): signs in only when a test's own call or the player asks.
package com.fennorio.onemorebrick.analytics;

import android.app.Activity;

import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.platform.achievement.BaseAchievementService;

import java.util.EnumSet;
import java.util.Set;

public final class AndroidAnalytics extends BaseAchievementService implements Analytics {
    public static final int RC_SIGN_IN = 9001;

    private boolean setUp;
    private boolean connected;
    private boolean signedIn;
    public final Set<AppstoreAchievementDefinition> unlocked = EnumSet.noneOf(AppstoreAchievementDefinition.class);
    public int leaderboardScore;
    public String shownPage;

    public AndroidAnalytics(Activity activity) {
    }

    @Override
    public void initialize() {
        setUp = true;
    }

    @Override
    public void onStart(Activity activity) {
        connected = setUp;
        if (isSignedIn()) {
            handler.onResult();
        }
    }

    @Override
    public void onStop() {
        connected = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            signIn();
        }
    }

    // Also the test hook: the player picks an account.
    @Override
    public void signIn() {
        signedIn = true;
        if (isSignedIn()) {
            handler.onResult();
        }
    }

    @Override
    public boolean isSignedIn() {
        return connected && signedIn;
    }

    @Override
    public void unlock(AppstoreAchievementDefinition achievement) {
        unlocked.add(achievement);
    }

    @Override
    public void showAchievements() {
        showPage("achievements");
    }

    @Override
    public void setProgress(int target) {
        leaderboardScore = Math.max(leaderboardScore, target);
    }

    @Override
    public void loadNext() {
        showPage("leaderboard");
    }

    private void showPage(String page) {
        if (isSignedIn()) {
            shownPage = page;
        } else {
            signIn();
        }
    }
}
