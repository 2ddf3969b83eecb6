package com.fennorio.onemorebrick.platform;

import android.app.Activity;

import com.badlogic.gdx.utils.x;
import com.fennorio.onemorebrick.shop.Purchasable;
import com.fennorio.onemorebrick.model.BallType;

public final class PlatformServices implements PlatformListener {
    private final Activity activity;
    private com.google.firebase.a.a analytics;

    public PlatformServices(Activity act) {
        activity = act;
    }


    @Override
    public void onMenuShown() {


    }

    @Override
    public void showDialog(final int id, final String msg) {
    }

    @Override
    public void selectContinue(final ContinueOption resume, final int index) {
    }

    @Override
    public void showPurchases(final x<Purchasable, Boolean> availability) {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void selectBall(BallType ball) {

    }


}
