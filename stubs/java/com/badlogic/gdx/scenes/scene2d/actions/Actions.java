// Stand-in for libGDX's Actions (scene2d.actions): builds plain new actions.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {

    public static <T extends Action> T action(Class<T> type) {
        try {
            // Builds a new instance through the no-argument constructor, wrapping a failure in
            // IllegalArgumentException; libGDX obtains the action from a pool instead.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public static SequenceAction sequence(Action action1, Action action2) {
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(action1);
        sequence.addAction(action2);
        return sequence;
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3) {
        SequenceAction sequence = sequence(action1, action2);
        sequence.addAction(action3);
        return sequence;
    }

    public static ParallelAction parallel(Action action1, Action action2) {
        ParallelAction parallel = new ParallelAction();
        parallel.addAction(action1);
        parallel.addAction(action2);
        return parallel;
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ScaleToAction action = temporal(new ScaleToAction(), duration, interpolation);
        action.endX = x;
        action.endY = y;
        return action;
    }

    public static Action alpha(float alpha, float duration) {
        return temporal(new ColorAction(new com.badlogic.gdx.graphics.Color(0, 0, 0, alpha), true), duration, null);
    }

    public static Action moveTo(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return temporal(new MoveToAction(x, y), duration, interpolation);
    }

    public static Action rotateBy(float amount, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return temporal(new RotateByAction(amount), duration, interpolation);
    }

    public static Action moveBy(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        MoveByAction action = temporal(new MoveByAction(), duration, interpolation);
        action.amountX = x;
        action.amountY = y;
        return action;
    }

    public static DelayAction delay(float duration) {
        DelayAction action = new DelayAction();
        action.duration = duration;
        return action;
    }

    public static RemoveActorAction removeActor() {
        return new RemoveActorAction();
    }

    /** color, at once */
    public static Action color(com.badlogic.gdx.graphics.Color color) {
        return new ColorAction(color, false);
    }

    private static <T extends TemporalAction> T temporal(T action, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }
}
