// Stand-in for the offer-wall SDK, which can't be had here: the gold-bean account and offer wall.
// The real one is an online ad and billing service; this one works offline and unpaid: the wall
// shows nothing and earns nothing, and the balance only changes by spending or by a test.
package com.bodong.dianjinweb;

import android.content.Context;
import android.util.Log;

import com.bodong.dianjinweb.listener.AppActiveListener;
import com.bodong.dianjinweb.listener.ChannelListener;
import com.bodong.dianjinweb.listener.ConsumeListener;

public final class DianJinPlatform {

    private static final String TAG = "DianJinStandIn";
    private static final int ERROR_BAD_AMOUNT = 1;
    private static final int ERROR_BALANCE_TOO_LOW = 2;

    private static int balance;
    // Kept as the real SDK keeps them; an offline service activates no app and opens no channel,
    // so they are never called.
    private static AppActiveListener appActiveListener;
    private static ChannelListener channelListener;

    private DianJinPlatform() {
    }

    public static synchronized int getBalance(Context context) {
        return balance;
    }

    /** For tests only: sets the gold beans the account holds. */
    public static synchronized void setBalance(int beans) {
        balance = beans;
    }

    public static void showOfferWall(Context context) {
        Log.i(TAG, "offer wall asked for; nothing to show offline");
    }

    public static void consume(Context context, int amount, ConsumeListener listener) {
        int code = 0;
        synchronized (DianJinPlatform.class) {
            if (amount < 0) {
                code = ERROR_BAD_AMOUNT;
            } else if (amount > balance) {
                code = ERROR_BALANCE_TOO_LOW;
            } else {
                balance -= amount;
            }
        }
        if (code == ERROR_BAD_AMOUNT) {
            listener.onError(code, "amount must not be negative: " + amount);
        } else if (code == ERROR_BALANCE_TOO_LOW) {
            listener.onError(code, "balance too low for " + amount);
        } else {
            listener.onSuccess();
        }
    }

    public static synchronized void setAppActiveListener(AppActiveListener listener) {
        appActiveListener = listener;
    }

    public static synchronized void setChannelListener(ChannelListener listener) {
        channelListener = listener;
    }
}
