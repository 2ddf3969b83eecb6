/*
 * Board item kinds with Gson names and a boolean flag. EXTRA_BALL is the only constant built with
 * false, so isPowerup separates it from the others.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum PowerupType {
    @SerializedName("spread") SPREAD(true),
    @SerializedName("extra") EXTRA_BALL(false),
    @SerializedName("double") DOUBLE_BALL(true),
    @SerializedName("bouncer") BOUNCER(true),
    @SerializedName("hlaser") HORIZONTAL_LASER(true),
    @SerializedName("vlaser") VERTICAL_LASER(true),
    @SerializedName("skull") SKULL(true);

    private boolean powerup;
    PowerupType(boolean isPowerup){
        this.powerup = isPowerup;
    }
    public final boolean isPowerup() {
        return powerup;
    }

}
