// Stand-in for libGDX's Android backend (AndroidApplication, an Activity): initializeForView makes
// the game's View and sets the libGDX globals; frames run on the main Looper every 16 ms (create
// once the view has its size, resize on size changes, render each frame, pause/resume with the
// Activity); touches on the view and keys on the Activity are queued and handed to the game's
// InputProcessor at the next frame. Nothing is drawn.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.g;

public class AndroidApplication extends Activity {
    static final long FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private ApplicationListener listener;
    private View view;
    private AndroidInput input;
    private AndroidGraphics graphics;
    private boolean created;
    private boolean running;
    private int width;
    private int height;
    private long lastFrame;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        input = new AndroidInput();
        graphics = new AndroidGraphics();
        // A plain View stands in for the GLSurfaceView that libGDX's initializeForView returns.
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                input.queueTouch(event);
                return true;
            }
        };
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // In libGDX, Gdx.app is the AndroidApplication itself; here a separate object wraps the
        // Activity.
        g.a = new AndroidApp(this, listener);
        Gdx.app = g.a;
        g.b = graphics;
        g.d = input;
        Gdx.input = input;
        g.g = new AndroidGL();
        g.files = new AndroidFiles();
        g.audio = new AndroidAudio();
        return view;
    }

    /**
     * Frames run on the main thread from Handler posts, while libGDX renders on the
     * GLSurfaceView's own GL thread.
     */
    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        graphics.delta = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            if (!created) {
                created = true;
                sizeTo(view.getWidth(), view.getHeight());
                listener.create();
                listener.resize(width, height);
            } else if (view.getWidth() != width || view.getHeight() != height) {
                sizeTo(view.getWidth(), view.getHeight());
                listener.resize(width, height);
            }
            input.processEvents();
            listener.render();
            graphics.frameId++;
            input.endFrame();
        }
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    private void sizeTo(int w, int h) {
        width = w;
        height = h;
        graphics.width = w;
        graphics.height = h;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            running = true;
            lastFrame = 0;
            if (created) {
                listener.resume();
            }
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            created = false;
            listener.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (input != null && (keyCode != KeyEvent.KEYCODE_BACK || input.catchBack)) {
            input.queueKey(event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (input != null && (keyCode != KeyEvent.KEYCODE_BACK || input.catchBack)) {
            input.queueKey(event);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
