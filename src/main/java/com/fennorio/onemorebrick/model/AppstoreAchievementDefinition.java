/*
 * Achievement constants, each with a Gson serialized name used for JSON and a separate key string
 * from getKey, so the JSON name and the key are two different values and can change independently.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum AppstoreAchievementDefinition {
    @SerializedName("collector") COLLECTOR("omb_collector"),
    @SerializedName("amateur") AMATEUR("omb_amateur"),
    @SerializedName("expert") EXPERT("omb_expert"),
    @SerializedName("master") MASTER("omb_master"),
    @SerializedName("brickbreaker") BRICK_BREACKER("omb_brickbreaker"),
    @SerializedName("onemorebrick") ONE_MORE_BRICK("omb_onemorebrick");

    private String key;

    AppstoreAchievementDefinition(String key){
        this.key = key;
    }

    public final String getKey(){
        return key;
    }
}
