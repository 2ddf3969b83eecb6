/*
 * Purchasable star bundles. Each pairs an in-app purchase id with a star count: 100, 400 or 1200.
 * fromIapId maps an incoming id back to its pack.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum StarPack {
    @SerializedName("smallpack") SMALL_PACK("sku_small",100),
    @SerializedName("mediumpack") MEDIUM_PACK("sku_medium",400),
    @SerializedName("bigpack") BIG_PACK("sku_big", 1200);

    private final String iapId;
    private final int stars;

    StarPack(String iapId, int stars){
        this.iapId = iapId;
        this.stars = stars;
    }

    public final String getIapId(){
        return iapId;
    }

    public final int getStars(){
        return stars;
    }

    /**
     * Compares each pack's own id to the argument, so a null or unknown id returns null instead of
     * throwing.
     */
    public static StarPack fromIapId(String iapId) {
        StarPack foundItem = null;
        StarPack[] items = values();
        for (StarPack item : items) {
            if (item.getIapId().equals(iapId)) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }
}
