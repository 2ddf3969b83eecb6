/*
 * On its first act, detaches its actor and frees it to the configured pool, returning true so the
 * action ends at once.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

public class PoolReturnAction extends Action {

    public com.badlogic.gdx.utils.Pool pool;

    @Override
    public boolean act(float delta) {
        actor.remove();
        pool.free(actor);
        return true;
    }

    @Override
    public void reset() {
        pool = null;
        super.reset();
    }
}
