package com.evritor.passphrase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.nornerel.activity.MainApplication;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The door passcode: a new code every PERIOD_MS (or on updateForce) from the user's private value
 * and number stored at login (Utils.savePassCode).
 *
 * Algorithm (HOTP of RFC 4226 over the issue time):
 *   code = 6-digit dynamic truncation of HMAC-SHA1(key = UTF-8(privateVal),
 *                                                  msg = UTF-8(privateNum + ":" + unixSeconds))
 * A checker holding privateVal/privateNum accepts a code when it matches one of the seconds of
 * the last PERIOD_MS.
 */
public class GenerateCodeUtil {

    private static final String TAG = "GenerateCode";

    /** How long a code lives before the next one is made. */
    public static final long PERIOD_MS = 60 * 1000;
    public static final int DIGITS = 6;

    private static Handler sHandler;
    private static PassCodeChangedListener sListener;
    private static String sCode;
    private static String sKey;             // privateVal + privateNum the code was made from
    private static long sIssuedAt;          // SystemClock.elapsedRealtime() of sCode

    public interface PassCodeChangedListener {
        void onPassCodeChanged(String passCode);
    }

    private static final Runnable sNext = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };

    /**
     * Hands the current code to the listener (a new one when none is valid) and keeps
     * renewing it every PERIOD_MS until destroy().
     */
    public static void updatePassCode(PassCodeChangedListener listener) {
        sListener = listener;
        handler().removeCallbacks(sNext);
        String[] pass = getPrivate();
        long age = SystemClock.elapsedRealtime() - sIssuedAt;
        if (sCode == null || age >= PERIOD_MS || age < 0 || !(pass[0] + ":" + pass[1]).equals(sKey)) {
            next();
        } else {
            handler().postDelayed(sNext, PERIOD_MS - age);
            deliver(sCode);
        }
    }

    /** Makes a new code now and restarts the period. */
    public static void updateForce() {
        handler().removeCallbacks(sNext);
        next();
    }

    /** Stops the timer and forgets the listener; the current code stays valid for its period. */
    public static void destroy() {
        handler().removeCallbacksAndMessages(null);
        sListener = null;
    }

    private static void next() {
        String[] pass = getPrivate();
        if (pass[0].equals("")) {
            LogUtils.e(TAG, "no private value stored");
            return;
        }
        sCode = generate(pass[0], pass[1], System.currentTimeMillis());
        sKey = pass[0] + ":" + pass[1];
        sIssuedAt = SystemClock.elapsedRealtime();
        if (sListener != null) {
            handler().postDelayed(sNext, PERIOD_MS);
            deliver(sCode);
        }
    }

    /** Tells the listener, on the main thread. */
    private static void deliver(final String code) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sListener.onPassCodeChanged(code);
        } else {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    if (sListener != null) {
                        sListener.onPassCodeChanged(code);
                    }
                }
            });
        }
    }

    private static synchronized Handler handler() {
        if (sHandler == null || sHandler.getLooper() != Looper.getMainLooper()) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /** {privateVal, privateNum}, "" for a missing one. */
    private static String[] getPrivate() {
        Context context = MainApplication.getInstance();
        String[] pass = context == null ? null : Utils.getPassCode(context);
        String val = pass != null && pass.length > 0 && pass[0] != null ? pass[0] : "";
        String num = pass != null && pass.length > 1 && pass[1] != null ? pass[1] : "";
        return new String[]{val, num};
    }

    /**
     * The code for the given private value and number at timeMillis (see the class comment).
     */
    public static String generate(String privateVal, String privateNum, long timeMillis) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(privateVal.getBytes(utf8), "HmacSHA1"));
            byte[] hash = mac.doFinal((privateNum + ":" + (timeMillis / 1000)).getBytes(utf8));
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);
            int otp = binary % 1000000;
            String code = Integer.toString(otp);
            while (code.length() < DIGITS) {
                code = "0" + code;
            }
            return code;
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1", e);
        }
    }
}
