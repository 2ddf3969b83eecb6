/*
 * In-app store contract. Purchase, remove-ads and restore requests go in, and price, purchase,
 * store-open and connection events come back through StoreListener. A separate listener reports
 * when the store is dismissed.
 */
package com.fennorio.onemorebrick.platform.store;

import com.fennorio.onemorebrick.model.StarPack;

import java.util.Map;

public interface StoreView {
    void setStoreListener(StoreListener storeListener);
    void setDismissListener(StoreDismissListener listener);
    void purchase(StarPack itemId);
    void removeAds();
    void restore();

    interface StoreListener {
        /**
         * Prices arrive as strings keyed by pack.
         */
        void onPricesLoaded(Map<StarPack, String> storePrices);
        void onPackPurchased(StarPack pack);
        void onStoreOpened();
        void onConnectionChanged(boolean connected);
    }

    interface StoreDismissListener {
        void onDismiss();
    }
}
