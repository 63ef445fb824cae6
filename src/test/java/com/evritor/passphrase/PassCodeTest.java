package com.evritor.passphrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import com.evritor.qrcode.EncodingHandler;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nornerel.AppTest;
import com.nornerel.utils.Utils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PassCodeTest extends AppTest {

    @Test
    public void codeLivesOnePeriodAndItsKeyReadsBackFromTheQr() throws Exception {
        // What a login stores for the passcode page (LoginModel → Utils.savePassCode).
        Utils.savePassCode(app, "a1b2c3d4e5f60718", "1001");
        List<String> codes = new ArrayList<>();
        GenerateCodeUtil.updatePassCode(codes::add);
        String first = codes.get(0);
        assertTrue(first.matches("\\d{6}"));

        idle(1000);
        GenerateCodeUtil.updatePassCode(codes::add);    // the page shown again within the period
        assertEquals(2, codes.size());
        assertEquals(first, codes.get(1));

        idle(GenerateCodeUtil.PERIOD_MS);               // the timer makes the next period's code
        assertEquals(3, codes.size());
        assertNotEquals(first, codes.get(2));

        idle(1000);
        GenerateCodeUtil.updateForce();                 // the refresh button
        assertEquals(4, codes.size());
        assertNotEquals(codes.get(2), codes.get(3));

        Utils.savePassCode(app, "0f1e2d3c4b5a6978", "1002");  // another user logs in
        GenerateCodeUtil.updatePassCode(codes::add);
        assertEquals(5, codes.size());
        assertNotEquals(codes.get(3), codes.get(4));

        GenerateCodeUtil.destroy();
        idle(GenerateCodeUtil.PERIOD_MS);
        assertEquals(5, codes.size());

        // The page shows encodeKey(userId, code, "1", appVersion) as text and as a QR code.
        String key = EncodeUtil.encodeKey("u1001", first, "1", "1.0.0");
        assertEquals("1|u1001|" + first + "|1.0.0",
                new String(Base64.decode(key, Base64.URL_SAFE), StandardCharsets.UTF_8));
        Bitmap qr = EncodingHandler.createQRCode(key, 360);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(key, new QRCodeReader().decode(image).getText());
    }

    /** Time passes on the looper's clock, and a real second for the code's wall-clock seconds. */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(1001);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
