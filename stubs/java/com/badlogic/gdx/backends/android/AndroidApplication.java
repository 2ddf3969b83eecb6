// Stand-in for libGDX's Android backend AndroidApplication: an Activity whose View feeds input and whose main-Looper Handler renders frames.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

public class AndroidApplication extends Activity implements Application {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private ApplicationListener listener;
    private GameView view;
    private boolean created, debug;
    private long lastFrame;
    private float delta;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (!created) {
                created = true;
                listener.create();
                listener.resize(view.width(), view.height());
            }
            Runnable[] posted = runnables.toArray(new Runnable[0]);
            runnables.clear();
            for (Runnable runnable : posted) runnable.run();
            listener.render();
            // Reschedules itself 16 ms after each frame on the main looper, where libGDX renders
            // on its own GL thread.
            handler.postDelayed(this, 16);
        }
    };

    public ApplicationListener getApplicationListener() {
        return listener;
    }

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new GameView();
        Gdx.app = this;
        Gdx.graphics = new Graphics() {
            public int getWidth() {
                return view.width();
            }

            public int getHeight() {
                return view.height();
            }

            public float getDeltaTime() {
                return delta;
            }
        };
        Gdx.input = view;
        Gdx.files = FileHandle::new;
        Gdx.gl = new GL20() {
        };
        Gdx.net = new Net() {
            public boolean openURI(String uri) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                return true;
            }
        };
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created) listener.resume();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (created) listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created) listener.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return view.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return view.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        if (debug) Log.d(tag, message);
    }

    public void enableDebugLogging() {
        debug = true;
    }

    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    public void postRunnable(Runnable runnable) {
        runnables.add(runnable);
    }

    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    public void exit() {
        finish();
    }

    private class GameView extends View implements Input {
        private InputProcessor processor;
        private boolean catchBack;

        GameView() {
            super(AndroidApplication.this);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        int width() {
            return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        }

        int height() {
            return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            requestFocus();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (created) listener.resize(w, h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (processor == null) return true;
            int x = (int) event.getX(), y = (int) event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each touch is sent as pointer 0 and button 0, and other pointers' down and
                    // up actions are dropped, unlike libGDX, which tracks each pointer.
                    processor.touchDown(x, y, 0, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.touchDragged(x, y, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp(x, y, 0, 0);
                    break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the back key, and only once caught, reaches the processor, as keycode 4
            // (libGDX's BACK); libGDX passes on every key.
            if (keyCode != KeyEvent.KEYCODE_BACK || !catchBack) return false;
            if (processor != null) processor.keyDown(4);
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK || !catchBack) return false;
            if (processor != null) processor.keyUp(4);
            return true;
        }

        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        public void enableCatchBackKey() {
            catchBack = true;
        }

        public InputProcessor getInputProcessor() {
            return processor;
        }
    }
}
