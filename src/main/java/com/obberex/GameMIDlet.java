package com.obberex;

import android.app.Activity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the canvas once, shows it, and ends the program when the game quits.
 */
public class GameMIDlet extends MIDlet {

    public MainCanvas canvas;
    boolean destroyed;

    public GameMIDlet(Activity activity) {
        super(activity);
    }

    public void startApp() {
        if (canvas == null) {
            canvas = new MainCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
        canvas.showNotify();
    }

    public void pauseApp() {
        if (canvas != null) {
            canvas.hideNotify();
        }
    }

    /** Runs on the game thread when the frame loop ends; it must not wait for that thread. */
    public void destroyApp(boolean unconditional) {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (canvas != null) {
            canvas.gameStop();
            canvas.gL.stopAllSound();
        }
        notifyDestroyed();
    }
}
