package com.evritor.crypto;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key kept as a raw resource (PEM, X.509 "PUBLIC KEY").
 */
public class RSACoder {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts the UTF-8 bytes of data with the public key in rawResId and returns the cipher
     * text as Base64 (no line breaks).
     */
    public static String encryptByPublicKey(Context context, String data, int rawResId) throws Exception {
        PublicKey publicKey = readPublicKey(context, rawResId);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static PublicKey readPublicKey(Context context, int rawResId) throws Exception {
        InputStream in = context.getResources().openRawResource(rawResId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Drop the PEM header and footer lines, keep the Base64 body.
        StringBuilder body = new StringBuilder();
        for (String line : out.toString("UTF-8").split("\n")) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("-----")) {
                body.append(line);
            }
        }
        byte[] keyBytes = Base64.decode(body.toString(), Base64.DEFAULT);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
