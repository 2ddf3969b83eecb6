// Stand-in for the project's Play Billing service interface (a StoreView with the activity hooks).
package com.fennorio.onemorebrick.iap;

import android.content.Intent;

import com.fennorio.onemorebrick.platform.store.StoreView;

public interface IapService extends StoreView {
    PurchaseManager getPurchaseManager();

    void dispose();

    interface PurchaseManager {
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
