// Stands in for the SMS billing service the port was built against. It bills nothing: every
// purchase is answered unpaid, unless a test's own call to setPaidForTest says otherwise.
package com.sms.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SmsPay {

    /** Hears the answer to a purchase. */
    public interface Listener {
        void onResult(boolean paid);
    }

    private static boolean paid;

    /** Only for tests: the answer the next purchases get. */
    public static void setPaidForTest(boolean p) {
        paid = p;
    }

    /** Asks to buy an item; the answer comes later on the main looper. */
    public static void pay(Activity activity, String id, String name, int money, final Listener listener) {
        System.out.println("SmsPay: " + id + " " + name + " " + money + " -> " + (paid ? "paid" : "unpaid"));
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onResult(answer);
            }
        });
    }
}
