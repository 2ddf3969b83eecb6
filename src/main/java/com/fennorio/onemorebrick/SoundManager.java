/*
 * Plays game sounds only when sound is enabled in save data, either directly for one-off sounds or
 * through ThrottledSound records that limit how often a sound repeats in quick succession. The
 * ThrottledSound fields start null and are assigned from outside.
 */
package com.fennorio.onemorebrick;

import com.fennorio.onemorebrick.serialization.SaveData;

public final class SoundManager {

        public final GameAssets assetStore;
        private final SaveData saveData;
        public ThrottledSound blopSound;
        public ThrottledSound bumpSound;
        public ThrottledSound blopGluttonSound;
        public ThrottledSound bounceSound;
        public ThrottledSound coinSound;
        public ThrottledSound laserSound;
        public ThrottledSound hitSound;
        public ThrottledSound duplicateSound;
        public ThrottledSound swooshSound;
        public ThrottledSound explosionSound;

        public SoundManager(GameAssets assetStore, SaveData saveData) {
                this.assetStore = assetStore;
                this.saveData = saveData;
        }

        public void playBlopGluttonSound() {
                playThrottled(blopGluttonSound);
        }

        public void playCoinComboSound() {
                playIfEnabled(assetStore.coinComboSound);
        }

        public void playSwooshSound() {
                playThrottled(swooshSound);
        }

        public void playClickSound() {
                playIfEnabled(assetStore.clickSound);
        }

        /**
         * Plays the click even when sound is turned off in save data.
         */
        public void playToggleClick() {
                assetStore.clickSound.play();
        }

        public void playIfEnabled(com.badlogic.gdx.audio.Sound sound) {
                if (sound != null && saveData.data.isSound()) {
                        sound.play();
                }
        }

        /**
         * Trace with the 30 ms cooldown and a maxPlays of 1: calls at 0, 10 and 20 ms after a
         * quiet spell play, play, then skip, because the second call raises playCount to 1 and the
         * third finds it full. A call at 45 ms comes 35 ms after the last play, so the count
         * resets and it plays. Blocked calls leave lastPlayed unchanged, and with sound off no
         * state changes at all.
         */
        final void playThrottled(ThrottledSound throttledSound) {
                if (!saveData.data.isSound()) {
                        return;
                }
                boolean blocked = false;

                if (System.currentTimeMillis() - throttledSound.lastPlayed > throttledSound.cooldownMillis) {
                        throttledSound.playCount = 0;
                } else if (throttledSound.playCount < throttledSound.maxPlays) {
                        throttledSound.playCount++;
                } else {
                        blocked = true;
                }
                if (!blocked) {
                        throttledSound.lastPlayed = System.currentTimeMillis();
                        throttledSound.audio.play();
                }
        }

        public static final class ThrottledSound {

                final int maxPlays = 1;
                final com.badlogic.gdx.audio.Sound audio;
                long lastPlayed;
                final int cooldownMillis = 30;
                int playCount;

                public ThrottledSound(com.badlogic.gdx.audio.Sound audio) {
                        this.audio = audio;
                        lastPlayed = System.currentTimeMillis();
                        playCount = 0;
                }
        }
}
