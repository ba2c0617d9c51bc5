/*
 * Starts the game's MIDlet when the activity is created and ties its start, pause and destroy
 * calls to the activity's lifecycle. The game reaches Android by sending what-codes to myhandler,
 * which handles them on the main looper. The two purchase codes call SmsPay with fields read from
 * GameLogic_1.gamelogic1, and payResult hands the outcome back to that same object.
 */
package cwa.superCS.fxsd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.obberex.GameLogic_1;
import com.obberex.GameMIDlet;
import com.sms.pay.SmsPay;

/**
 * The launcher activity: starts the MIDlet and carries the game's requests to Android through
 * myhandler (0 exit, 1 full-version purchase, 2 money purchase).
 */
public class superCSActivity extends Activity {

    /** 0 until the full version is bought. */
    public static int openAllMap = 0;
    /**
     * Set in onCreate, so getActivity returns null until the first activity is created.
     */
    private static superCSActivity activity;
    GameMIDlet midlet;

    /**
     * Bound to the main looper, so a message sent from the game thread is handled on the main
     * thread.
     */
    public Handler myhandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                midlet.canvas.exitGame();
                break;
            case 1:
                // the full version
                GameLogic_1 g = GameLogic_1.gamelogic1;
                // Code 1 always bills the first entry of the sms arrays.
                SmsPay.pay(superCSActivity.this, g.smsID[0], g.smsName[0], g.smsMoney[0], payResult);
                break;
            case 2:
                g = GameLogic_1.gamelogic1;
                SmsPay.pay(superCSActivity.this, g.billingId, g.billingName, g.billingMoney, payResult);
                break;
            }
        }
    };

    /** Hands the billing's answer to the game. */
    final SmsPay.Listener payResult = new SmsPay.Listener() {
        // Runs for either outcome, and the paid flag reaches the game unchanged.
        public void onResult(boolean paid) {
            GameLogic_1.gamelogic1.suterToolPayCallback(paid);
        }
    };

    public static superCSActivity getActivity() {
        return activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must be set here, since onPause, onResume, onKeyUp and onDestroy all call into midlet.
        midlet = new GameMIDlet(this);
        midlet.startApp();
    }

    protected void onPause() {
        super.onPause();
        midlet.pauseApp();
    }

    protected void onResume() {
        super.onResume();
        midlet.startApp();
    }

    /** The game's volume follows the phone's volume keys. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // After setMusic the key still goes on to super.
            midlet.canvas.setMusic();
        }
        return super.onKeyUp(keyCode, event);
    }

    protected void onDestroy() {
        super.onDestroy();
        midlet.destroyApp(true);
    }
}
