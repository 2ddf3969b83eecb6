/*
 * Shares a given score.
 */
package com.fennorio.onemorebrick.platform.share;

public interface ShareScoreListener {
    void shareScore(int score);
}
