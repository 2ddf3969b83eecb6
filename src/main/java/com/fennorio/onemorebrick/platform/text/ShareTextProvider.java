/*
 * Supplies the text used for sharing.
 */
package com.fennorio.onemorebrick.platform.text;

public interface ShareTextProvider {
    String getShareText();
}
