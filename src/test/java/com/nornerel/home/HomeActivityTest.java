/*
 * Tests the home activity's navigation and start-up behaviour against the test server. It checks
 * which pager page and title each nav tab shows and that leaving by Back needs two presses inside
 * a time window, clearing the login. It also checks the authentication prompt for an
 * unauthenticated account, the review notice that disappears once the server's audit status
 * changes, and that the first location fix is sent to the server.
 */
package com.nornerel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evritor.models.LoginCacheUtil;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.PassCodeHelpActivity;
import com.nornerel.dialog.AuthDialog;
import com.nornerel.fragment.AuthenticateFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

public class HomeActivityTest extends AppTest {

    /** Taps a nav tab and waits for the page's answer. */
    private void tab(HomeActivity home, int id) {
        click(home, id);
        // A fixed one-second run gives the newly shown page time to receive its answer before the
        // checks.
        run(1000);
    }

    private int page(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.id_viewpager)).getCurrentItem();
    }

    @Test
    public void theNavBarShowsTheFivePagesAndBackTwiceExits() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        run(1000);
        // Pager page 2 is the hall, the page shown first after login.
        assertEquals(2, page(home));
        assertEquals("大厅", text(home, R.id.tv_title));
        assertTrue(shows(home, "转单（1）"));

        tab(home, R.id.tv_home_message);
        assertEquals("消息", text(home, R.id.tv_title));
        assertTrue(shows(home, "退款申请"));
        tab(home, R.id.tv_home_ticket);
        assertEquals("我的工单", text(home, R.id.tv_title));
        assertTrue(shows(home, "更换水龙头"));
        tab(home, R.id.tv_home_person);
        assertEquals("个人中心", text(home, R.id.tv_title));
        assertTrue(shows(home, "张明"));
        // The help button belongs to the passcode page and is hidden on the personal page.
        assertEquals(View.GONE, home.findViewById(R.id.btn_help).getVisibility());
        tab(home, R.id.tv_home_passcode);
        // The passcode page sits at pager index 1.
        assertEquals(1, page(home));
        assertEquals("通行码", text(home, R.id.tv_title));
        click(home, "帮助");
        next(PassCodeHelpActivity.class);

        home.onBackPressed();
        // The first Back press only shows a toast and starts the exit window.
        assertEquals("再按一次退出程序", toast());
        // 3.1 seconds lets the window lapse, so the next press starts a new window instead of
        // exiting.
        run(3100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A second press inside the window finishes the activity and clears the cached login info.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(LoginCacheUtil.getLoginInfo());
    }

    @Test
    public void aUserNotYetAuthenticatedIsLedToTheAuthenticationPage() {
        // This account has no authentication, so the home screen prompts with AuthDialog after
        // login.
        HomeActivity home = (HomeActivity) login("13800000003", "wang1234");
        run(1000);
        assertTrue(dialog() instanceof AuthDialog && dialog().isShowing());
        click(dialog(), "以后再说");
        assertFalse(dialog().isShowing());

        tab(home, R.id.tv_home_person);
        // The personal page does not bring the prompt back, while the message page below does.
        assertFalse(dialog().isShowing());
        tab(home, R.id.tv_home_message);
        assertTrue(dialog() instanceof AuthDialog && dialog().isShowing());
        click(dialog(), "去认证");
        // Choosing to authenticate moves the pager to page 1 and shows AuthenticateFragment there.
        run(500);
        assertEquals(1, page(home));
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AuthenticateFragment && f.isVisible()));
    }

    @Test
    public void anAccountUnderReviewSeesTheNoticeUntilTheServerPassesIt() {
        JsonObject auth = server.user("13800000002").getAsJsonArray("auths").get(0).getAsJsonObject();
        // Audit status "1" is set before login, so the hall shows the review notice in place of
        // the ticket list.
        auth.addProperty("auditStatus", "1");
        HomeActivity home = (HomeActivity) login("13800000002", "li123456");
        until(() -> shows(home, "身份认证审核中，请耐心等待"));
        assertFalse(shows(home, "未接工单（1）"));

        // After status "3", leaving the hall and returning reloads it, and the unaccepted tickets
        // then appear.
        auth.addProperty("auditStatus", "3");
        tab(home, R.id.tv_home_message);
        tab(home, R.id.tv_home_hall);
        until(() -> shows(home, "未接工单（1）"));
    }

    @Test
    public void homeSendsTheLocationWhenItStarts() {
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The GPS provider must be enabled before login so that home can request updates from it
        // when it starts.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login(ACCOUNT, PASSWORD);
        // Nothing is sent at start; the upload waits for the first fix.
        assertFalse(server.user(ACCOUNT).has("location"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix goes to the listeners home registered, and the server then records its
        // coordinates as strings.
        gps.simulateLocation(fix);
        until(() -> server.user(ACCOUNT).has("location"));
        assertEquals("30.27", server.user(ACCOUNT).getAsJsonObject("location").get("latitude").getAsString());
        assertEquals("120.15", server.user(ACCOUNT).getAsJsonObject("location").get("longitude").getAsString());
    }
}
