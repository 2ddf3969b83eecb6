// Stand-in for libGDX's Actions (scene2d.actions), obfuscated name f.a.a.a: builds plain new actions.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;

public class a {

    /** action(type) */
    public static <T extends a_2> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    /** sequence */
    public static p a(a_2 action1, a_2 action2) {
        p sequence = new p();
        sequence.a(action1);
        sequence.a(action2);
        return sequence;
    }

    /** sequence */
    public static p a(a_2 action1, a_2 action2, a_2 action3) {
        p sequence = a(action1, action2);
        sequence.a(action3);
        return sequence;
    }

    /** parallel */
    public static h b(a_2 action1, a_2 action2) {
        h parallel = new h();
        parallel.a(action1);
        parallel.a(action2);
        return parallel;
    }

    /** scaleTo */
    public static o c(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        o action = temporal(new o(), duration, interpolation);
        action.endX = x;
        action.endY = y;
        return action;
    }

    /** alpha */
    public static a_2 a(float alpha, float duration) {
        return temporal(new ColorAction(new com.badlogic.gdx.graphics.Color(0, 0, 0, alpha), true), duration, null);
    }

    /** moveTo */
    public static a_2 a(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return temporal(new MoveToAction(x, y), duration, interpolation);
    }

    /** rotateBy */
    public static a_2 a(float amount, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        return temporal(new RotateByAction(amount), duration, interpolation);
    }

    /** moveBy */
    public static a_2 b(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        n action = temporal(new n(), duration, interpolation);
        action.d = x;
        action.e = y;
        return action;
    }

    /** delay */
    public static d a(float duration) {
        d action = new d();
        action.duration = duration;
        return action;
    }

    /** removeActor */
    public static j a() {
        return new j();
    }

    /** color, at once */
    public static a_2 a(com.badlogic.gdx.graphics.Color color) {
        return new ColorAction(color, false);
    }

    private static <T extends q> T temporal(T action, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        action.f = duration;
        action.g = interpolation;
        return action;
    }
}
