package com.fennorio.onemorebrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.prilarix.gl.mmActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Plays the user's part on the game: frames, touches on the game view and the back key. */
public final class Play {

    private Play() {
    }

    /** Starts the launcher, presses its start button, follows its intent and plays frames until the screen is shown. */
    public static AndroidLauncher start(Class<? extends Screen> expected) {
        // The launcher activity is fully set up so that its views exist before they are looked up.
        mmActivity launcher = Robolectric.buildActivity(mmActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // The start button must be the second child of the root view; the assert fails if the
        // layout moves it.
        View startButton = root.getChildAt(1);
        assertTrue(startButton instanceof ImageButton);
        startButton.performClick();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built from it by hand.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
        System.out.println("mmActivity -> AndroidLauncher");

        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class, next).setup().get();
        String shown = "";
        // At most 1000 frames, which is 16 s of looper time, waiting for the expected screen. Each
        // screen change is printed once.
        for (int frame = 0; frame < 1000 && !expected.isInstance(game(activity).getScreen()); frame++) {
            frames(1);
            Screen screen = game(activity).getScreen();
            String name = screen == null ? "" : screen.getClass().getSimpleName();
            if (!name.equals(shown)) {
                System.out.println("  -> " + name);
                shown = name;
            }
        }
        // Fails when the screen did not appear within the frame limit.
        assertTrue(expected.isInstance(game(activity).getScreen()));
        return activity;
    }

    public static OneMoreBrickGame game(AndroidLauncher activity) {
        return (OneMoreBrickGame) activity.getApplicationListener();
    }

    /** Lets the given number of frames (16 ms each) run on the main looper. */
    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Advances the main looper clock by 16 ms and runs whatever falls due.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The libGDX view that AndroidLauncher shows. */
    public static View gameView(Activity activity) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The game view is the first child of the content root.
        return layout.getChildAt(0);
    }

    /** Sends one touch event, in screen pixels, to the game view. */
    public static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sent straight to the view. Down time and event time are both now.
        gameView(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Touches the screen point at the centre of the actor, lets go, and plays a frame. */
    public static void tap(Activity activity, Actor actor) {
        // Down and up go out with no frame between them, and then one frame runs.
        float[] point = screenPoint(actor, actor.width / 2, actor.height / 2);
        touch(activity, MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(activity, MotionEvent.ACTION_UP, point[0], point[1]);
        frames(1);
    }

    /** The screen pixel (y down) at the point (x, y) of the actor. */
    public static float[] screenPoint(Actor actor, float x, float y) {
        // Adds each ancestor's position to reach stage coordinates; actor scale and rotation are
        // ignored.
        for (Actor a = actor; a != null; a = a.parent) {
            x += a.x;
            y += a.y;
        }
        Viewport viewport = actor.stage.viewport;
        Camera camera = viewport.camera;
        // Stage to screen: the offset from the camera centre as a fraction of the viewport, plus
        // 0.5. E.g. x at the camera centre maps to the middle of the viewport.
        float screenX = ((x - camera.position.x) / camera.viewportWidth + 0.5f) * viewport.screenWidth + viewport.screenX;
        // Screen y runs down, so it is flipped against the window height. E.g. the viewport bottom
        // lands on row height - 1 - screenY.
        float screenY = Gdx.graphics.getHeight() - 1 - viewport.screenY - ((y - camera.position.y) / camera.viewportHeight + 0.5f) * viewport.screenHeight;
        return new float[] {screenX, screenY};
    }

    /** Presses and releases the back key, and plays a frame. */
    public static void back(Activity activity) {
        // Sends key down and then key up, as a real press does.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    /** Stores the settings json the game reads at its next start. */
    public static void settings(String json) {
        // Same preference file and key the game reads. commit writes synchronously, so the next
        // start sees the json.
        RuntimeEnvironment.getApplication().getSharedPreferences("onemorebrick", Activity.MODE_PRIVATE).edit()
                .putString("settings", json).commit();
    }

    /** The label showing the text, searched through the group and its children, or null. */
    public static com.badlogic.gdx.scenes.scene2d.ui.Label label(Group group, String text) {
        // Depth-first in child order: a child's own subtree is searched before its next sibling,
        // and the first match is returned.
        for (int i = 0; i < group.children.size; i++) {
            Actor child = group.children.get(i);
            if (child instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && text.equals(((com.badlogic.gdx.scenes.scene2d.ui.Label) child).text)) {
                return (com.badlogic.gdx.scenes.scene2d.ui.Label) child;
            }
            com.badlogic.gdx.scenes.scene2d.ui.Label found = child instanceof Group ? label((Group) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
