// Stands in for the J2ME-on-Android library the port was built against.
// A MIDP Display: setCurrent() shows a Canvas's View in the MIDlet's Activity.
package javax.microedition.lcdui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import javax.microedition.midlet.MIDlet;

public class Display {
    private static final HashMap<MIDlet, Display> displays = new HashMap<MIDlet, Display>();

    private final MIDlet midlet;
    private volatile Canvas current;

    private Display(MIDlet m) {
        midlet = m;
    }

    public static Display getDisplay(MIDlet m) {
        synchronized (displays) {
            Display d = displays.get(m);
            if (d == null) {
                d = new Display(m);
                displays.put(m, d);
            }
            return d;
        }
    }

    // Sets the canvas as the activity's content view. Runs now on the main
    // thread, else is posted to it. Does not call showNotify().
    public void setCurrent(final Canvas c) {
        if (c == null) return;
        current = c;
        final Activity a = midlet.getActivity();
        if (a == null) return;
        Runnable r = new Runnable() {
            public void run() {
                View v = c.getView(a);
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                a.setContentView(v);
                v.requestFocus();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
