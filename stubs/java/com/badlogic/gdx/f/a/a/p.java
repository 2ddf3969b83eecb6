// Stand-in for libGDX's SequenceAction (scene2d.actions), obfuscated name f.a.a.p: runs its actions one after another.
package com.badlogic.gdx.f.a.a;

public class p extends h {
    private int index;

    @Override
    public boolean a(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).a(delta)) index++;
        return index >= actions.size();
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
