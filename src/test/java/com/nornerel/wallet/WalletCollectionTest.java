/*
 * Tests the collection screen: choosing a project, an amount and a remark, then submitting opens
 * the receiving QR code screen for a receipt stored on the server. collection logs in, opens the
 * personal page and taps its collection entry. decode reads the QR code's text from the shown
 * bitmap with ZXing and returns null while the image shows a placeholder. The second test checks
 * the preset amount choices, decimal trimming, the remark filter and counter, the project screen's
 * result, and when submit is enabled.
 */
package com.nornerel.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.module.servant.R;

import org.junit.Test;

/** Collect money: project, amount, remark, then the receiving QR code. */
public class WalletCollectionTest extends WalletAppTest {

    private WalletCollectionActivity collection() {
        Activity home = personalPage(ACCOUNT, PASSWORD);
        click(home, R.id.ll_collection);
        // The wallet is open for this account, so the entry opens the collection screen directly.
        return next(WalletCollectionActivity.class);
    }

    private static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    @Test
    public void collectingMoneyShowsTheReceivingQrCode() {
        WalletCollectionActivity collection = collection();
        assertEquals("张明", text(collection, R.id.tv_payee_name));
        assertTrue(shows(collection, "维修服务"));
        click(collection, "保洁服务");
        assertEquals("保洁服务", text(collection, R.id.tv_gathering_project));
        click(collection, R.id.cb_fifty);
        // A preset fills the amount field with two decimals.
        assertEquals("50.00", text(collection, R.id.et_money));
        type(collection, R.id.et_remark, "空调清洗");
        click(collection, R.id.tv_submit);

        ReceivingQRCodeActivity qrCode = next(ReceivingQRCodeActivity.class);
        JsonArray records = server.state().getAsJsonObject("wallets").getAsJsonObject("u1001").getAsJsonArray("records");
        // The newest receipt is the last record in the wallet on the server.
        JsonObject receipt = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("保洁服务", receipt.get("orderName").getAsString());
        assertEquals("50.00", receipt.get("amount").getAsString());
        assertEquals("空调清洗", receipt.get("remark").getAsString());
        ImageView image = qrCode.findViewById(R.id.iv_qr_code);
        // The QR image may still be the placeholder when the screen opens, so the test waits until
        // a code can be read.
        until(() -> decode(image) != null);
        String content = decode(image);
        // The QR text holds the receipt's orderNo as a quoted JSON field.
        assertTrue(content.contains("\"orderNo\":\"" + receipt.get("orderNo").getAsString() + "\""));
    }

    /** The text of the QR code the image shows, or null while it shows none (its placeholder). */
    private static String decode(ImageView image) {
        // The drawable must be a BitmapDrawable; any other type fails here, outside the try.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap into one int per pixel, row by row with a stride of its width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // Builds a luminance source from the pixels, binarizes it and decodes; any failure,
            // such as no code found, yields null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void projectAmountAndRemarkRules() {
        WalletCollectionActivity collection = collection();
        // Submit starts disabled, before any project or amount is set.
        assertFalse(enabled(collection, R.id.tv_submit));

        // The presets act as one choice; a typed amount keeps two decimals.
        click(collection, R.id.cb_one_hundred);
        // Checking ten after one hundred unchecks one hundred, so only one preset is on at a time.
        click(collection, R.id.cb_ten);
        assertEquals("10.00", text(collection, R.id.et_money));
        assertFalse(((CheckBox) collection.findViewById(R.id.cb_one_hundred)).isChecked());
        assertTrue(((CheckBox) collection.findViewById(R.id.cb_ten)).isChecked());
        type(collection, R.id.et_money, "12.345");
        // Extra decimals are cut, not rounded: "12.345" becomes "12.34".
        assertEquals("12.34", text(collection, R.id.et_money));
        // An amount alone doesn't enable submit while no project is chosen.
        assertFalse(enabled(collection, R.id.tv_submit));

        // The remark drops emoji and spaces and counts up to 100 characters.
        type(collection, R.id.et_remark, "空调 清洗\uD83D\uDE00");
        // The space and the emoji are dropped, leaving four characters, so the counter reads
        // "4/100".
        assertEquals("空调清洗", text(collection, R.id.et_remark));
        assertEquals("4/100", text(collection, R.id.tv_remark_sum));
        // 150 characters typed are capped at 100, which the counter shows as "100/100".
        type(collection, R.id.et_remark, new String(new char[150]).replace('\0', '备'));
        assertEquals("100/100", text(collection, R.id.tv_remark_sum));

        // The project screen lists every project; the one picked comes back.
        click(collection, R.id.rl_gathering_project);
        // Peeking leaves the intent for next and keeps it to deliver the project screen's result.
        Intent request = shadowOf(app).peekNextStartedActivity();
        GatheringProjectActivity projects = next(GatheringProjectActivity.class);
        click(projects, "维修服务");
        // Picking a project finishes the project screen at once.
        assertTrue(projects.isFinishing());
        // Passes the project screen's result code and intent back to the collection screen, as the
        // system would on return.
        shadowOf(collection).receiveResult(request, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        assertEquals("维修服务", text(collection, R.id.tv_gathering_project));
        // With a project and an amount, submit becomes enabled; clearing the amount disables it
        // again.
        assertTrue(enabled(collection, R.id.tv_submit));
        type(collection, R.id.et_money, "");
        assertFalse(enabled(collection, R.id.tv_submit));
    }
}
