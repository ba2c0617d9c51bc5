// Stands in for the J2ME-on-Android library the port was built against.
// A MIDlet is bound to the Android Activity that hosts it.
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class MIDlet {
    // The activity of the most recently constructed MIDlet (for AndroidUtil).
    private static volatile Activity lastActivity;

    private final Activity activity;

    protected MIDlet(Activity activity) {
        this.activity = activity;
        lastActivity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    // The activity the MIDlet layer last saw, or null if none yet.
    public static Activity getLastActivity() {
        return lastActivity;
    }

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    // Asks the activity to finish; posted to the main looper, never blocks.
    public final void notifyDestroyed() {
        final Activity a = activity;
        if (a == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                a.finish();
            }
        });
    }
}
