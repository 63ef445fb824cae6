/*
 * Static helpers for the wallet screens: enabling a button from a set of input flags, and turning
 * milliseconds or server time text into short date text with fixed patterns and the China locale.
 */
package com.nornerel.wallet.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WalletUtils {

    /**
     * Enables the button only when every flag is true.
     */
    public static void checkButton(boolean[] flags, TextView button) {
        // An empty array enables the button, since no flag is false.
        for (boolean flag : flags) {
            if (!flag) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);
    }

    /**
     * Milliseconds since 1970 as "2024-01-01".
     */
    public static String transferLongToDate(Long millis) {
        if (millis == null) {
            return "";
        }
        // A new formatter per call keeps calls independent, as SimpleDateFormat instances hold
        // mutable state; the device time zone decides the day shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Milliseconds since 1970 as "06-02 10:00".
     */
    public static String transferToDateWithoutYear(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A server time ("2024-06-02 10:00:00") as "06-02 10:00"; other text is returned as it is.
     */
    public static String transferToDateWithoutYear(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Trimmed first; parse reads only a leading match, so extra trailing text is accepted,
            // while text that does not start with the pattern goes to the catch.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
            return transferToDateWithoutYear(date.getTime());
        } catch (ParseException e) {
            // Example: "yesterday" comes back unchanged.
            return time;
        }
    }
}
