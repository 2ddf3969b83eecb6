package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.a_2;

public class PoolReturnAction extends a_2 {

    public com.badlogic.gdx.utils.Pool pool;

    @Override
    public boolean a(float delta) {
        b.a();
        pool.free(b);
        return true;
    }

    @Override
    public void reset() {
        pool = null;
        super.reset();
    }
}
