package com.fennorio.onemorebrick;

import com.badlogic.gdx.g;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.o;
import com.badlogic.gdx.utils.a_2;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.platform.achievement.AchievementService;
import com.fennorio.onemorebrick.util.XorCipher;

import java.text.DecimalFormat;

/**
 * Handles progress in the achievements. If user is signed in, pass commands to the platform.
 * If user isn't signed in, send progress to a preferences file. When signed in, pending changes can be synced with
 * {@link #syncFromOutbox(AchievementService)}.
 */
public final class OutboxAchievementGateway implements AchievementService {

    // preferences key of the stored score
    private final static String KEY_SCORE = "lb";

    private final AchievementService platformApi;
    private final o outbox;

    public OutboxAchievementGateway(AchievementService platformApi) {
        this.platformApi = platformApi;
        outbox = g.a.a("omboutbox");
    }

    @Override
    public boolean isSignedIn() {
        return platformApi.isSignedIn();
    }

    private final static DecimalFormat scoreFormat = new DecimalFormat("00000");

    @Override
    public void setProgress(int points) {
        if (platformApi.isSignedIn()) {
            platformApi.setProgress(points);
        } else {
            // when sending to preferences, pad the score with a random four-digit number on each side, then xor and base64 encode it
            final String originalValue = randomNonce() + scoreFormat.format(points) + randomNonce();
            final String encrypted = new String(com.badlogic.gdx.utils.c_2.a(XorCipher.xorBytes(originalValue.getBytes(), ")A#)Rz\u00f9.s7w^".getBytes()))).replaceAll("\\s", "");
            outbox.a(KEY_SCORE, encrypted);
            outbox.c();
        }
    }

    private static String randomNonce() {
        return String.valueOf(MathUtils.random(1000, 9999));
    }

    @Override
    public void unlock(AppstoreAchievementDefinition achievement) {
        final a_2<AppstoreAchievementDefinition> achievements = new a_2<AppstoreAchievementDefinition>();
        achievements.a(achievement);

        if (platformApi.isSignedIn()) {
            for (AppstoreAchievementDefinition unlockable : achievements) {
                platformApi.unlock(unlockable);
            }
        } else {
            for (AppstoreAchievementDefinition unlockable : achievements) {
                outbox.a(unlockable.getKey());
            }
            outbox.c();
        }
    }

    @Override
    public void signIn() {
        platformApi.signIn();
    }

    @Override
    public void showAchievements() {
        platformApi.showAchievements();
    }

    @Override
    public void loadNext() {
        platformApi.loadNext();
    }

    /**
     * If the service is signed in, sends all unlocks and the score stored in the outbox to it, then clears the outbox.
     */
    public static void syncFromOutbox(AchievementService services) {
        if (services.isSignedIn()) {
            final o outbox = g.a.a("omboutbox");
            final a_2<AppstoreAchievementDefinition> pendingAchievements = new a_2<AppstoreAchievementDefinition>();
            for (AppstoreAchievementDefinition achievement : AppstoreAchievementDefinition.values()) {
                if (outbox.b(achievement.getKey())) {
                    pendingAchievements.a(achievement);
                }
            }
            for (AppstoreAchievementDefinition pending : pendingAchievements) {
                services.unlock(pending);
            }
            // Send the stored score
            final String leaderboardData = outbox.c(KEY_SCORE);
            if (leaderboardData != null) {
                services.setProgress(parseScore(leaderboardData));
            }
            outbox.b();
            outbox.c();
        }
    }

    private static int parseScore(String data) {
        if (data == null || data.equals("")) {
            return 0;
        }

        // Inverse of the obfuscation in setProgress(points)
        String leaderboardScore = XorCipher.decrypt(data, ")A#)Rz\u00f9.s7w^");
        try {
            leaderboardScore = leaderboardScore.substring(4, leaderboardScore.length() - 4);
            return Integer.parseInt(leaderboardScore);
        } catch (NumberFormatException ignored) {
        }

        return 0;
    }
}
