// Stands in for the J2ME-on-Android library the port was built against.
// A MIDP Canvas painted synchronously into one persistent 540x320 Bitmap,
// shown by an Android View that scales it; input is queued and delivered
// on the game thread inside serviceRepaints().
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

public abstract class Canvas {
    private static final int WIDTH = 540;
    private static final int HEIGHT = 320;

    // Queued event kinds.
    private static final int EV_KEY_PRESSED = 0;
    private static final int EV_KEY_RELEASED = 1;
    private static final int EV_POINTER_PRESSED = 3;
    private static final int EV_POINTER_DRAGGED = 4;
    private static final int EV_POINTER_RELEASED = 5;

    private final Object paintLock = new Object();
    private final Bitmap screen;
    private final Graphics graphics;
    private final ArrayList<int[]> events = new ArrayList<int[]>();
    private volatile ScreenView view;

    protected Canvas() {
        screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        screen.setDensity(Bitmap.DENSITY_NONE);
        screen.eraseColor(0xFF000000);
        graphics = new Graphics(screen);
    }

    protected abstract void paint(Graphics g);

    // ---- callbacks (empty by default) ----

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Nothing in this stub calls showNotify or hideNotify, whereas MIDP calls them when the canvas
     * is shown or hidden.
     */
    protected void showNotify() {
    }

    protected void hideNotify() {
    }

    // ---- painting ----

    // Painting happens in serviceRepaints(); nothing to do here.
    public void repaint() {
    }

    // Runs paint() now on the calling thread, then (on a non-UI thread)
    // delivers queued input, then asks the View to redraw without waiting.
    public void serviceRepaints() {
        // Unlike MIDP, whose serviceRepaints only flushes pending repaint requests and whose input
        // callbacks come from the system event thread, this stub repaints on every call and
        // delivers queued input here.
        synchronized (paintLock) {
            graphics.resetFrame();
            paint(graphics);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                deliverEvents();
            }
        }
        View v = view;
        if (v != null) {
            v.postInvalidate();
        }
    }

    /**
     * This is always 540 and getHeight is always 320, whatever the device screen; a real MIDP
     * Canvas reports its displayable area.
     */
    public int getWidth() {
        return WIDTH;
    }

    public int getHeight() {
        return HEIGHT;
    }

    // ---- input queue ----

    private void queue(int kind, int a, int b) {
        synchronized (events) {
            events.add(new int[] {kind, a, b});
        }
    }

    private void deliverEvents() {
        while (true) {
            int[] ev;
            synchronized (events) {
                if (events.isEmpty()) return;
                ev = events.remove(0);
            }
            switch (ev[0]) {
                case EV_KEY_PRESSED: keyPressed(ev[1]); break;
                case EV_KEY_RELEASED: keyReleased(ev[1]); break;
                case EV_POINTER_PRESSED: pointerPressed(ev[1], ev[2]); break;
                case EV_POINTER_DRAGGED: pointerDragged(ev[1], ev[2]); break;
                default: pointerReleased(ev[1], ev[2]); break;
            }
        }
    }

    // Android key code -> MIDP key code, or 0 when not mapped.
    private static int mapKey(int k) {
        switch (k) {
            case KeyEvent.KEYCODE_DPAD_UP: return -1;
            case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
            case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: return -5;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SOFT_LEFT: return -6;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SOFT_RIGHT: return -7;
            case KeyEvent.KEYCODE_STAR: return 42;
            case KeyEvent.KEYCODE_POUND: return 35;
            default:
                if (k >= KeyEvent.KEYCODE_0 && k <= KeyEvent.KEYCODE_9) {
                    return 48 + (k - KeyEvent.KEYCODE_0);
                }
                return 0;
        }
    }

    // ---- Android view ----

    // Creates (once) and returns the View showing this canvas. Call on the UI thread.
    public synchronized View getView(Context c) {
        if (view == null) {
            ScreenView v = new ScreenView(c);
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            view = v;
        }
        return view;
    }

    private final class ScreenView extends View {
        private final Paint blit = new Paint();
        private final Rect src = new Rect(0, 0, WIDTH, HEIGHT);
        private final Rect dst = new Rect();

        ScreenView(Context c) {
            super(c);
            blit.setFilterBitmap(true);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            requestFocus();
        }

        @Override
        protected void onDraw(android.graphics.Canvas c) {
            dst.set(0, 0, getWidth(), getHeight());
            synchronized (paintLock) {
                c.drawBitmap(screen, src, dst, blit);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int vw = getWidth(), vh = getHeight();
            if (vw <= 0 || vh <= 0) return true;
            int x = (int) (e.getX() * WIDTH / vw);
            int y = (int) (e.getY() * HEIGHT / vh);
            if (x < 0) x = 0;
            if (x > WIDTH - 1) x = WIDTH - 1;
            if (y < 0) y = 0;
            if (y > HEIGHT - 1) y = HEIGHT - 1;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    queue(EV_POINTER_PRESSED, x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    queue(EV_POINTER_DRAGGED, x, y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    queue(EV_POINTER_RELEASED, x, y);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent e) {
            int k = mapKey(keyCode);
            if (k == 0) return super.onKeyDown(keyCode, e);
            // held keys repeat on Android; MIDP's keyPressed comes once
            if (e.getRepeatCount() == 0) {
                queue(EV_KEY_PRESSED, k, 0);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent e) {
            int k = mapKey(keyCode);
            if (k == 0) return super.onKeyUp(keyCode, e);
            queue(EV_KEY_RELEASED, k, 0);
            return true;
        }
    }
}
