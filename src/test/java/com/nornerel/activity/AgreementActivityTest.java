/*
 * Follows each link to the user agreement and privacy documents from the first-start dialog, the
 * login screen, the register screen and the settings page. For every link it checks which activity
 * opens and what title that activity shows. The two private helpers wait for the started screen,
 * check its class and title, and return it so that a caller can inspect it further. Only the
 * privacy page reached from settings shows the link to the app's system settings.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.home.HomeActivity;

import org.junit.Test;

public class AgreementActivityTest extends AppTest {

    /** Each link of the start dialog, the login screen and the register screen opens its own document. */
    @Test
    public void eachLinkOpensItsOwnDocument() {
        launch();
        // The confirm text of the first-start dialog carries both document links as clickable
        // spans.
        TextView info = dialog().findViewById(R.id.tv_confirm_info);
        // Each link is followed by a helper that takes its started intent off the queue, so the
        // next check sees only the screen its own link opened.
        clickLink(info, "《用户服务协议》");
        userAgreement();
        clickLink(info, "《隐私政策与权限说明》");
        privacyPolicy();
        click(dialog(), "同意");
        // After agreeing, 2.5 s of app time lets the start flow reach the login screen.
        run(2500);

        LoginActivity login = next(LoginActivity.class);
        clickLink(login.findViewById(R.id.tv_agreement), "《用户注册与服务协议》");
        userAgreement();
        clickLink(login.findViewById(R.id.tv_agreement), "《隐私保护政策》");
        privacyPolicy();

        click(login, "注册账号");
        RegisterActivity register = next(RegisterActivity.class);
        clickLink(register.findViewById(R.id.tv_agreement), "《用户注册与服务协议》");
        userAgreement();
        clickLink(register.findViewById(R.id.tv_agreement), "《隐私保护政策》");
        // Here the returned privacy page is used to check that its system-settings link stays
        // hidden.
        assertFalse("no settings link outside the settings page",
                privacyPolicy().findViewById(R.id.tv_check_permission).isShown());
    }

    /** From the settings page both documents open; the privacy page there links to the app's system settings. */
    @Test
    public void settingsOpenBothDocumentsAndTheAppSettings() {
        // login() returns the screen opened after a successful login, which is Home for this
        // account.
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        click(home, R.id.id_setting);
        SettingActivity setting = next(SettingActivity.class);

        click(setting, R.id.id_tos);
        userAgreement();
        click(setting, R.id.id_privacy_agreement);
        Activity privacy = privacyPolicy();
        assertTrue(privacy.findViewById(R.id.tv_check_permission).isShown());
        click(privacy, R.id.tv_check_permission);
        // The intent is only read, not run; it must carry the details-settings action and a
        // package: URI with this app's package name.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), details.getData());
    }

    /**
     * next() fails when no screen starts within 10 s or when a different class starts, and the
     * title then tells the two pages apart by their content.
     */
    private Activity userAgreement() {
        Activity page = next(AgreementActivity.class);
        assertEquals("用户协议", text(page, R.id.tv_title));
        return page;
    }

    private Activity privacyPolicy() {
        Activity page = next(PrivacyAgreementActivity.class);
        assertEquals("用户隐私协议", text(page, R.id.tv_title));
        return page;
    }
}
