/*
 * Powerup actor built on ModelActor; after the base act, it notifies an optional listener on every
 * frame the model reports a hit.
 */
package com.fennorio.onemorebrick.ui;

import com.fennorio.onemorebrick.model.Powerup;

public class PowerupActor extends ModelActor<Powerup> {

    public PowerupListener listener;

    public interface PowerupListener {
        void onHit(Powerup powerup);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (listener != null) {
            if (model.isHit()) {
                listener.onHit(model);
            }
        }
    }
}
