package com.fennorio.onemorebrick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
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
    private final Preferences outbox;

    public OutboxAchievementGateway(AchievementService platformApi) {
        this.platformApi = platformApi;
        // The preferences name must match the one in syncFromOutbox, or stored progress is never
        // found.
        outbox = Gdx.app.getPreferences("omboutbox");
    }

    @Override
    public boolean isSignedIn() {
        return platformApi.isSignedIn();
    }

    /**
     * Pads to at least five digits, e.g. 42 becomes "00042". DecimalFormat is not thread-safe, and
     * this instance is shared.
     */
    private final static DecimalFormat scoreFormat = new DecimalFormat("00000");

    @Override
    public void setProgress(int points) {
        if (platformApi.isSignedIn()) {
            platformApi.setProgress(points);
        } else {
            // when sending to preferences, pad the score with a random four-digit number on each side, then xor and base64 encode it
            final String originalValue = randomNonce() + scoreFormat.format(points) + randomNonce();
            // Base64 output may contain line breaks, so whitespace is stripped. The key must stay
            // identical to the one in parseScore.
            final String encrypted = new String(com.badlogic.gdx.utils.Base64Coder.encode(XorCipher.xorBytes(originalValue.getBytes(), ")A#)Rz\u00f9.s7w^".getBytes()))).replaceAll("\\s", "");
            outbox.putString(KEY_SCORE, encrypted);
            outbox.flush();
        }
    }

    private static String randomNonce() {
        // Always four digits (1000–9999), which matches the four characters parseScore removes
        // from each end.
        return String.valueOf(MathUtils.random(1000, 9999));
    }

    @Override
    public void unlock(AppstoreAchievementDefinition achievement) {
        final Array<AppstoreAchievementDefinition> achievements = new Array<AppstoreAchievementDefinition>();
        achievements.add(achievement);

        if (platformApi.isSignedIn()) {
            for (AppstoreAchievementDefinition unlockable : achievements) {
                platformApi.unlock(unlockable);
            }
        } else {
            for (AppstoreAchievementDefinition unlockable : achievements) {
                // Each unlock is stored as a boolean under the achievement's key. syncFromOutbox
                // looks for those same keys.
                outbox.putBooleanTrue(unlockable.getKey());
            }
            outbox.flush();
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
        // When not signed in, nothing is sent and the outbox is kept for a later call.
        if (services.isSignedIn()) {
            final Preferences outbox = Gdx.app.getPreferences("omboutbox");
            final Array<AppstoreAchievementDefinition> pendingAchievements = new Array<AppstoreAchievementDefinition>();
            for (AppstoreAchievementDefinition achievement : AppstoreAchievementDefinition.values()) {
                if (outbox.getBoolean(achievement.getKey())) {
                    pendingAchievements.add(achievement);
                }
            }
            for (AppstoreAchievementDefinition pending : pendingAchievements) {
                services.unlock(pending);
            }
            // Send the stored score
            final String leaderboardData = outbox.getString(KEY_SCORE);
            // getString returns an empty string for a missing key, so this branch runs anyway, and
            // parseScore then yields 0.
            if (leaderboardData != null) {
                services.setProgress(parseScore(leaderboardData));
            }
            // The outbox is cleared only after everything was sent. If a send throws, the outbox
            // is kept.
            outbox.clear();
            outbox.flush();
        }
    }

    private static int parseScore(String data) {
        if (data == null || data.equals("")) {
            return 0;
        }

        // Inverse of the obfuscation in setProgress(points)
        String leaderboardScore = XorCipher.decrypt(data, ")A#)Rz\u00f9.s7w^");
        try {
            // Removes the four-digit nonce on each side. Unparsable content yields 0.
            leaderboardScore = leaderboardScore.substring(4, leaderboardScore.length() - 4);
            return Integer.parseInt(leaderboardScore);
        } catch (NumberFormatException ignored) {
        }

        return 0;
    }
}
