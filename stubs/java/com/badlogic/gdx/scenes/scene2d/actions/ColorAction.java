// Stand-in for libGDX's ColorAction and AlphaAction (scene2d.actions; never named by the code): fades the actor's colour or alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ColorAction extends TemporalAction {
    private final com.badlogic.gdx.graphics.Color start = new com.badlogic.gdx.graphics.Color(), end;
    private final boolean alphaOnly;

    /** Fades to the colour end, or to the alpha of end only. */
    public ColorAction(com.badlogic.gdx.graphics.Color end, boolean alphaOnly) {
        this.end = new com.badlogic.gdx.graphics.Color().set(end);
        this.alphaOnly = alphaOnly;
    }

    @Override
    protected void begin() {
        start.set(actor.color);
        if (alphaOnly) end.set(start.r, start.g, start.b, end.a);
    }

    @Override
    protected void update(float percent) {
        actor.color.set(start.r + (end.r - start.r) * percent, start.g + (end.g - start.g) * percent,
                start.b + (end.b - start.b) * percent, start.a + (end.a - start.a) * percent);
    }
}
