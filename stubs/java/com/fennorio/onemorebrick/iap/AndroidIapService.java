// Stand-in for the project's Play Billing service: nothing is paid and no price arrives unless a test's own call says so.
package com.fennorio.onemorebrick.iap;

import android.app.Activity;
import android.content.Intent;

import com.fennorio.onemorebrick.model.StarPack;

import java.util.Map;

public final class AndroidIapService implements IapService, IapService.PurchaseManager {
    public static final String SKU_REMOVE_ADS = "sku_remove_ads";
    public static final int PURCHASE_REQUEST = 10001;

    private StoreListener storeListener;
    private StoreDismissListener dismissListener;
    public String pendingSku;
    private boolean adsRemovedOwned;

    public AndroidIapService(Activity activity) {
    }

    @Override
    public void setStoreListener(StoreListener storeListener) {
        this.storeListener = storeListener;
    }

    @Override
    public void setDismissListener(StoreDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void purchase(StarPack itemId) {
        pendingSku = itemId.getIapId();
    }

    @Override
    public void removeAds() {
        pendingSku = SKU_REMOVE_ADS;
    }

    @Override
    public void restore() {
        storeListener.onConnectionChanged(adsRemovedOwned);
    }

    @Override
    public PurchaseManager getPurchaseManager() {
        return this;
    }

    @Override
    public void dispose() {
        storeListener = null;
        dismissListener = null;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            completePurchase();
        } else {
            pendingSku = null;
        }
        return true;
    }

    // Test hook: the pending purchase is paid.
    public void completePurchase() {
        if (pendingSku.equals(SKU_REMOVE_ADS)) {
            adsRemovedOwned = true;
            storeListener.onStoreOpened();
        } else {
            storeListener.onPackPurchased(StarPack.fromIapId(pendingSku));
        }
        pendingSku = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // Test hook: the store answers the price query.
    public void deliverPrices(Map<StarPack, String> prices) {
        storeListener.onPricesLoaded(prices);
    }
}
