package cwa.superCS.fxsd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obberex.GameLogic;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives superCSActivity the way a player does: taps, drags and keys go through the activity's
 * view, while the game thread runs in real time and the main looper is idled between steps.
 */
public class GameDriver {
    static final int HOLD = 180;
    public final ActivityController<superCSActivity> controller;
    public final superCSActivity activity;

    static final java.util.List<GameDriver> running = new java.util.ArrayList<GameDriver>();

    public GameDriver() {
        controller = Robolectric.buildActivity(superCSActivity.class).setup();
        activity = controller.get();
        running.add(this);
    }

    /** Ends every game still running. */
    static void closeAll() throws InterruptedException {
        while (!running.isEmpty()) {
            running.get(0).close();
        }
    }

    /** Answers the sound prompt and taps the cover; true once the main menu is up. */
    public boolean toMainMenu() throws InterruptedException {
        if (!waitFor(1, -1, 8000)) {
            return false;
        }
        tap(270, 290);
        if (!waitFor(15, -1, 8000)) {
            return false;
        }
        tap(270, 160);
        return waitFor(4, 0, 8000);
    }

    /** Ends this run of the program as Android would, and waits for its game thread. */
    public void close() throws InterruptedException {
        running.remove(this);
        activity.midlet.canvas.exitGame();
        controller.pause().stop().destroy();
        waitMs(300);
    }

    public GameLogic game() {
        return activity.midlet.canvas.gL;
    }

    View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Waits in real time while the main looper runs what the game posts to it. */
    public void waitMs(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(Math.min(20, Math.max(0, end - System.currentTimeMillis())));
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the game reaches gameState gs (and menuState ms unless -1). */
    public boolean waitFor(int gs, int ms, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < end) {
            if (game().gameState[0] == gs && (ms < 0 || game().menuState[0] == ms)) {
                return true;
            }
            waitMs(30);
        }
        return false;
    }

    void touch(int action, float x, float y, long down) {
        View v = view();
        float sx = x * v.getWidth() / 540f, sy = y * v.getHeight() / 320f;
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, sx, sy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap at game pixels, held long enough for a frame to see it. */
    public void tap(int x, int y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        waitMs(HOLD);
        touch(MotionEvent.ACTION_UP, x, y, down);
        waitMs(HOLD);
    }

    public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        waitMs(80);
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8, down);
            waitMs(70);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        waitMs(HOLD);
    }

    /** An Android key by name, e.g. DPAD_LEFT, ENTER, BACK, 5, STAR. */
    public void key(String name) throws InterruptedException {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        waitMs(HOLD);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        waitMs(HOLD);
    }

    /** Holds (down true) or lets go of an Android key, to keep it held across other steps. */
    public void hold(String name, boolean down) throws InterruptedException {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        activity.dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, code));
        waitMs(60);
    }

    /** What the activity's window shows now, at the view's size. */
    public Bitmap screen() {
        View d = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        return b;
    }

    public void shot(String name) throws Exception {
        File f = new File("target/shots/" + name + ".png");
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("shot " + f.getPath());
    }

    /** Runs one script line: wait MS, tap X Y, drag X1 Y1 X2 Y2, key NAME, press/release NAME, shot NAME. */
    public void step(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        if (w[0].length() == 0 || w[0].startsWith("#")) {
            return;
        }
        if (w[0].equals("wait")) {
            waitMs(Long.parseLong(w[1]));
        } else if (w[0].equals("tap")) {
            tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
        } else if (w[0].equals("drag")) {
            drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
        } else if (w[0].equals("key")) {
            key(w[1]);
        } else if (w[0].equals("press") || w[0].equals("release")) {
            hold(w[1], w[0].equals("press"));
        } else if (w[0].equals("shot")) {
            shot(w[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + line);
        }
    }
}
