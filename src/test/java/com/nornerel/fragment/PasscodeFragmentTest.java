/*
 * Drives the passcode page against the test server. It checks that the code carried in the
 * displayed key matches the code the server stores after the first load, after the page's timer
 * fires and after the refresh button. It then pushes door-open results from the server and checks
 * the dialog that appears, the vibration, what each dialog button opens, and that the help screen
 * submits feedback. The helpers build on one another: passcodePage waits until the server holds a
 * code, shownCode pulls the code out of the key, and nextSecond makes the next code differ from
 * the last.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.AreaActivity2;
import com.nornerel.activity.PassCodeHelpActivity;

import org.junit.Test;

import java.time.Duration;

public class PasscodeFragmentTest extends AppTest {

    private Activity passcodePage() {
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_passcode);
        // The page counts as loaded only once the server's user record has gained a passCode
        // field, so the later comparisons have something to match.
        until(() -> server.user(ACCOUNT).has("passCode"));
        return home;
    }

    /** The key shown decodes to "1|userId|code|version", the code being the one the server holds. */
    private String shownCode(Activity home) {
        // The key is URL-safe Base64, and the first two fields are pinned so that a key for
        // another user or format fails here rather than in a later comparison.
        String key = new String(Base64.decode(text(home, R.id.tv_code), Base64.URL_SAFE));
        // String.split takes a regular expression, so the pipe must be escaped or every character
        // would become a field.
        String[] parts = key.split("\\|");
        assertEquals("1", parts[0]);
        assertEquals("u1001", parts[1]);
        return parts[2];
    }

    /** A code is made from the wall clock's second: let one pass. */
    private static void nextSecond() {
        // Integer division keeps only whole seconds, so 12000 ms and 12999 ms both give 12, and
        // the loop spins until the clock reaches 13000 ms.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.onSpinWait();
        }
    }

    private void serverHolds(String code) {
        // Keeps polling until the server's stored passCode equals the given code, because the
        // upload happens after the code is already on screen.
        until(() -> code.equals(server.user(ACCOUNT).get("passCode").getAsString()));
    }

    @Test
    public void codeRefreshesReachesServerAndDoorResultsShow() {
        Activity home = passcodePage();
        String first = shownCode(home);
        serverHolds(first);
        until(() -> ((ImageView) home.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        // Without crossing a second boundary the regenerated code could equal the previous one and
        // the assertNotEquals below would fail.
        nextSecond();
        // Advancing the main looper by 61 seconds runs every task posted to run within that span,
        // so the page's timer fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the timer
        String second = shownCode(home);
        assertNotEquals(first, second);
        serverHolds(second);

        nextSecond();
        click(home, R.id.btn_refresh);                // the refresh button
        String third = shownCode(home);
        assertNotEquals(second, third);
        serverHolds(third);
        until(() -> "刷新成功".equals(toast()));

        // pushDoorOpen is retried until it returns a positive count, meaning the result reached
        // the app; "000" is the success result.
        until(() -> server.pushDoorOpen(ACCOUNT, "000", "欢迎回家") > 0);
        until(() -> dialog().isShowing() && shows(dialog(), "欢迎回家"));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The success dialog comes with a vibration, checked on the shadow of the system vibrator.
        assertTrue(shadowOf(vibrator).isVibrating());
        dialog().findViewById(R.id.btn_prompt_ok).performClick();

        click(home, R.id.btn_help);
        PassCodeHelpActivity help = next(PassCodeHelpActivity.class);
        type(help, R.id.et_suggest, "门禁反应有点慢");
        click(help, R.id.btn_submit);
        until(help::isFinishing);
        // The test server appends each submitted suggestion to the feedback array, and this is the
        // first entry.
        JsonElement sent = server.state().getAsJsonArray("feedback").get(0);
        assertEquals("门禁反应有点慢", sent.getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void doorFailuresShowTheirDialogs() {
        Activity home = passcodePage();
        String before = shownCode(home);
        nextSecond();

        // no pass for that door: "去看看" opens the authorisations
        until(() -> server.pushDoorOpen(ACCOUNT, "001", "无权限通行") > 0);
        until(() -> dialog().isShowing() && shows(dialog(), "无权限通行"));
        Dialog failed = dialog();
        // Read after the dialog appears, so the code has already been replaced by the time of the
        // check.
        assertNotEquals(before, shownCode(home));     // every result forces a new code
        click(failed, "去看看");
        next(AreaActivity2.class);

        // any other failure only informs
        server.pushDoorOpen(ACCOUNT, "002", "设备离线");
        // The same dialog object is reused for the next result, so its text is awaited on the
        // dialog captured above.
        until(() -> failed.isShowing() && shows(failed, "设备离线"));
        click(failed, "知道了");
        // The button that only informs starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
