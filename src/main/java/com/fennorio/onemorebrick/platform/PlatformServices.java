/*
 * Handles the platform callbacks by logging Firebase Analytics events rather than showing any UI.
 * Each callback puts its arguments into a Bundle and logs one event, except hideDialog, which does
 * nothing. showPurchases logs one end_option event per GameOverAction found in the map.
 */
package com.fennorio.onemorebrick.platform;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.model.BallType;

public final class PlatformServices implements PlatformListener {
    private final Activity activity;
    private com.google.firebase.analytics.FirebaseAnalytics analytics;

    public PlatformServices(Activity act) {
        activity = act;
        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(act);
    }


    @Override
    public void onMenuShown() {
        analytics.logEvent("menu_shown", new Bundle());

    }

    @Override
    public void showDialog(final int id, final String msg) {
        Bundle params = new Bundle();
        // id is logged under the key score and msg under the key ball.
        params.putInt("score", id);
        params.putString("ball", msg);
        analytics.logEvent("game_over", params);
    }

    @Override
    public void selectContinue(final ContinueOption resume, final int index) {
        Bundle params = new Bundle();
        params.putInt("level", index);
        // The option's label becomes the event name, so each continue option is logged as its own
        // event.
        analytics.logEvent(resume.label, params);
    }

    @Override
    public void showPurchases(final ObjectMap<GameOverAction, Boolean> availability) {
        // Walks the enum rather than the map, so events come in declaration order, and actions
        // missing from the map log nothing.
        for (GameOverAction action : GameOverAction.values()) {
            Boolean clicked = availability.get(action);
            if (clicked != null) {
                Bundle params = new Bundle();
                params.putString("option", action.label);
                params.putBoolean("clicked", clicked);
                analytics.logEvent("end_option", params);
            }
        }
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void selectBall(BallType ball) {
        Bundle params = new Bundle();
        // Logs the enum constant's name, not a display label.
        params.putString("ball", ball.name());
        analytics.logEvent("ball_unlocked", params);

    }


}
