/*
 * Walks the registration and password-reset flows. The login screen opens RegisterActivity, and
 * the SMS code is read back from the test server. PasswordActivity takes the password and, when
 * registering, ProjectActivity picks the user's projects before Home opens. Registration first
 * feeds a GPS fix through locate. Results are checked in the server's user record, its token and
 * the credentials saved on the device. The private helpers fake a location fix, wait out a
 * request's toast and click a view inside a list row.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.MD5;
import com.nornerel.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    /**
     * A phone number with no account on the server, so registering it creates one.
     */
    private static final String PHONE = "13900000009";

    /** Phone, SMS code (countdown), password twice, projects of another city → account on the server → Home. */
    @Test
    public void registerCreatesTheAccountAndOpensHome() {
        LoginActivity login = startToLogin();
        click(login, "注册账号");
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tv_title));
        locate(31.2, 120.6);

        type(register, R.id.et_account, PHONE);
        click(register, R.id.btn_getauth);
        // The button disables itself while the countdown runs; waiting for that and for the issued
        // code makes sure the request has been answered.
        until(() -> !register.findViewById(R.id.btn_getauth).isEnabled() && server.smsCode(PHONE) != null);
        run(3000);
        // After three more seconds, the countdown label must read 176 to 178 seconds; the label is
        // also used as the failure message.
        assertTrue(text(register, R.id.btn_getauth), text(register, R.id.btn_getauth).matches("17[6-8]秒后重新获取"));
        type(register, R.id.et_authcode, server.smsCode(PHONE));
        click(register, R.id.btn_next);

        PasswordActivity password = next(PasswordActivity.class);
        type(password, R.id.et_password, "abc12345");
        type(password, R.id.et_confirm, "abc12345");
        click(password, R.id.btn_submit);

        ProjectActivity project = next(ProjectActivity.class);
        until(() -> shows(project, "翠苑花园"));
        assertEquals("西湖区", text(project, R.id.tv_title));
        assertTrue(shows(project, "西溪公寓"));
        // Tapping the district title starts the city chooser for a result; the test waits for the
        // started intent and uses it to build that screen directly.
        click(project, R.id.tv_title);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A configuration change recreates the city screen; its cities stay.
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().recreate().get();
        // Picks the district from a chooser that was rebuilt by recreate, which shows that its
        // list survived the configuration change.
        clickRow(city, R.id.list_city, "姑苏区", R.id.id_child);
        // The chooser's result code and intent are handed to the project screen by hand, and the
        // main looper is idled so the result's work runs before the title is read.
        shadowOf(project).receiveResult(shadowOf(project).getNextStartedActivityForResult().intent,
                shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姑苏区", text(project, R.id.tv_title));
        // Choosing another district replaces the project list, so the earlier district's project
        // is gone.
        assertFalse(shows(project, "翠苑花园"));
        clickRow(project, R.id.list_project, "平江小区", R.id.cb_area);
        click(project, R.id.btn_save);

        next(HomeActivity.class);
        JsonObject user = server.user(PHONE);
        assertNotNull(user);
        // The server keeps the MD5 hash of the password; both sides are lowercased because the hex
        // case may differ.
        assertEquals(MD5.getMD5("abc12345").toLowerCase(), user.get("userPwd").getAsString().toLowerCase());
        // Only the checked project's id, p201, is stored.
        assertEquals("[\"p201\"]", user.get("projects").toString());
        assertNotNull(server.token(PHONE));
        // The phone and the plain password are saved on the device for the next automatic login.
        assertArrayEquals(new String[]{PHONE, "abc12345"}, Utils.getPassword(app));
    }

    /** A taken phone, a wrong code, an expired code, passwords that differ or are too short are refused. */
    @Test
    public void codeAndPasswordRules() {
        LoginActivity login = startToLogin();
        click(login, "注册账号");
        RegisterActivity register = next(RegisterActivity.class);
        locate(31.2, 120.6);

        // ACCOUNT is an existing user, so asking for a code is refused.
        type(register, R.id.et_account, ACCOUNT);
        toastAfter(register, R.id.btn_getauth);
        assertEquals("该账号已存在", toast());

        type(register, R.id.et_account, PHONE);
        toastAfter(register, R.id.btn_getauth);
        // Picks whichever of two codes differs from the issued one, so the code typed is always
        // wrong.
        type(register, R.id.et_authcode, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        toastAfter(register, R.id.btn_next);
        assertEquals("验证码错误", toast());

        type(register, R.id.et_authcode, server.smsCode(PHONE));
        click(register, R.id.btn_next);
        PasswordActivity password = next(PasswordActivity.class);
        type(password, R.id.et_password, "abc12345");
        type(password, R.id.et_confirm, "abc12346");
        click(password, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(password, R.id.et_password, "abc12");
        type(password, R.id.et_confirm, "abc12");
        // Clears the mismatch toast so that the assertion below can only see the toast from this
        // submit.
        ShadowToast.reset();
        click(password, R.id.btn_submit);
        // Five characters is below the six to twelve allowed.
        assertEquals("密码需为6到12位字母或数字", toast());
        assertEquals("nothing after a refused password", null, shadowOf(app).peekNextStartedActivity());

        // The register screen is still open behind the password screen; with its code expired on
        // the server, pressing next there is refused and no account has been created.
        server.expireSmsCode(PHONE);
        toastAfter(register, R.id.btn_next);
        assertEquals("验证码已过期", toast());
        assertEquals(null, server.user(PHONE));
    }

    /** Forgotten password: phone, code, new password twice → logged in with it → Home; the old one is gone. */
    @Test
    public void resetPasswordLogsInWithTheNewOne() {
        // An account already on the server whose old password, wang1234, is checked below to no
        // longer match.
        String phone = "13800000003";
        LoginActivity login = startToLogin();
        click(login, "忘记密码");
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("找回密码", text(register, R.id.tv_title));

        type(register, R.id.et_account, phone);
        click(register, R.id.btn_getauth);
        until(() -> server.smsCode(phone) != null);
        type(register, R.id.et_authcode, server.smsCode(phone));
        click(register, R.id.btn_next);

        PasswordActivity password = next(PasswordActivity.class);
        type(password, R.id.et_password, "new12345");
        type(password, R.id.et_confirm, "new12345");
        click(password, R.id.btn_submit);

        next(HomeActivity.class);
        String stored = server.user(phone).get("userPwd").getAsString();
        assertTrue(MD5.getMD5("new12345").equalsIgnoreCase(stored));
        // The old password's hash no longer matches the stored one.
        assertFalse(MD5.getMD5("wang1234").equalsIgnoreCase(stored));
        assertNotNull(server.token(phone));
        assertArrayEquals(new String[]{phone, "new12345"}, Utils.getPassword(app));
    }

    /** A location fix from GPS, as the device gives it. */
    private void locate(double latitude, double longitude) {
        // A GPS fix stamped with the current time; simulateLocation hands it to the shadow
        // location manager, and idling the main looper delivers it to listeners.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits until the request's loading dialog closes (its toast shown). */
    private void toastAfter(Activity activity, int id) {
        // Resetting first means a non-null toast can only come from this click; the wait also
        // needs the loading dialog to be closed.
        ShadowToast.reset();
        click(activity, id);
        until(() -> toast() != null && !dialog().isShowing());
    }

    /** Clicks the view (by id) inside the list row that shows this text. */
    private static void clickRow(Activity activity, int listId, String text, int viewId) {
        ListView list = activity.findViewById(listId);
        // Only the list's attached children are searched, so the row must be on screen; if no row
        // matches, an AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && text.equals(name.getText().toString())) {
                row.findViewById(viewId).performClick();
                // Idles the main looper so the click's posted work runs before the caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
