/*
 * Checks the settings screen reached from the person tab: the version label, the push switch and
 * its effect on delivered payloads, the update check against the server's appVersion together with
 * its download request, and the rows that open other screens.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.CheckBox;

import com.igexin.sdk.PushManager;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

public class SettingActivityTest extends AppTest {

    @Test
    public void settings() {
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        click(home, R.id.id_setting);
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("版本：1.0.0", text(settings, R.id.tv_about_version));

        CheckBox push = settings.findViewById(R.id.btn_push_switch);
        // Push starts on; when switched off, a delivered payload gives null, and when switched
        // back on it gives a result again.
        assertTrue(push.isChecked());
        click(settings, R.id.btn_push_switch);                     // off: pushed messages are dropped
        assertFalse(push.isChecked());
        assertNull(PushManager.getInstance().deliverPayload(app, "{}".getBytes()));
        click(settings, R.id.btn_push_switch);
        assertNotNull(PushManager.getInstance().deliverPayload(app, "{}".getBytes()));

        // At first the check answers that the app is up to date; raising current to 1.1.0 on the
        // server makes the next check show the update dialog with the new version.
        click(settings, R.id.id_version_up);
        until(() -> "已是最新版本".equals(toast()));
        server.state().getAsJsonObject("appVersion").addProperty("current", "1.1.0");
        click(settings, R.id.id_version_up);
        until(() -> dialog().isShowing() && shows(dialog(), "V1.1.0"));
        dialog().findViewById(R.id.btn_update_ok).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the update queues exactly one DownloadManager request, for the package path
        // under the server's base address.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.httpBase() + "/download/servant.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // Each row starts its own screen, while settings stays the screen being clicked.
        click(settings, R.id.id_feedback);
        next(FeedbackActivity.class);
        click(settings, R.id.id_tos);
        next(AgreementActivity.class);
        click(settings, R.id.id_privacy_agreement);
        next(PrivacyAgreementActivity.class);
        click(settings, R.id.id_printer);
        next(com.nornerel.printer.PrinterActivity.class);
    }
}
