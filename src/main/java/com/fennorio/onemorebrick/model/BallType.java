/*
 * Ball kinds with no data of their own. Gson reads JSON text such as "ultrafast" as ULTRA_FAST
 * through the SerializedName annotations. Renaming a constant keeps existing JSON readable, but
 * changing an annotation string does not.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum BallType {
    @SerializedName("custom") CUSTOM,
    @SerializedName("default") DEFAULT,
    @SerializedName("square") SQUARE,
    @SerializedName("cross") CROSS,
    @SerializedName("devil") DEVIL,
    @SerializedName("donut") DONUT,
    @SerializedName("ultrafast") ULTRA_FAST,
    @SerializedName("big") BIG,
    @SerializedName("heart") HEART,
    @SerializedName("kawaii") KAWAII,
    @SerializedName("pokeball") POKEBALL,
    @SerializedName("lucky") LUCKY,
    @SerializedName("ninja") NINJA,
    @SerializedName("tongue") TONGUE,
    @SerializedName("small") SMALL,
    @SerializedName("skull") SKULL,
    @SerializedName("time") TIME,
    @SerializedName("spiral") SPIRAL,
    @SerializedName("triangle") TRIANGLE,
    @SerializedName("star") STAR,
    @SerializedName("unstable") UNSTABLE
}
