/*
 * Drives the login screen against the StubServer. A correct login opens Home, gets a token from
 * the server that matches the app's cached token, and saves the account and password. Wrong
 * credentials leave a toast, start no screen, issue no token and save empty strings. The service
 * phone link starts a dial intent on both the login screen and the feedback page. Five taps on the
 * environment label open a popup list of environments, and touching a row sets
 * ConfigUtils.PROJECT_FLAG and closes the popup.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** The right account and password open Home, logged in on the server, credentials saved. */
    @Test
    public void loginOpensHomeAndSavesTheCredentials() {
        // login() grants permissions, agrees on the first-start dialog, types both fields and
        // returns the first screen started after the click.
        Activity home = login(ACCOUNT, PASSWORD);

        assertTrue(home instanceof HomeActivity);
        assertNotNull(server.token(ACCOUNT));
        // The token the server issued for this account must be the one the app cached.
        assertEquals(server.token(ACCOUNT), CacheUtils.getToken());
        // Utils.getPassword gives the saved pair as {account, password}.
        assertArrayEquals(new String[]{ACCOUNT, PASSWORD}, Utils.getPassword(app));
    }

    /** A wrong password or an unknown account gets its toast and stays; an empty field keeps the button off. */
    @Test
    public void wrongCredentialsAreRefused() {
        LoginActivity login = startToLogin();
        // On a first start both fields are empty, and the button turns on only once each field has
        // text.
        assertFalse("nothing saved yet", login.findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.et_name, ACCOUNT);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "wrong123");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        // Waits until the latest dialog no longer shows before the toast is read.
        until(() -> !dialog().isShowing());
        assertEquals("用户名或密码错误", toast());

        type(login, R.id.et_name, "13899999999");
        type(login, R.id.et_password, PASSWORD);
        // Both refusals show the same text, so the toast is reset here; otherwise the first
        // refusal's toast would pass this check.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        until(() -> !dialog().isShowing());
        assertEquals("用户名或密码错误", toast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(server.token(ACCOUNT));
        // A refused login still saves credentials, as two empty strings.
        assertArrayEquals(new String[]{"", ""}, Utils.getPassword(app));

        type(login, R.id.et_name, "");
        assertEquals("clearing the account clears the password", "", text(login, R.id.et_password));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    /** The service phone on the login screen and on the feedback page starts a dial intent. */
    @Test
    public void servicePhoneDials() {
        LoginActivity login = startToLogin();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        click(login, R.id.tv_call_phone);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        type(login, R.id.et_name, ACCOUNT);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // Unlike login(), this waits for the Home start itself and fails on any other screen.
        HomeActivity home = next(HomeActivity.class);
        click(home, R.id.tv_home_person);
        run(500);
        click(home, R.id.id_setting);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.id_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        click(feedback, R.id.tv_call_phone);
        dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    /** Five taps on "切换环境" list the environments; picking one switches ConfigUtils to it. */
    @Test
    public void environmentSwitchListsAndSwitches() {
        LoginActivity login = startToLogin();
        // The flag is 0 before any switch.
        assertEquals(0, ConfigUtils.PROJECT_FLAG);
        // Four taps open no popup; the fifth one does.
        for (int i = 0; i < 4; i++) {
            click(login, R.id.tv_change_config);
        }
        assertNull(shadowOf(app).getLatestPopupWindow());
        click(login, R.id.tv_change_config);

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        // Idling lets the RecyclerView bind and lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("本机（ehouse）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("本机", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        tap(list, list.getChildAt(0));
        // Touching the first row, "本机（ehouse）", sets the flag to 4 and dismisses the popup.
        assertEquals(4, ConfigUtils.PROJECT_FLAG);
        assertFalse(popup.isShowing());
    }

    /**
     * Touches the row as a finger would, by dispatching down and up events to the list, so the
     * list's own touch handling picks the row.
     */
    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // Row bounds are relative to the list, so the point is the row's centre in list
        // coordinates; for example, a row at top 0 and 120 high gives y = 60.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time t; the up comes 50 ms later at the same point, so it
        // reads as a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
