package com.evritor.passphrase;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a passcode into the key shown as text and as a QR code on the passcode page.
 *
 * key = URL-safe Base64 (no padding, no line breaks) of UTF-8("type|userId|passCode|appVersion"),
 * a missing field written as "". A reader decodes it and checks passCode for userId.
 */
public class EncodeUtil {

    public static final String SEPARATOR = "|";

    public static String encodeKey(String userId, String passCode, String type, String appVersion) {
        String plain = s(type) + SEPARATOR + s(userId) + SEPARATOR + s(passCode) + SEPARATOR + s(appVersion);
        return Base64.encodeToString(plain.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
